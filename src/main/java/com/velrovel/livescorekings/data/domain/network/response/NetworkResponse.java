package com.velrovel.livescorekings.data.domain.network.response;

import java.io.Serializable;

/**
 * Fields every server answer carries: the status (1 success, -1 failure; -100 is set by the app
 * when no answer arrived) and, on failure, the error.
 */
public class NetworkResponse implements Serializable {

    private static final long serialVersionUID = -3305479613297306146L;

    private int status;
    private Error error;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Error getError() {
        return error;
    }

    public static class Error implements Serializable {

        private static final long serialVersionUID = 4567151393512218539L;

        private int code;
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
