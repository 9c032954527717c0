/*
 * Groups three levels of score for one match: an overall Score, a PeriodScore and a GameScore.
 * Each one is set and read on its own through its own getter and setter, and each stays null until
 * its setter is called.
 */
package com.velrovel.livescorekings.data.domain.live;

import java.io.Serializable;

public class MatchScore implements Serializable
{
    private static final long serialVersionUID = -1881428798140168460L;
    /**
     * Declared as the base Score type, so it can also hold a GameScore or any other Score
     * subclass.
     */
    private Score matchScore;
    private PeriodScore periodScore;
    private GameScore gameScore;

    public Score getMatchScore()
    {
        return matchScore;
    }

    public void setMatchScore(Score matchScore)
    {
        this.matchScore = matchScore;
    }

    public PeriodScore getPeriodScore()
    {
        return periodScore;
    }

    public void setPeriodScore(PeriodScore periodScore)
    {
        this.periodScore = periodScore;
    }

    public GameScore getGameScore()
    {
        return gameScore;
    }

    public void setGameScore(GameScore gameScore)
    {
        this.gameScore = gameScore;
    }
}
