package com.velrovel.livescorekings.ui.matchdetails.soccer.stats;

/**
 * Payload of the statistic item: one statistic's type and its home and away values.
 */
public class LiveMatchStatsData {

    private String type;
    private String home;
    private String away;

    public String getType() {
        return type;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }
}
