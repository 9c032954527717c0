/*
 * Response subclass whose payload is one BonusRoundPrediction object; getData returns the
 * reference last passed to setData, or null before any call.
 */
package com.velrovel.livescorekings.data.domain.network.response.bonus;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

public class BonusRoundPredictionsResponse extends NetworkResponse {

    private static final long serialVersionUID = 3996292316254775287L;

    private BonusRoundPrediction data;

    public BonusRoundPrediction getData() {
        return data;
    }

    public void setData(BonusRoundPrediction data) {
        this.data = data;
    }
}
