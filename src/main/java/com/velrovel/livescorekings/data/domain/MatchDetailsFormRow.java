/*
 * Holds eight string fields for one match: its date, both competitors and their scores, a main
 * competitor with its exit value, and a bold-side value. Each field has a plain getter and setter
 * with no parsing or checks, so the scores and the date stay as strings and every field is null
 * until set. Unlike the match row types, the class is not Parcelable.
 */
package com.velrovel.livescorekings.data.domain;

/**
 * Domain POJO for a row of the match details form.
 */
public class MatchDetailsFormRow {

    private String mainCompetitor;
    private String matchDate;
    private String homeCompetitor;
    private String awayCompetitor;
    /**
     * Scores are strings, so a missing score may be null or any text. No numeric conversion
     * happens here.
     */
    private String homeScore;
    private String awayScore;
    private String mainCompetitorExit;
    private String sideForBold;

    public String getMainCompetitor() {
        return mainCompetitor;
    }

    public void setMainCompetitor(String mainCompetitor) {
        this.mainCompetitor = mainCompetitor;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(String matchDate) {
        this.matchDate = matchDate;
    }

    public String getHomeCompetitor() {
        return homeCompetitor;
    }

    public void setHomeCompetitor(String homeCompetitor) {
        this.homeCompetitor = homeCompetitor;
    }

    public String getAwayCompetitor() {
        return awayCompetitor;
    }

    public void setAwayCompetitor(String awayCompetitor) {
        this.awayCompetitor = awayCompetitor;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getMainCompetitorExit() {
        return mainCompetitorExit;
    }

    public void setMainCompetitorExit(String mainCompetitorExit) {
        this.mainCompetitorExit = mainCompetitorExit;
    }

    public String getSideForBold() {
        return sideForBold;
    }

    public void setSideForBold(String sideForBold) {
        this.sideForBold = sideForBold;
    }
}
