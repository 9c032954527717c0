/*
 * Asks for a set of matches by their ids, with a sort key and the inherited time zone offset. The
 * list is kept by reference, so later changes to it show through getMatchesId.
 */
package com.velrovel.livescorekings.data.domain.network.request;

import java.util.List;

public class MyGamesRequestBody extends TimezoneRequestBody
{
    private List<Integer> matchesId;
    private String sortBy;

    public MyGamesRequestBody(List<Integer> matchesId, String sortBy)
    {
        this.matchesId = matchesId;
        this.sortBy = sortBy;
    }

    public List<Integer> getMatchesId()
    {
        return matchesId;
    }

    public String getSortBy()
    {
        return sortBy;
    }
}
