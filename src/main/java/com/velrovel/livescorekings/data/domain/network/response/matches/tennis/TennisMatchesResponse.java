package com.velrovel.livescorekings.data.domain.network.response.matches.tennis;

import com.velrovel.livescorekings.data.domain.network.response.matches.MatchesResponse;

/**
 * The tennis matches of a day, in the same shape as the soccer ones.
 */
public class TennisMatchesResponse extends MatchesResponse {

    private static final long serialVersionUID = -6880467316458566302L;
}
