package com.velrovel.livescorekings.data.domain.network.request;

/**
 * Asks for the bonus tickets of the signed-in client.
 */
public class BonusClientTicketIdsRequestBody
{
    private String sessionId;

    public BonusClientTicketIdsRequestBody(String sessionId)
    {
        this.sessionId = sessionId;
    }
}
