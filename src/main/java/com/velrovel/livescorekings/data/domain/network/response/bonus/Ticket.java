/*
 * Holds one bonus ticket read from a server answer: its public id and a nested Prediction with two
 * integer scores. Both classes are Serializable with fixed serialVersionUIDs.
 */
package com.velrovel.livescorekings.data.domain.network.response.bonus;

import java.io.Serializable;

/**
 * The client's ticket for a bonus match: the ticket's public id and the predicted score.
 */
public class Ticket implements Serializable {

    private static final long serialVersionUID = 1530624417000914712L;

    private String publicId;
    private Prediction prediction;

    public String getPublicId() {
        return publicId;
    }

    public Prediction getPrediction() {
        return prediction;
    }

    public static class Prediction implements Serializable {

        private static final long serialVersionUID = -6571095335457532186L;

        /**
         * Plain ints, so a score the answer leaves out reads as 0, not null.
         */
        private int t1Score;
        private int t2Score;

        public int getT1Score() {
            return t1Score;
        }

        public int getT2Score() {
            return t2Score;
        }
    }
}
