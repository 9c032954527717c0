/*
 * Serializable, mutable bean for one tennis match, shaped like Match but with TennisCompetitor
 * entries and without the extra-time and additional fields. All values are stored as raw Strings
 * with no parsing or validation, and every setter keeps the reference it is given. Getters return
 * the stored objects themselves, so the competitors map handed out is the live one and changes to
 * it change this match.
 */
package com.velrovel.livescorekings.data.domain.network.response.matches.tennis;

import java.io.Serializable;
import java.util.HashMap;

public class TennisMatch implements Serializable {

    /**
     * Own version constant, independent of Match, so the two classes serialize separately.
     */
    private static final long serialVersionUID = 2139262337517692781L;

    private String status;
    private String phase;
    private String matchExtId;
    private String matchId;
    private String sportId;
    /**
     * Keyed by String; competitors are TennisCompetitor, so code written against Match competitors
     * does not apply here.
     */
    private HashMap<String, TennisCompetitor> competitors;
    private String currentTime;
    private String coverage;
    private String scheduleDate;
    private String winnerId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getMatchExtId() {
        return matchExtId;
    }

    public void setMatchExtId(String matchExtId) {
        this.matchExtId = matchExtId;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    /**
     * Returns the live map rather than a copy.
     */
    public HashMap<String, TennisCompetitor> getCompetitors() {
        return competitors;
    }

    public void setCompetitors(HashMap<String, TennisCompetitor> competitors) {
        this.competitors = competitors;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    /**
     * Null until a winner is set; no check ties it to a key of the competitors map.
     */
    public String getWinnerId() {
        return winnerId;
    }

    public void setWinnerId(String winnerId) {
        this.winnerId = winnerId;
    }
}
