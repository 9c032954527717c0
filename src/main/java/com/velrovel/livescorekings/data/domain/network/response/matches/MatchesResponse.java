/*
 * Puts a day's matches into the shared NetworkResponse shape. data holds competitions, a map from
 * an Integer key to a list of Competition, and days, a map from a day string to a Boolean. Both
 * maps sit in a Serializable inner class, so the whole response can be stored or passed as one
 * object.
 */
package com.velrovel.livescorekings.data.domain.network.response.matches;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The matches of a day (or of My games), grouped in competitions, and the days the date picker
 * offers.
 */
public class MatchesResponse extends NetworkResponse {

    private static final long serialVersionUID = 3003711651566707329L;

    private MatchesDataResponse data;

    public MatchesDataResponse getData() {
        return data;
    }

    public static class MatchesDataResponse implements Serializable {

        private static final long serialVersionUID = -4546449046937802046L;

        private HashMap<Integer, ArrayList<Competition>> competitions;
        private HashMap<String, Boolean> days;

        public HashMap<Integer, ArrayList<Competition>> getCompetitions() {
            return competitions;
        }

        public HashMap<String, Boolean> getDays() {
            return days;
        }
    }
}
