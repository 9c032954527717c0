/*
 * Holds sign-in credentials: an email, a password, a source string and a device id. All four are
 * set once in the constructor and read through getters. It does not extend TimezoneRequestBody, so
 * it carries no time zone offset.
 */
package com.velrovel.livescorekings.data.domain.network.request;

public class SignInRequestBody
{
    private String email;
    private String password;
    private String source;
    private String deviceId;

    public SignInRequestBody(String email, String password, String source, String deviceId)
    {
        this.email = email;
        this.password = password;
        this.source = source;
        this.deviceId = deviceId;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public String getSource()
    {
        return source;
    }

    public String getEmail()
    {
        return email;
    }

    public String getPassword()
    {
        return password;
    }
}
