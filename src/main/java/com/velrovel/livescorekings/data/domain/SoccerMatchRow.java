/*
 * Soccer match row that adds both sides' score strings, AP scores, red card counts, a time label,
 * a blink value, named boolean flags and an animator start time to the shared match fields. Its
 * view type starts at SOCCER_VIEW_TYPE. writeToParcel and the Parcel constructor mirror each other
 * field by field, with inherited fields first. A row therefore comes back from a Parcel with every
 * field, including the flag map and the view type.
 */
package com.velrovel.livescorekings.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.data.type.SportStatusType;

import java.util.HashMap;
import java.util.Map;

public class SoccerMatchRow extends MatchRow {

    private String homeScore;
    private int homeScoreAP;
    private int homeNumOfRedCard;
    private String awayScore;
    private int awayScoreAP;
    private String timeLabel;
    private String dataForBlink;

    private int awayNumOfRedCard;

    /**
     * Starts as SOCCER_VIEW_TYPE. A Parcel round trip keeps any value set through setViewType,
     * because the field is written out.
     */
    private int viewType = SOCCER_VIEW_TYPE;

    // Extra boolean flags keyed by name
    private Map<String, Boolean> additionData = new HashMap<>();

    /**
     * Boxed so it can be null when no start time has been set. It is parcelled with writeValue, so
     * a null survives.
     */
    private Long valueAnimatorStartTime;

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public void setHomeScoreAP(int homeScoreAP) {
        this.homeScoreAP = homeScoreAP;
    }

    public void setHomeNumOfRedCard(int homeNumOfRedCard) {
        this.homeNumOfRedCard = homeNumOfRedCard;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public void setAwayScoreAP(int awayScoreAP) {
        this.awayScoreAP = awayScoreAP;
    }

    public void setAwayNumOfRedCard(int awayNumOfRedCard) {
        this.awayNumOfRedCard = awayNumOfRedCard;
    }

    public void setTimeLabel(String timeLabel) {
        this.timeLabel = timeLabel;
    }

    public void setDataForBlink(String dataForBlink) {
        this.dataForBlink = dataForBlink;
    }

    /**
     * Putting an existing key replaces its value, and a null value is stored as a key mapped to
     * null.
     */
    public void setAdditionData(String key, Boolean value) {
        additionData.put(key, value);
    }

    public void setValueAnimatorStartTime(Long valueAnimatorStartTime) {
        this.valueAnimatorStartTime = valueAnimatorStartTime;
    }

    // Getter

    public String getHomeScore() {
        return homeScore;
    }

    public int getHomeScoreAP() {
        return homeScoreAP;
    }

    public int getHomeNumOfRedCard() {
        return homeNumOfRedCard;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public int getAwayScoreAP() {
        return awayScoreAP;
    }

    public int getAwayNumOfRedCard() {
        return awayNumOfRedCard;
    }

    public String getTimeLabel() {
        return timeLabel;
    }

    /**
     * Returns the same inherited field as MatchRow.getPhase.
     */
    public SoccerPhaseType getPhase() {
        return phase;
    }

    public String getDataForBlink() {
        return dataForBlink;
    }

    /**
     * Returns null both for a key that was never set and for one set to null, so this call can't
     * tell the two apart.
     */
    public Boolean getAdditionData(String key) {
        return additionData.get(key);
    }

    public Long getValueAnimatorStartTime() {
        return valueAnimatorStartTime;
    }

    public int getViewType() {
        return viewType;
    }

    // Implementation for:
    // getViewType()
    // setViewType()
    // SoccerMatchRow implements the viewType
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public SoccerMatchRow() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly. The inherited match fields
        // come first.
        dest.writeString(matchId);
        dest.writeString(matchExtId);
        dest.writeString(coverage);
        // writeValue is used for the enums and boxed values so that null can be written. readValue
        // returns them as Object, which is why the constructor casts them.
        dest.writeValue(phase);
        dest.writeValue(status);
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(competitionId);
        dest.writeString(competitionName);
        dest.writeString(homeCompetitor);
        dest.writeString(awayCompetitor);
        dest.writeString(scheduleDate);
        dest.writeValue(isFavorite);
        dest.writeValue(hasCompetitionHeader);
        dest.writeString(homeScore);
        dest.writeInt(homeScoreAP);
        dest.writeInt(homeNumOfRedCard);
        dest.writeString(awayScore);
        dest.writeInt(awayScoreAP);
        dest.writeInt(awayNumOfRedCard);
        dest.writeString(timeLabel);
        dest.writeString(dataForBlink);
        dest.writeInt(viewType);
        // The map is written as its size followed by key/value pairs. For example, {"a": true,
        // "b": false} writes 2, then "a", true, "b", false, and the constructor reads 2 and loops
        // twice. HashMap iteration order doesn't matter because the reader builds a new map.
        dest.writeInt(additionData.size());
        for (Map.Entry<String, Boolean> entry : additionData.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeValue(entry.getValue());
        }
        dest.writeValue(valueAnimatorStartTime);
    }

    /**
     * Field initializers run before this body, so viewType and additionData are first set to their
     * defaults and then replaced by the parcelled values.
     */
    protected SoccerMatchRow(Parcel in) {
        this.matchId = in.readString();
        this.matchExtId = in.readString();
        this.coverage = in.readString();
        this.phase = (SoccerPhaseType) in.readValue(SoccerPhaseType.class.getClassLoader());
        this.status = (SportStatusType) in.readValue(SportStatusType.class.getClassLoader());
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.competitionId = in.readString();
        this.competitionName = in.readString();
        this.homeCompetitor = in.readString();
        this.awayCompetitor = in.readString();
        this.scheduleDate = in.readString();
        this.isFavorite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.hasCompetitionHeader = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.homeScore = in.readString();
        this.homeScoreAP = in.readInt();
        this.homeNumOfRedCard = in.readInt();
        this.awayScore = in.readString();
        this.awayScoreAP = in.readInt();
        this.awayNumOfRedCard = in.readInt();
        this.timeLabel = in.readString();
        this.dataForBlink = in.readString();
        this.viewType = in.readInt();
        int additionDataSize = in.readInt();
        // Sized from the count read just before it, so the count must come right after viewType,
        // as in writeToParcel.
        this.additionData = new HashMap<>(additionDataSize);
        for (int i = 0; i < additionDataSize; i++) {
            String key = in.readString();
            Boolean value =  (Boolean) in.readValue(Boolean.class.getClassLoader());
            additionData.put(key, value);
        }
        // Read last to match the last write. A new field must be appended at the same position on
        // both sides.
        this.valueAnimatorStartTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<SoccerMatchRow> CREATOR = new Parcelable.Creator<SoccerMatchRow>() {
        @Override
        public SoccerMatchRow createFromParcel(Parcel source) {
            return new SoccerMatchRow(source);
        }

        @Override
        public SoccerMatchRow[] newArray(int size) {
            return new SoccerMatchRow[size];
        }
    };
}
