package com.velrovel.livescorekings.data.domain.network.request;

/**
 * Asks for the bonus round of one day (yyyy-MM-dd) with the client's predictions.
 */
public class BonusRoundPredictionsRequestBody
{
    private int gameId;
    private String date;
    private String sessionId;

    public BonusRoundPredictionsRequestBody(int gameId, String date, String sessionId)
    {
        this.gameId = gameId;
        this.date = date;
        this.sessionId = sessionId;
    }
}
