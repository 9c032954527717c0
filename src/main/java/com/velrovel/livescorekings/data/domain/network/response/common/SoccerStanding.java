package com.velrovel.livescorekings.data.domain.network.response.common;

import java.io.Serializable;
import java.util.List;

/**
 * One standings table: its name (null for the competition's only table) and the competitors in
 * rank order.
 */
public class SoccerStanding implements Serializable {

    private static final long serialVersionUID = -4916093567779405342L;

    private String name;
    private List<Competitor> competitors;

    public String getName() {
        return name;
    }

    public List<Competitor> getCompetitors() {
        return competitors;
    }

    /**
     * Movement of a competitor in a table that changes while matches are live.
     */
    public enum RankChange {
        UP("up"),
        DOWN("down");

        private final String id;

        RankChange(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static class Competitor implements Serializable {

        private static final long serialVersionUID = 6200916133287810548L;

        private String id;
        private int rank;
        private String name;
        private int matches;
        private int goalDifference;
        private int points;
        /**
         * The outcome this rank leads to (a promotion, a cup place, relegation), or null.
         */
        private String currentOutcome;
        /**
         * A RankChange id while the table is live, else null.
         */
        private String rankChange;

        public String getId() {
            return id;
        }

        public int getRank() {
            return rank;
        }

        public String getName() {
            return name;
        }

        public int getMatches() {
            return matches;
        }

        public int getGoalDifference() {
            return goalDifference;
        }

        public int getPoints() {
            return points;
        }

        public String getCurrentOutcome() {
            return currentOutcome;
        }

        public String getRankChange() {
            return rankChange;
        }
    }
}
