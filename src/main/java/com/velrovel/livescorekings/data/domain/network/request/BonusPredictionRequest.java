package com.velrovel.livescorekings.data.domain.network.request;

import java.util.Map;

/**
 * Submits the predicted scores of a bonus round, keyed by match id as [home, away]. A null
 * ticket id asks for a new ticket.
 */
public class BonusPredictionRequest
{
    private String deviceId;
    private String ticketId;
    private int gameId;
    private String roundId;
    private String sessionId;
    private Map<String, String[]> predictions;

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public void setTicketId(String ticketId)
    {
        this.ticketId = ticketId;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public void setRoundId(String roundId)
    {
        this.roundId = roundId;
    }

    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    public void setPredictions(Map<String, String[]> predictions)
    {
        this.predictions = predictions;
    }
}
