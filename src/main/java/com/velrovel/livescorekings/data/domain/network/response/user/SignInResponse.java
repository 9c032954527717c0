/*
 * Carries a sign-in result in the NetworkResponse shape; data holds the client id, session id,
 * market and user name. The outer and inner classes each fix their own serialVersionUID, so either
 * one can be serialized on its own and stay readable while its fields stay compatible.
 */
package com.velrovel.livescorekings.data.domain.network.response.user;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

import java.io.Serializable;

public class SignInResponse extends NetworkResponse {

    private static final long serialVersionUID = 2391958520838616094L;

    /**
     * Null until the response supplies data.
     */
    private SignInDataResponse data;

    public SignInDataResponse getData() {
        return data;
    }

    /**
     * The signed-in client, stored whole under the "client" preference.
     */
    public static class SignInDataResponse implements Serializable {

        private static final long serialVersionUID = -1937009669716617207L;

        private String clientId;
        private String sessionId;
        private String userMarket;
        private String userName;

        public String getClientId() {
            return clientId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getUserMarket() {
            return userMarket;
        }

        public String getUserName() {
            return userName;
        }
    }
}
