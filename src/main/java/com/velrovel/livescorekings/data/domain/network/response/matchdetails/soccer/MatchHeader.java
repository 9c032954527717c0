package com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer;

import com.velrovel.livescorekings.data.domain.network.response.matches.Additional;
import com.velrovel.livescorekings.data.domain.network.response.matches.Competitor;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The head of a match details page: the match, its competitors keyed "HOME" and "AWAY", the state of play
 * and, for a second leg, the first leg's result.
 */
public class MatchHeader implements Serializable {

    private static final long serialVersionUID = 2633702926779934390L;

    private String matchExtId;
    private HashMap<String, Competitor> competitors;
    private String phase;
    private String status;
    private String currentTime;
    private String extraTime;
    /**
     * "yyyy-MM-dd H:m".
     */
    private String scheduleDate;
    private String categoryName;
    private String competitionName;
    private Additional additional;
    private CompetitionRound competitionRound;

    /**
     * The id the match's live items and My games use.
     */
    public String getMatchExtId() {
        return matchExtId;
    }

    public HashMap<String, Competitor> getCompetitors() {
        return competitors;
    }

    public String getPhase() {
        return phase;
    }

    public String getStatus() {
        return status;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public String getExtraTime() {
        return extraTime;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public Additional getAdditional() {
        return additional;
    }

    public CompetitionRound getCompetitionRound() {
        return competitionRound;
    }

    /**
     * The earlier leg of a two-legged tie: its label and scores.
     */
    public static class CompetitionRound implements Serializable {

        private static final long serialVersionUID = -2546338406683620318L;

        private String label;
        private String homeScore;
        private String awayScore;

        public String getLabel() {
            return label;
        }

        public String getHomeScore() {
            return homeScore;
        }

        public String getAwayScore() {
            return awayScore;
        }
    }
}
