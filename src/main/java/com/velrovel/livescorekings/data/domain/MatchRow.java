/*
 * Abstract base for match list rows. It holds the fields that every sport shares and leaves the
 * view type, and the Parcel writing and reading, to subclasses. The fields are protected so
 * subclasses parcel them directly: SoccerMatchRow writes all of them, while TennisMatchRow writes
 * only some.
 */
package com.velrovel.livescorekings.data.domain;

import android.os.Parcelable;

import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.data.type.SportStatusType;

public abstract class MatchRow implements Parcelable {

    /**
     * The sport constants (100, 200, 300) and the live/upcoming constants (1000, 1001) are all
     * distinct, so any of them can serve as a row type.
     */
    public static final int SOCCER_VIEW_TYPE = 100;
    public static final int TENNIS_VIEW_TYPE = 200;
    public static final int BASKETBALL_VIEW_TYPE = 300;

    public static final int LIVE_MATCH_VIEW_TYPE = 1000;
    public static final int UPCOMING_MATCH_VIEW_TYPE = 1001;

    protected String matchId;

    protected String matchExtId;

    protected String coverage;

    /**
     * Typed with the soccer phase enum even on this shared base, so rows of every sport use the
     * same type.
     */
    protected SoccerPhaseType phase;

    protected SportStatusType status;

    protected String categoryId;

    protected String categoryName;

    protected String competitionId;

    protected String competitionName;

    protected String homeCompetitor;

    protected String awayCompetitor;

    protected String scheduleDate;

    /**
     * These boxed Booleans default to false, but their setters accept null. The getters then
     * return null, which throws if unboxed to boolean.
     */
    protected Boolean isFavorite = false;

    protected Boolean hasCompetitionHeader = false;

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchExtId(String matchExtId) {
        this.matchExtId = matchExtId;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public void setPhase(SoccerPhaseType phase) {
        this.phase = phase;
    }

    public void setStatus(SportStatusType status) {
        this.status = status;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public void setHomeCompetitor(String homeCompetitor) {
        this.homeCompetitor = homeCompetitor;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setAwayCompetitor(String awayCompetitor) {
        this.awayCompetitor = awayCompetitor;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setHasCompetitionHeader(Boolean hasCompetitionHeader) {
        this.hasCompetitionHeader = hasCompetitionHeader;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchExtId() {
        return matchExtId;
    }

    public String getCoverage() {
        return coverage;
    }

    public SoccerPhaseType getPhase() {
        return phase;
    }

    public SportStatusType getStatus() {
        return status;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public String getHomeCompetitor() {
        return homeCompetitor;
    }

    public String getAwayCompetitor() {
        return awayCompetitor;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public Boolean getHasCompetitionHeader() {
        return hasCompetitionHeader;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    /**
     * Each shown subclass starts from its own sport constant and can change it through
     * setViewType, for example to LIVE_MATCH_VIEW_TYPE.
     */
    public abstract int getViewType();

    public abstract void setViewType(int viewType);
}
