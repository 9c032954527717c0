/*
 * Holds one parsed matchDetails payload: the top-level regularTime and extraTime carry the match
 * clock, while phase, event and score describe one match event and the score after it. The nested
 * Event holds the event's id, name, team, players and shootout kick status, plus its own Time;
 * Score wraps a MatchScore of home and away goals. Every class here has only getters and no
 * setters or constructors, so each value comes from how the object was filled, and a field missing
 * from the payload stays null, or 0 for the int goals.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.match;

/**
 * Payload of the matchDetails item: either the match clock (regularTime, extraTime) or an event
 * with the phase it happened in and the score after it.
 */
public class LiveMatchDetailsData {

    private String regularTime;
    private String extraTime;
    private String phase;
    private Event event;
    private Score score;

    public String getRegularTime() {
        return regularTime;
    }

    public String getExtraTime() {
        return extraTime;
    }

    public String getPhase() {
        return phase;
    }

    public Event getEvent() {
        return event;
    }

    public Score getScore() {
        return score;
    }

    public static class Event {
        private String id;
        private String name;
        private String team;
        private String player1;
        private String player2;
        /**
         * The status of a shootout kick.
         */
        private String penalty;
        private Time time;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTeam() {
            return team;
        }

        public String getPlayer1() {
            return player1;
        }

        public String getPlayer2() {
            return player2;
        }

        public String getPenalty() {
            return penalty;
        }

        public Time getTime() {
            return time;
        }
    }

    /**
     * The minute of the event itself, split into regular and added time like the top-level clock
     * but read separately from it, through Event.getTime.
     */
    public static class Time {
        private String regularTime;
        private String extraTime;

        public String getRegularTime() {
            return regularTime;
        }

        public String getExtraTime() {
            return extraTime;
        }
    }

    public static class Score {
        private MatchScore matchScore;

        public MatchScore getMatchScore() {
            return matchScore;
        }
    }

    /**
     * The goals are ints, so a payload without them reads as 0 to 0 rather than as null, unlike
     * every String field above.
     */
    public static class MatchScore {
        private int home;
        private int away;

        public int getHome() {
            return home;
        }

        public int getAway() {
            return away;
        }
    }
}
