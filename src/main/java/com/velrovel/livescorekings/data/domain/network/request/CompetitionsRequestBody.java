/*
 * Carries a date and a sport id, plus the inherited time zone offset, as a request body whose
 * values are fixed once it is constructed.
 */
package com.velrovel.livescorekings.data.domain.network.request;

public class CompetitionsRequestBody extends TimezoneRequestBody
{
    private String date;
    private int sportId;

    public CompetitionsRequestBody(String date, int sportId)
    {
        this.date = date;
        this.sportId = sportId;
    }
}
