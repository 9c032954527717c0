package com.velrovel.livescorekings.data.domain.live;

import java.io.Serializable;

/**
 * Score of the current period, held in MatchScore.
 */
public class PeriodScore extends Score implements Serializable
{
    private static final long serialVersionUID = -6032791512406331825L;
}
