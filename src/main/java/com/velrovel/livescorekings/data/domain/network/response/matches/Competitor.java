package com.velrovel.livescorekings.data.domain.network.response.matches;

import java.io.Serializable;

/**
 * One side of a match; the score stays null until the match starts.
 */
public class Competitor implements Serializable {

    private static final long serialVersionUID = 5116839406208848763L;

    private String id;
    private String name;
    private String score;
    private int numOfRedCards;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public int getNumOfRedCards() {
        return numOfRedCards;
    }
}
