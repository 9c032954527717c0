/*
 * Base class for request bodies that carry a time zone offset. The offset is taken from
 * DateTime.getLocalOffset() each time an instance is created, and setTimezone can replace it.
 */
package com.velrovel.livescorekings.data.domain.network.request;

import com.velrovel.livescorekings.utils.DateTime;

public class TimezoneRequestBody
{
    /**
     * Package-private so MatchesRequestBody can read and write it directly when it is parceled.
     */
    String timezone = DateTime.getLocalOffset();

    public void setTimezone(String timezone)
    {
        this.timezone = timezone;
    }

    public String getTimezone()
    {
        return timezone;
    }
}
