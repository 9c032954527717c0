/*
 * Holds one match for bonus use: identifiers, status, competition name, two competitors each with
 * an ext id, name, score and logo, plus phase, current time, extra time and a Ticket. Every field
 * is a plain getter and setter pair with no checks, so values are exactly what the caller or a
 * deserializer set.
 */
package com.velrovel.livescorekings.data.domain.network.response.bonus;

import java.io.Serializable;

public class BonusMatch implements Serializable {

    private static final long serialVersionUID = 8976518174488403437L;
    /**
     * matchId and matchExtId are separate string identifiers; nothing here links or validates one
     * against the other.
     */
    private String matchId;
    private String matchExtId;
    private String matchStatus;
    private String competitionName;
    /**
     * The competitor fields come in two parallel groups with suffixes 1 and 2; a field added to
     * one group needs its twin in the other to keep both sides symmetric.
     */
    private String competitor1ExtId;
    private String competitor1Name;
    /**
     * Scores are boxed Integer rather than int, so a missing score stays null instead of
     * defaulting to 0; unboxing a null score throws NullPointerException.
     */
    private Integer competitor1Score;
    private String competitor1Logo;

    private String competitor2ExtId;
    private String competitor2Name;
    private Integer competitor2Score;
    private String competitor2Logo;

    private String matchPhase;
    /**
     * currentTime and extraTime are kept as strings, so no time arithmetic or format check happens
     * here.
     */
    private String currentTime;
    /**
     * This class only holds the Ticket reference and does nothing with it.
     */
    private Ticket ticket;
    private String extraTime;

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getMatchExtId() {
        return matchExtId;
    }

    public void setMatchExtId(String matchExtId) {
        this.matchExtId = matchExtId;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getCompetitor1ExtId() {
        return competitor1ExtId;
    }

    public void setCompetitor1ExtId(String competitor1ExtId) {
        this.competitor1ExtId = competitor1ExtId;
    }

    public String getCompetitor1Name() {
        return competitor1Name;
    }

    public void setCompetitor1Name(String competitor1Name) {
        this.competitor1Name = competitor1Name;
    }

    public Integer getCompetitor1Score() {
        return competitor1Score;
    }

    public void setCompetitor1Score(Integer competitor1Score) {
        this.competitor1Score = competitor1Score;
    }

    public String getCompetitor1Logo() {
        return competitor1Logo;
    }

    public void setCompetitor1Logo(String competitor1Logo) {
        this.competitor1Logo = competitor1Logo;
    }

    public String getCompetitor2ExtId() {
        return competitor2ExtId;
    }

    public void setCompetitor2ExtId(String competitor2ExtId) {
        this.competitor2ExtId = competitor2ExtId;
    }

    public String getCompetitor2Name() {
        return competitor2Name;
    }

    public void setCompetitor2Name(String competitor2Name) {
        this.competitor2Name = competitor2Name;
    }

    public Integer getCompetitor2Score() {
        return competitor2Score;
    }

    public void setCompetitor2Score(Integer competitor2Score) {
        this.competitor2Score = competitor2Score;
    }

    public String getCompetitor2Logo() {
        return competitor2Logo;
    }

    public void setCompetitor2Logo(String competitor2Logo) {
        this.competitor2Logo = competitor2Logo;
    }

    public String getMatchPhase() {
        return matchPhase;
    }

    public void setMatchPhase(String matchPhase) {
        this.matchPhase = matchPhase;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    public String getExtraTime() {
        return extraTime;
    }

    /**
     * Each setter stores the value as given; null is accepted and returned unchanged by the
     * matching getter.
     */
    public void setExtraTime(String extraTime) {
        this.extraTime = extraTime;
    }
}
