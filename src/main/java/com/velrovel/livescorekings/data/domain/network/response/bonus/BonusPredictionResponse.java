/*
 * Response subclass carrying a single string payload; the data field is package-private, so
 * same-package code can reach it without the accessors.
 */
package com.velrovel.livescorekings.data.domain.network.response.bonus;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

public class BonusPredictionResponse extends NetworkResponse {

    private static final long serialVersionUID = -8145816537618151241L;

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
