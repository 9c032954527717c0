package com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer;

import java.io.Serializable;
import java.util.List;

/**
 * One period of a match; exactly one of the four periods is set.
 */
public class MatchDetails implements Serializable {

    private static final long serialVersionUID = -7010372226442718311L;

    private PeriodData firstHalf;
    private PeriodData secondHalf;
    private PeriodData penalties;
    private PeriodData extraTime;

    public PeriodData getFirstHalf() {
        return firstHalf;
    }

    public PeriodData getSecondHalf() {
        return secondHalf;
    }

    public PeriodData getPenalties() {
        return penalties;
    }

    public PeriodData getExtraTime() {
        return extraTime;
    }

    /**
     * The period's score and its events in time order; null events when nothing happened.
     */
    public static class PeriodData implements Serializable {

        private static final long serialVersionUID = 4722839318866212005L;

        private Result result;
        private List<Event> events;

        public Result getResult() {
            return result;
        }

        public List<Event> getEvents() {
            return events;
        }
    }

    public static class Result implements Serializable {

        private static final long serialVersionUID = -1170155574569545386L;

        private int homeScore;
        private int awayScore;

        public int getHomeScore() {
            return homeScore;
        }

        public int getAwayScore() {
            return awayScore;
        }
    }

    /**
     * A goal, card, substitution, status change or shootout kick; name is a MatchDetailsEvent
     * name and team "HOME" or "AWAY".
     */
    public static class Event implements Serializable {

        private static final long serialVersionUID = 3346440318301566440L;

        private String extId;
        private String name;
        private String team;
        private String regularTime;
        private String extraTime;
        private String matchTime;
        private EventData eventData;

        public String getExtId() {
            return extId;
        }

        public String getName() {
            return name;
        }

        public String getTeam() {
            return team;
        }

        public String getRegularTime() {
            return regularTime;
        }

        public String getExtraTime() {
            return extraTime;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public EventData getEventData() {
            return eventData;
        }
    }

    /**
     * The players of an event (scorer and assist, player in and out) and a kick's status.
     */
    public static class EventData implements Serializable {

        private static final long serialVersionUID = 6902640957377000331L;

        private String status;
        private List<Player> players;

        public String getStatus() {
            return status;
        }

        public List<Player> getPlayers() {
            return players;
        }
    }

    public static class Player implements Serializable {

        private static final long serialVersionUID = -5187457780829006713L;

        private String name;

        public String getName() {
            return name;
        }
    }
}
