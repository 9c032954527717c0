package com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer;

import java.io.Serializable;

/**
 * One statistic of a match, such as BALL_POSSESSION, with the home and away values as numbers
 * in text.
 */
public class Stats implements Serializable {

    private static final long serialVersionUID = -5580926893811404467L;

    private String type;
    private String title;
    private String home;
    private String away;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }
}
