/*
 * Response model whose data payload groups Competition lists three ways, recently ended, live and
 * upcoming, each in a map keyed by Integer. The outer class only carries the data reference beside
 * what NetworkResponse already holds.
 */
package com.velrovel.livescorekings.data.domain.network.response.matches;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Model for handling live soccer from api
 */

public class SoccerLiveMatchesResponse extends NetworkResponse {

    private static final long serialVersionUID = 7339612079206807847L;

    private MatchesDataResponse data;

    public MatchesDataResponse getData() {
        return data;
    }

    public void setData(MatchesDataResponse data) {
        this.data = data;
    }

    /**
     * There are no setters, so the three maps stay null unless the fields are assigned directly;
     * readers should expect null for a group the payload left out.
     */
    public class MatchesDataResponse implements Serializable {

        private static final long serialVersionUID = 1375758833508413779L;

        /**
         * Each Integer key maps to its own list of Competition entries, and the same key set may
         * differ between the three groups.
         */
        private HashMap<Integer, ArrayList<Competition>> recentlyEnded;
        private HashMap<Integer, ArrayList<Competition>> live;
        private HashMap<Integer, ArrayList<Competition>> upcoming;

        public MatchesDataResponse() {
            // Empty Constructor
        }

        public HashMap<Integer, ArrayList<Competition>> getRecentlyEnded() {
            return recentlyEnded;
        }

        public HashMap<Integer, ArrayList<Competition>> getLive() {
            return live;
        }

        public HashMap<Integer, ArrayList<Competition>> getUpcoming() {
            return upcoming;
        }
    }
}
