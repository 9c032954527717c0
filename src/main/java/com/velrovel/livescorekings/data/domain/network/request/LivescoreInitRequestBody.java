/*
 * Request body that adds a constant source value to the time zone offset inherited from
 * TimezoneRequestBody.
 */
package com.velrovel.livescorekings.data.domain.network.request;

public class LivescoreInitRequestBody extends TimezoneRequestBody
{
    private static final String source = "ANDROID";

    public String getSource()
    {
        return source;
    }
}
