/*
 * Wraps a LivescoreInitData payload in the NetworkResponse type. The constructor takes the
 * payload, and setData can replace it later.
 */
package com.velrovel.livescorekings.data.domain.network.response.LivescoreInit;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

public class LivescoreInitResponse extends NetworkResponse
{
    /**
     * Gives this subclass its own serialization version id. It is independent of the one declared
     * in LivescoreInitData.
     */
    private static final long serialVersionUID = -3671407765584869666L;
    private LivescoreInitData data;

    public LivescoreInitResponse(LivescoreInitData livescoreInitData)
    {
        this.data = livescoreInitData;
    }

    public LivescoreInitData getData()
    {
        return data;
    }

    public void setData(LivescoreInitData data)
    {
        this.data = data;
    }
}
