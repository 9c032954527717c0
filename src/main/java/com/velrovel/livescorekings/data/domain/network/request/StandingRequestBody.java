/*
 * Names a competition and a sport, both as ints, for a standings request. It is Serializable with
 * its own version id and, unlike the match request bodies, has no time zone offset.
 */
package com.velrovel.livescorekings.data.domain.network.request;

import java.io.Serializable;

public class StandingRequestBody implements Serializable
{
    private static final long serialVersionUID = 6393604527503155830L;
    /**
     * Held as an int here, while MatchesRequestBody keeps its competitionId as a String.
     */
    private int competitionId;
    private int sportId;

    public StandingRequestBody(int competitionId, int sportId)
    {
        this.competitionId = competitionId;
        this.sportId = sportId;
    }

    public int getCompetitionId()
    {
        return competitionId;
    }

    public int getSportId()
    {
        return sportId;
    }
}
