package com.velrovel.livescorekings.data.domain.network.response.matches;

import java.io.Serializable;

/**
 * The penalty shootout score of a match decided on penalties.
 */
public class AdditionalScore implements Serializable {

    private static final long serialVersionUID = -1553312802664924637L;

    private int homeScore;
    private int awayScore;

    public int getHomeScore() {
        return homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }
}
