/*
 * Identifies one match for a details request by sport id and match id, together with an isExtId
 * value and the inherited time zone offset.
 */
package com.velrovel.livescorekings.data.domain.network.request;

import java.io.Serializable;

public class MatchDetailsRequestBody extends TimezoneRequestBody implements Serializable
{
    /**
     * TimezoneRequestBody is not Serializable, so timezone is never written; on deserialization
     * its field initializer runs again and takes the current local offset.
     */
    private static final long serialVersionUID = 2193591680115666962L;
    private int sportId;
    private String matchId;
    private int isExtId = 0;

    public MatchDetailsRequestBody(int sportId, String matchId, int isExtId)
    {
        this.sportId = sportId;
        this.matchId = matchId;
        this.isExtId = isExtId;
    }

    public int getSportId()
    {
        return sportId;
    }

    public String getMatchId()
    {
        return matchId;
    }
}
