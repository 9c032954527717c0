/*
 * Holds the data for one table drawn by StandingTeamAdapter: the competitor rows, the map from
 * outcome to colour resource for rank badges, and the ids of competitors to highlight. The setters
 * store the given references, so the adapter sees later changes made to those lists.
 */
package com.velrovel.livescorekings.ui.standings;

import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Model object to be used for {@link StandingTeamAdapter}
 */
public class StandingTeamAdapterModel {

    /**
     * Starts empty, so a model whose competitors are never set shows zero rows.
     */
    private List<SoccerStanding.Competitor> competitors = new ArrayList<>();
    /**
     * Has no default and stays null until set, yet the adapter reads it unchecked when binding.
     */
    private Map<String, Integer> outcomeColors;
    private List<String> competitorsId = new ArrayList<>();

    public List<SoccerStanding.Competitor> getCompetitors() {
        return competitors;
    }

    public void setCompetitors(List<SoccerStanding.Competitor> competitors) {
        this.competitors = competitors;
    }

    public Map<String, Integer> getOutcomeColors() {
        return outcomeColors;
    }

    public void setOutcomeColors(Map<String, Integer> outcomeColors) {
        this.outcomeColors = outcomeColors;
    }

    public List<String> getCompetitorsId() {
        return competitorsId;
    }

    public void setCompetitorsId(List<String> competitorsId) {
        this.competitorsId = competitorsId;
    }
}
