/*
 * Adds a tiebreak flag to the inherited Score values, giving a game-level score that can be
 * serialized as part of a match score.
 */
package com.velrovel.livescorekings.data.domain.live;

import java.io.Serializable;

public class GameScore extends Score implements Serializable
{
    private static final long serialVersionUID = 1274787635277221738L;
    private boolean tiebreak;

    public boolean isTiebreak()
    {
        return tiebreak;
    }

    public void setTiebreak(boolean tiebreak)
    {
        this.tiebreak = tiebreak;
    }
}
