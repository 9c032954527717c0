/*
 * Wraps a BonusInitResponseData payload in a NetworkResponse subclass; getData returns whatever
 * setData last stored, or null if it was never set.
 */
package com.velrovel.livescorekings.data.domain.network.response.bonus;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

public class BonusInitResponse extends NetworkResponse {
    private static final long serialVersionUID = -6389571201478046892L;
    private BonusInitResponseData data;

    public BonusInitResponseData getData() {
        return data;
    }

    public void setData(BonusInitResponseData data) {
        this.data = data;
    }
}
