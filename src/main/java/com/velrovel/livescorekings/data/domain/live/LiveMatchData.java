package com.velrovel.livescorekings.data.domain.live;

import java.io.Serializable;

/**
 * Payload of the matchBasic and matchTime items: the phase, the match clock, the score, a
 * shootout kick and the red cards. A field the update leaves out stays null.
 */
public class LiveMatchData implements Serializable
{
    private static final long serialVersionUID = -4270963580741262411L;
    private String phase;
    private String regularTime;
    private String extraTime;
    private MatchScore score;
    private PenaltyShootout penaltyShootout;
    private RedCards redCards;

    public String getPhase()
    {
        return phase;
    }

    public String getRegularTime()
    {
        return regularTime;
    }

    public String getExtraTime()
    {
        return extraTime;
    }

    public MatchScore getScore()
    {
        return score;
    }

    public PenaltyShootout getPenaltyShootout()
    {
        return penaltyShootout;
    }

    public RedCards getRedCards()
    {
        return redCards;
    }

    public static class RedCards implements Serializable
    {
        private static final long serialVersionUID = 5520391457045236581L;
        private int home;
        private int away;

        public int getHome()
        {
            return home;
        }

        public int getAway()
        {
            return away;
        }
    }
}
