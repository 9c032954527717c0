/*
 * Wraps competition listing data: an overall match count, two ordered maps of CompetitionMatch
 * keyed by integer, and a string-to-boolean map named days. The maps are stored and returned as
 * the same references, so editing a returned map changes the response.
 */
package com.velrovel.livescorekings.data.domain.network.response.competitions;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class CompetitionsResponse extends NetworkResponse {

    private static final long serialVersionUID = 6790221525570010293L;

    private CompetitionDataResponse data;

    public CompetitionDataResponse getData() {
        return data;
    }

    public void setData(CompetitionDataResponse data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing CompetitionsResponse.
     */
    public class CompetitionDataResponse implements Serializable{

        private static final long serialVersionUID = -203384438767539407L;

        private AllMatchesCount allMatches;
        /**
         * popular and other are LinkedHashMap, which keeps insertion order: keys inserted as 7
         * then 3 iterate as 7, 3. days is a HashMap, so its iteration order is unspecified.
         */
        private LinkedHashMap<Integer, CompetitionMatch> popular;
        private LinkedHashMap<Integer, CompetitionMatch> other;
        private HashMap<String, Boolean> days;

        public AllMatchesCount getAllMatches() {
            return allMatches;
        }

        public void setAllMatches(AllMatchesCount allMatches) {
            this.allMatches = allMatches;
        }

        public LinkedHashMap<Integer, CompetitionMatch> getPopular() {
            return popular;
        }

        public void setPopular(LinkedHashMap<Integer, CompetitionMatch> popular) {
            this.popular = popular;
        }

        public LinkedHashMap<Integer, CompetitionMatch> getOther() {
            return other;
        }

        public void setOther(LinkedHashMap<Integer, CompetitionMatch> other) {
            this.other = other;
        }

        public HashMap<String, Boolean> getDays() {
            return days;
        }

        public void setDays(HashMap<String, Boolean> days) {
            this.days = days;
        }
    }
}
