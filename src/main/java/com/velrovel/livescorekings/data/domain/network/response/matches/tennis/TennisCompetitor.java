/*
 * Keeps a tennis player's name as a Serializable value that only a getter exposes.
 */
package com.velrovel.livescorekings.data.domain.network.response.matches.tennis;

import java.io.Serializable;

/**
 * One player of a tennis match.
 */
public class TennisCompetitor implements Serializable {

    private static final long serialVersionUID = 8437916620244426393L;

    private String name;

    public String getName() {
        return name;
    }
}
