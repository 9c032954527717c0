/*
 * Holds the email and source for a forgotten-password request, set only in the constructor and
 * read through getters. Unlike most request bodies here, it carries no time zone offset.
 */
package com.velrovel.livescorekings.data.domain.network.request;

public class ForgottenPasswordRequestBody
{
    private String email;
    private String source;

    public ForgottenPasswordRequestBody(String email, String source)
    {
        this.email = email;
        this.source = source;
    }

    public String getSource()
    {
        return source;
    }

    public String getEmail()
    {
        return email;
    }
}
