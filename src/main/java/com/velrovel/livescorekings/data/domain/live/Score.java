package com.velrovel.livescorekings.data.domain.live;

import java.io.Serializable;

/**
 * Home and away score of a pushed update; each side stays null when the update leaves it out.
 */
public class Score implements Serializable
{
    private static final long serialVersionUID = 3911457410928547130L;
    private Integer home;
    private Integer away;

    public Integer getHome()
    {
        return home;
    }

    public Integer getAway()
    {
        return away;
    }
}
