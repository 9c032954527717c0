/*
 * Extends a soccer match row with the user's predicted home and away goals, team logo strings,
 * time strings and a winner flag that the bonus fragment sets when a prediction matches an ended
 * match's score. It is Parcelable so whole rows can travel inside a BonusRoundPage.
 */
package com.velrovel.livescorekings.ui.bonus;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrovel.livescorekings.data.domain.SoccerMatchRow;

public class BonusRow extends SoccerMatchRow {
    public static int NO_TICKET_SCORE_FLAG = -1;
    /**
     * predictedScore1 is compared with the home score and predictedScore2 with the away score.
     */
    private int predictedScore1;
    private int predictedScore2;
    private String team1Logo;
    private String team2Logo;
    private String currentTime;
    private String extraTime;

    private boolean isWinner;

    public BonusRow() {
    }

    public int getPredictedScore1() {
        return predictedScore1;
    }

    public void setPredictedScore1(int predictedScore1) {
        this.predictedScore1 = predictedScore1;
    }

    public int getPredictedScore2() {
        return predictedScore2;
    }

    public void setPredictedScore2(int predictedScore2) {
        this.predictedScore2 = predictedScore2;
    }

    public String getTeam1Logo() {
        return team1Logo;
    }

    public void setTeam1Logo(String team1Logo) {
        this.team1Logo = team1Logo;
    }

    public String getTeam2Logo() {
        return team2Logo;
    }

    public void setTeam2Logo(String team2Logo) {
        this.team2Logo = team2Logo;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getExtraTime() {
        return extraTime;
    }

    public void setExtraTime(String extraTime) {
        this.extraTime = extraTime;
    }

    public boolean isWinner() {
        return isWinner;
    }

    public void setWinner(boolean winner) {
        isWinner = winner;
    }


    //region Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the Parcel constructor calls super(in) before reading
        // these, so both sides must keep the same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.predictedScore1);
        dest.writeInt(this.predictedScore2);
        dest.writeString(this.team1Logo);
        dest.writeString(this.team2Logo);
        dest.writeString(this.currentTime);
        dest.writeString(this.extraTime);
        // The boolean is stored as one byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.isWinner ? (byte) 1 : (byte) 0);
    }

    protected BonusRow(Parcel in) {
        super(in);
        this.predictedScore1 = in.readInt();
        this.predictedScore2 = in.readInt();
        this.team1Logo = in.readString();
        this.team2Logo = in.readString();
        this.currentTime = in.readString();
        this.extraTime = in.readString();
        this.isWinner = in.readByte() != 0;
    }

    /**
     * BonusRoundPage passes this CREATOR to createTypedArrayList to rebuild its rows.
     */
    public static final Parcelable.Creator<BonusRow> CREATOR = new Parcelable.Creator<BonusRow>() {
        @Override
        public BonusRow createFromParcel(Parcel source) {
            return new BonusRow(source);
        }

        @Override
        public BonusRow[] newArray(int size) {
            return new BonusRow[size];
        }
    };

    //endregion Parcelable
}
