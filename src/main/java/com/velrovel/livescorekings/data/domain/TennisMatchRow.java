/*
 * Tennis match row whose view type starts at TENNIS_VIEW_TYPE and which parcels only seven of the
 * shared string fields.
 */
package com.velrovel.livescorekings.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class TennisMatchRow extends MatchRow {

    private int viewType = TENNIS_VIEW_TYPE;

    public TennisMatchRow() {
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Phase, status, the category and competition ids, the schedule date, both flags and viewType
     * are not written. After unparcelling, most of them are null, the flags are false and viewType
     * is TENNIS_VIEW_TYPE, all from the field initializers.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.matchId);
            dest.writeString(this.matchExtId);
            dest.writeString(this.coverage);
            dest.writeString(this.categoryName);
            dest.writeString(this.competitionName);
            dest.writeString(this.homeCompetitor);
            dest.writeString(this.awayCompetitor);
    }

    /**
     * Reads in the same order that writeToParcel writes, so the two lists must change together.
     */
    protected TennisMatchRow(Parcel in) {
        this.matchId = in.readString();
        this.matchExtId = in.readString();
        this.coverage = in.readString();
        this.categoryName = in.readString();
        this.competitionName = in.readString();
        this.homeCompetitor = in.readString();
        this.awayCompetitor = in.readString();
    }

    public static final Parcelable.Creator<TennisMatchRow> CREATOR = new Parcelable.Creator<TennisMatchRow>() {
        @Override
        public TennisMatchRow createFromParcel(Parcel source) {
            return new TennisMatchRow(source);
        }

        @Override
        public TennisMatchRow[] newArray(int size) {
            return new TennisMatchRow[size];
        }
    };
}
