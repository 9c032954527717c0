/*
 * NetworkResponse whose payload is a boxed Boolean; isData returns null when unset, so unboxing it
 * unchecked throws NullPointerException.
 */
package com.velrovel.livescorekings.data.domain.network.response.user;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

public class ForgottenPasswordResponse extends NetworkResponse {

    private static final long serialVersionUID = -1611306804273288881L;

    private Boolean data;

    public Boolean isData() {
        return data;
    }

    public void setData(Boolean data) {
        this.data = data;
    }
}
