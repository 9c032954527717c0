/*
 * Competition match row that adds a competition id and group to CompetitionMatch and carries them
 * through a Parcel after the parent's fields.
 */
package com.velrovel.livescorekings.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrovel.livescorekings.data.domain.network.response.competitions.CompetitionMatch;

public class CompetitionRow extends CompetitionMatch {

    private static final long serialVersionUID = 3659502392901287892L;

    private int competitionId;
    private String competitionGroup;

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public String getCompetitionGroup() {
        return competitionGroup;
    }

    public void setCompetitionGroup(String competitionGroup) {
        this.competitionGroup = competitionGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first and read first by the Parcel constructor. The two
        // own fields follow in the same order, so reordering either side breaks unparcelling.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.competitionId);
        dest.writeString(this.competitionGroup);
    }

    public CompetitionRow() {
    }

    protected CompetitionRow(Parcel in) {
        super(in);
        this.competitionId = in.readInt();
        this.competitionGroup = in.readString();
    }

    /**
     * Android uses this to rebuild rows from a Parcel, through the protected constructor.
     */
    public static final Parcelable.Creator<CompetitionRow> CREATOR = new Parcelable.Creator<CompetitionRow>() {
        @Override
        public CompetitionRow createFromParcel(Parcel source) {
            return new CompetitionRow(source);
        }

        @Override
        public CompetitionRow[] newArray(int size) {
            return new CompetitionRow[size];
        }
    };
}
