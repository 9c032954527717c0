/*
 * Carries the data for StandingsAdapter: the list of tables, a fallback title string, per-table
 * outcome colour maps keyed by adapter position, and the ids of competitors to highlight in every
 * table. Getters are package-private so only this package reads the data, while setters are public
 * for callers elsewhere to fill it in.
 */
package com.velrovel.livescorekings.ui.standings;

import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Model object to be used for {@link StandingsAdapter}
 */
public class StandingsAdapterModel {
    private List<SoccerStanding> soccerStandings = new ArrayList<>();
    /**
     * Read only for a standing without a name; it must then contain "|||" separating the title
     * from the league.
     */
    private String tableName;
    /**
     * Keyed by a table's index in soccerStandings; each inner map goes from outcome name to colour
     * resource id and feeds both the legend and the rank badges.
     */
    private Map<Integer, Map<String, Integer>> outcomeColors;
    private List<String> competitorsId = new ArrayList<>();

    List<SoccerStanding> getSoccerStandings() {
        return soccerStandings;
    }

    public void setSoccerStandings(List<SoccerStanding> soccerStandings) {
        this.soccerStandings = soccerStandings;
    }

    String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    Map<Integer, Map<String, Integer>> getOutcomeColors() {
        return outcomeColors;
    }

    public void setOutcomeColors(Map<Integer, Map<String, Integer>> outcomeColors) {
        this.outcomeColors = outcomeColors;
    }

    List<String> getCompetitorsId() {
        return competitorsId;
    }

    public void setCompetitorsId(List<String> competitorsId) {
        this.competitorsId = competitorsId;
    }

    /**
     * Appends to whichever list is current, which is the one passed to setCompetitorsId if that
     * was called.
     */
    public void addCompetitorId(String id) {
        this.competitorsId.add(id);
    }
}
