/*
 * Describes one sport entry from the initialization data. Its identifiers and labels are strings,
 * it holds a SportData with key lists per mode, and it has two ints, live and all. Every field has
 * a getter and a setter. The single constructor sets all nine fields at once, so the class has no
 * no-arg constructor.
 */
package com.velrovel.livescorekings.data.domain.network.response.LivescoreInit;

import java.io.Serializable;

public class Sport implements Serializable
{
    private static final long serialVersionUID = -7056436760222375629L;
    private String id;
    private String name;
    /**
     * popular and priority are held as strings, so ordering by priority needs numeric parsing.
     * Comparing them as strings would put "10" before "9".
     */
    private String popular;
    private String priority;
    private String extId;
    private String nameLabelKey;
    /**
     * May be null, because the constructor stores whatever it is given, so callers of getData must
     * allow for a missing value.
     */
    private SportData data;
    private int live;
    private int all;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getPopular()
    {
        return popular;
    }

    public void setPopular(String popular)
    {
        this.popular = popular;
    }

    public String getPriority()
    {
        return priority;
    }

    public void setPriority(String priority)
    {
        this.priority = priority;
    }

    public String getExtId()
    {
        return extId;
    }

    public void setExtId(String extId)
    {
        this.extId = extId;
    }

    public String getNameLabelKey()
    {
        return nameLabelKey;
    }

    public void setNameLabelKey(String nameLabelKey)
    {
        this.nameLabelKey = nameLabelKey;
    }

    public SportData getData()
    {
        return data;
    }

    public void setData(SportData data)
    {
        this.data = data;
    }

    public int getLive()
    {
        return live;
    }

    public void setLive(int live)
    {
        this.live = live;
    }

    public int getAll()
    {
        return all;
    }

    public void setAll(int all)
    {
        this.all = all;
    }

    /**
     * Takes all nine fields in declaration order and stores them without any checks.
     */
    public Sport(String id, String name, String popular, String priority, String extId, String nameLabelKey, SportData data, int live, int all)
    {
        this.id = id;
        this.name = name;
        this.popular = popular;
        this.priority = priority;
        this.extId = extId;
        this.nameLabelKey = nameLabelKey;
        this.data = data;
        this.live = live;
        this.all = all;
    }
}
