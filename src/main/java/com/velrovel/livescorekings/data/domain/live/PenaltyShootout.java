package com.velrovel.livescorekings.data.domain.live;

import java.io.Serializable;

/**
 * One kick of a penalty shootout: the side ("HOME" or "AWAY") and its status ("scored" or
 * "missed").
 */
public class PenaltyShootout implements Serializable
{
    private static final long serialVersionUID = 2871736405162880374L;
    private String status;
    private String side;

    public String getStatus()
    {
        return status;
    }

    public String getSide()
    {
        return side;
    }
}
