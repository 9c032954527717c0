/*
 * Serializable, mutable bean describing one match as received from the network: status, phase,
 * identifiers, competitors keyed by string, timing values, coverage, schedule, winner and an
 * optional Additional block. Every scalar is kept as a raw String, so nothing is parsed, validated
 * or normalized here, and callers must convert and null-check themselves. Setters store the given
 * references directly and getters hand them back, so the object is only a carrier between
 * deserialization and whatever reads it.
 */
package com.velrovel.livescorekings.data.domain.network.response.matches;

import java.io.Serializable;
import java.util.HashMap;

public class Match implements Serializable {

    /**
     * Fixed version so serialized Match instances stay readable while this field layout is
     * unchanged.
     */
    private static final long serialVersionUID = 3567414328519177233L;

    private String status;
    private String phase;
    private String matchExtId;
    private String matchId;
    private String sportId;
    /**
     * Declared as the concrete HashMap rather than Map, so the getter and setter expose the same
     * serializable map type.
     */
    private HashMap<String, Competitor> competitors;
    private String currentTime;
    private String extraTime;
    private String coverage;
    private String scheduleDate;
    private String winnerId;
    private Additional additional;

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
     * Returns the stored map itself, so adding or removing entries on the result changes this
     * match.
     */
    public HashMap<String, Competitor> getCompetitors() {
        return competitors;
    }

    /**
     * Keeps the caller's map by reference; a null argument leaves the match with no competitors
     * map at all.
     */
    public void setCompetitors(HashMap<String, Competitor> competitors) {
        this.competitors = competitors;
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
     * Returned as stored; null when the payload carried no winner.
     */
    public String getWinnerId() {
        return winnerId;
    }

    public void setWinnerId(String winnerId) {
        this.winnerId = winnerId;
    }

    /**
     * Null when the payload had no additional block, so check before reading its score.
     */
    public Additional getAdditional() {
        return additional;
    }

    public void setAdditional(Additional additional) {
        this.additional = additional;
    }
}
