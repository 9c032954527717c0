package com.velrovel.livescorekings.data.domain.network.response.bonus;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * The bonus round of one day, null when that day has none, and the days the date picker offers.
 */
public class BonusRoundPrediction implements Serializable {

    private static final long serialVersionUID = -3723386716216829167L;

    private Round round;
    private HashMap<String, Boolean> days;

    public Round getRound() {
        return round;
    }

    public HashMap<String, Boolean> getDays() {
        return days;
    }

    public static class Round implements Serializable {

        private static final long serialVersionUID = 2094389419516151357L;

        private String id;
        /**
         * One of the BonusRoundStatus names.
         */
        private String statusName;
        private List<BonusMatch> matches;

        public String getId() {
            return id;
        }

        public String getStatusName() {
            return statusName;
        }

        public List<BonusMatch> getMatches() {
            return matches;
        }
    }
}
