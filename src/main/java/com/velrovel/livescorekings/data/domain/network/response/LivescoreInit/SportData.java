/*
 * Pairs two ordered maps from string keys to string lists, one for prematch and one for live. Both
 * maps are set through the constructor or the setters and returned as stored.
 */
package com.velrovel.livescorekings.data.domain.network.response.LivescoreInit;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

public class SportData implements Serializable
{
    private static final long serialVersionUID = -1273104199527946327L;
    /**
     * LinkedHashMap keeps insertion order, so iterating the keys yields them in the order they
     * were added. With keys added as "a" then "b", they come back as "a" then "b".
     */
    private LinkedHashMap<String, List<String>> prematch;
    private LinkedHashMap<String, List<String>> live;

    public LinkedHashMap<String, List<String>> getPrematch()
    {
        return prematch;
    }

    public void setPrematch(LinkedHashMap<String, List<String>> prematch)
    {
        this.prematch = prematch;
    }

    public LinkedHashMap<String, List<String>> getLive()
    {
        return live;
    }

    public void setLive(LinkedHashMap<String, List<String>> live)
    {
        this.live = live;
    }

    /**
     * Keeps both maps by reference without copying or checking them, so either one may be null.
     */
    public SportData(LinkedHashMap<String, List<String>> prematch, LinkedHashMap<String, List<String>> live)
    {
        this.prematch = prematch;
        this.live = live;
    }
}
