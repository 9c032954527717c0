package com.velrovel.livescorekings.data.domain.live;

import java.io.Serializable;

/**
 * One match in My games, or one change of it: action "add" or "remove".
 */
public class MyGamesToggle implements Serializable
{
    private static final long serialVersionUID = 8126631540722380152L;
    private Integer matchId;
    private int sportId;
    private String action;

    public Integer getMatchId()
    {
        return matchId;
    }

    public int getSportId()
    {
        return sportId;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }
}
