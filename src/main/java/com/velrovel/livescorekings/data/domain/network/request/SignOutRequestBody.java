package com.velrovel.livescorekings.data.domain.network.request;

/**
 * Ends the session of the signed-in client.
 */
public class SignOutRequestBody
{
    private String sessionId;

    public SignOutRequestBody(String sessionId)
    {
        this.sessionId = sessionId;
    }
}
