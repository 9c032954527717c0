/*
 * Represents a soccer match details response. Its payload, MatchesDataResponse, groups a header, a
 * list of match details, form, standings, stats, fun-fact strings, a string-to-integer map of
 * sportbook ids and lineups. All members are plain accessors with no checks, so any part that is
 * never set stays null.
 */
package com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer;

import com.velrovel.livescorekings.data.domain.network.response.NetworkResponse;
import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SoccerMatchDetailsResponse extends NetworkResponse {

    private static final long serialVersionUID = -5863985924136435535L;

    private MatchesDataResponse data;

    public MatchesDataResponse getData() {
        return data;
    }

    public void setData(MatchesDataResponse data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing SoccerMatchDetailsResponse.
     */
    public class MatchesDataResponse implements Serializable {

        private static final long serialVersionUID = -6123465506008714517L;

        private MatchHeader matchHeader;
        /**
         * match is a list of MatchDetails rather than a single object; an empty list means no
         * entries, while null means the list was never set.
         */
        private List<MatchDetails> match;
        private Form form;
        private List<SoccerStanding> standings;
        private List<Stats> stats;
        private List<String> matchFunFacts;
        /**
         * Declared as HashMap rather than Map, so setSportbookIds only accepts a HashMap or a
         * subclass of it.
         */
        private HashMap<String, Integer> sportbookIds;
        /**
         * The field is spelled lineups while its accessors are getLineUps and setLineUps, so
         * looking it up by field name and by property name gives different spellings.
         */
        private List<LineUps> lineups;

        public MatchHeader getMatchHeader() {
            return matchHeader;
        }

        public void setMatchHeader(MatchHeader matchHeader) {
            this.matchHeader = matchHeader;
        }

        public List<MatchDetails> getMatch() {
            return match;
        }

        public void setMatch(List<MatchDetails> match) {
            this.match = match;
        }

        public Form getForm() {
            return form;
        }

        public void setForm(Form form) {
            this.form = form;
        }

        public List<SoccerStanding> getStandings() {
            return standings;
        }

        public void setStandings(List<SoccerStanding> standings) {
            this.standings = standings;
        }

        public List<Stats> getStats() {
            return stats;
        }

        public void setStats(List<Stats> stats) {
            this.stats = stats;
        }

        public List<String> getMatchFunFacts() {
            return matchFunFacts;
        }

        public void setMatchFunFacts(List<String> matchFunFacts) {
            this.matchFunFacts = matchFunFacts;
        }

        public HashMap<String, Integer> getSportbookIds() {
            return sportbookIds;
        }

        public void setSportbookIds(HashMap<String, Integer> sportbookIds) {
            this.sportbookIds = sportbookIds;
        }

        public List<LineUps> getLineUps() {
            return lineups;
        }

        public void setLineUps(List<LineUps> lineUps) {
            this.lineups = lineUps;
        }
    }
}
