/*
 * Holds the initialization payload wrapped by LivescoreInitResponse. It contains sports keyed by
 * string, a default sport id, label and odds tables, translations, a logo map, a country code, a
 * minimum supported version and a store link. Every field is a plain mutable value with its own
 * getter and setter. Unset ints read as 0 and unset objects as null.
 */
package com.velrovel.livescorekings.data.domain.network.response.LivescoreInit;

import java.io.Serializable;
import java.util.HashMap;

public class LivescoreInitData implements Serializable
{
    private static final long serialVersionUID = -3208259940676691903L;
    /**
     * Declared as HashMap, so iteration order is undefined, unlike the LinkedHashMap fields of
     * SportData. Keys are strings while defaultSportId is an int, so a lookup that uses that id
     * needs String.valueOf first.
     */
    private HashMap<String, Sport> supportedSports;
    private int defaultSportId;
    private HashMap<String, String> lsSport;
    /**
     * Two-level map: the outer string key selects an inner table of string-to-string entries.
     */
    private HashMap<String, HashMap<String, String>> lsOdds;
    private String facebook;
    private HashMap<String, String> logo;
    private String countryCodeByIP;
    private HashMap<String, String> translation;
    /**
     * Kept as a String, so any comparison with an installed version has to parse it, because no
     * parsing happens here.
     */
    private String minSupportedVersion;
    private String playStoreUrl;

    /**
     * Returns the stored map itself, not a copy, so a caller that changes it changes this object;
     * the other map getters work the same way.
     */
    public HashMap<String, String> getTranslation()
    {
        return translation;
    }

    public void setTranslation(HashMap<String, String> translation)
    {
        this.translation = translation;
    }

    public int getDefaultSportId()
    {
        return defaultSportId;
    }

    public void setDefaultSportId(int defaultSportId)
    {
        this.defaultSportId = defaultSportId;
    }

    public HashMap<String, Sport> getSupportedSports()
    {
        return supportedSports;
    }

    public void setSupportedSports(HashMap<String, Sport> supportedSports)
    {
        this.supportedSports = supportedSports;
    }

    public String getFacebook()
    {
        return facebook;
    }

    public void setFacebook(String facebook)
    {
        this.facebook = facebook;
    }

    public HashMap<String, String> getLogo()
    {
        return logo;
    }

    public void setLogo(HashMap<String, String> logo)
    {
        this.logo = logo;
    }

    public String getCountryCodeByIP()
    {
        return countryCodeByIP;
    }

    public void setCountryCodeByIP(String countryCodeByIP)
    {
        this.countryCodeByIP = countryCodeByIP;
    }

    public HashMap<String, String> getLsSport()
    {
        return lsSport;
    }

    public void setLsSport(HashMap<String, String> lsSport)
    {
        this.lsSport = lsSport;
    }

    public HashMap<String, HashMap<String, String>> getLsOdds()
    {
        return lsOdds;
    }

    public void setLsOdds(HashMap<String, HashMap<String, String>> lsOdds)
    {
        this.lsOdds = lsOdds;
    }

    public String getMinSupportedVersion()
    {
        return minSupportedVersion;
    }

    public void setMinSupportedVersion(String minSupportedVersion)
    {
        this.minSupportedVersion = minSupportedVersion;
    }

    public String getPlayStoreUrl()
    {
        return playStoreUrl;
    }

    public void setPlayStoreUrl(String playStoreUrl)
    {
        this.playStoreUrl = playStoreUrl;
    }
}
