/*
 * Carries the email, password, source and type for a sign-up request. Unlike most request bodies
 * here, it has no time zone offset. None of the arguments is checked, so null values pass straight
 * through to the getters.
 */
package com.velrovel.livescorekings.data.domain.network.request;

/**
 * Values are fixed at construction.
 */
public class SignUpRequestBody
{
    private String email;
    private String password;
    private String source;
    private String type;

    public SignUpRequestBody(String email, String password, String source, String type)
    {
        this.email = email;
        this.password = password;
        this.source = source;
        this.type = type;
    }

    public String getType()
    {
        return type;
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
