/*
 * Models the form section of a soccer match's details. Home and away each pair one competitor with
 * that side's recent matches, and h2h lists past meetings of the two. Every past Match describes
 * its sides with the same Competitor type, so a name and a score come together. Scores are kept as
 * strings, not numbers. Each nested class is Serializable with its own fixed serialVersionUID.
 */
package com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer;

import java.io.Serializable;
import java.util.List;

/**
 * Recent matches of each side and the head to head of the two.
 */
public class Form implements Serializable {

    private static final long serialVersionUID = 1781236585036457810L;

    private HomeAway home;
    private HomeAway away;
    private H2H h2h;

    public HomeAway getHome() {
        return home;
    }

    public HomeAway getAway() {
        return away;
    }

    public H2H getH2h() {
        return h2h;
    }

    /**
     * One side's recent matches.
     */
    public static class HomeAway implements Serializable {

        private static final long serialVersionUID = 7369005858018452125L;

        /**
         * The side whose recent matches follow. The same Competitor type also serves as an entry
         * inside each Match.
         */
        private Competitor competitor;
        private List<Match> matches;

        public Competitor getCompetitor() {
            return competitor;
        }

        public List<Match> getMatches() {
            return matches;
        }
    }

    /**
     * Holds no competitor of its own, since both sides already appear in each of its matches.
     */
    public static class H2H implements Serializable {

        private static final long serialVersionUID = -3137355386950283006L;

        private List<Match> matches;

        public List<Match> getMatches() {
            return matches;
        }
    }

    /**
     * A past match: "yyyy-MM-dd H:m:s" and its home and away competitors, in that order.
     */
    public static class Match implements Serializable {

        private static final long serialVersionUID = 4195396396826432339L;

        private String scheduledDt;
        private List<Competitor> competitors;

        public String getScheduledDt() {
            return scheduledDt;
        }

        public List<Competitor> getCompetitors() {
            return competitors;
        }
    }

    /**
     * Used both for the side of a HomeAway and for each side of a Match. The score is text as the
     * server sent it, so any arithmetic on it needs parsing first.
     */
    public static class Competitor implements Serializable {

        private static final long serialVersionUID = -8453004545002919014L;

        private String name;
        private String score;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
