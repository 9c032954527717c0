/*
 * Models one row of the soccer match events list and folds newer pushed states of the same row
 * into it. Setters build a row; marge then takes each non-null value of an update through pick, so
 * a partial update, such as one carrying only matchTime, leaves every other value in place. When
 * this row has no event yet, the update's Event object itself is taken, so both rows then share
 * that one Event.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.match;

import com.velrovel.livescorekings.data.type.MatchDetailsEvent;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;

/**
 * One row of the match events list. View type 100 is a period header with the period's score,
 * 200 and 300 a home and an away event, 400 the "no details" placeholder of a period. A row
 * built from a pushed update may carry only the match time.
 */
public class MatchDetailsRow {

    private int viewType;
    private SoccerPhaseType phase;
    private Event event;
    private Score score;
    private String team;
    private String matchTime;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public SoccerPhaseType getPhase() {
        return phase;
    }

    public void setPhase(SoccerPhaseType phase) {
        this.phase = phase;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public Score getScore() {
        return score;
    }

    /**
     * Each call makes a fresh Score, so a Score obtained earlier through getScore keeps its old
     * values.
     */
    public void setScore(String homeScore, String awayScore) {
        score = new Score();
        score.setHomeScore(homeScore);
        score.setAwayScore(awayScore);
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    /**
     * Takes a newer state of the same event: every value the update carries replaces this row's.
     */
    public void marge(MatchDetailsRow update) {
        // An update without an event leaves this row's event untouched.
        if (update.event != null) {
            if (event == null) {
                // The update's Event instance is adopted, not copied, so a later change made
                // through either row's event shows in both.
                event = update.event;
            } else {
                // Only name, time, players and penalty status are merged, while the event's extId
                // and team keep this row's values. Example: an event {GOAL, "23", player1 "A"}
                // merged with an update carrying only time "24" becomes {GOAL, "24", "A"}.
                event.name = pick(update.event.name, event.name);
                event.time = pick(update.event.time, event.time);
                event.player1 = pick(update.event.player1, event.player1);
                event.player2 = pick(update.event.player2, event.player2);
                event.penaltyStatus = pick(update.event.penaltyStatus, event.penaltyStatus);
            }
        }
        team = pick(update.team, team);
        matchTime = pick(update.matchTime, matchTime);
        // The Score is taken whole: an update's Score replaces both of this row's goals, even if
        // one of its own values is null.
        score = pick(update.score, score);
    }

    /**
     * The newer value wins whenever it is not null, so marge can never reset a field to null.
     */
    private static <T> T pick(T newer, T older) {
        return newer != null ? newer : older;
    }

    public static class Score {
        private String homeScore;
        private String awayScore;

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
    }

    /**
     * A goal, card, substitution or shootout kick, with its minute and players.
     */
    public static class Event {
        private String extId;
        private MatchDetailsEvent name;
        private String team;
        private String time;
        private String player1;
        private String player2;
        private String penaltyStatus;

        public String getExtId() {
            return extId;
        }

        public void setExtId(String extId) {
            this.extId = extId;
        }

        public MatchDetailsEvent getName() {
            return name;
        }

        public void setName(MatchDetailsEvent name) {
            this.name = name;
        }

        public void setTeam(String team) {
            this.team = team;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPlayer1() {
            return player1;
        }

        public void setPlayer1(String player1) {
            this.player1 = player1;
        }

        public String getPlayer2() {
            return player2;
        }

        public void setPlayer2(String player2) {
            this.player2 = player2;
        }

        public String getPenaltyStatus() {
            return penaltyStatus;
        }

        public void setPenaltyStatus(String penaltyStatus) {
            this.penaltyStatus = penaltyStatus;
        }
    }
}
