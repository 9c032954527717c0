/*
 * Builds the ordered list of tab titles for a match details screen from the sections present in
 * the response. "MATCH" comes first, then LINEUPS, ODDS, FORM, STANDINGS and STATS, each only when
 * its part of the response is non-null; this order becomes the page order in the tab creator.
 */
package com.velrovel.livescorekings.data.service.matchdetails.tab;

import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.SoccerMatchDetailsResponse;

import java.util.ArrayList;
import java.util.List;

public class TabsTitleService {

    public static List<String> getTabsTitle(SoccerMatchDetailsResponse.MatchesDataResponse matchesDataResponse){
        List<String> tabsTitle = new ArrayList<>();

        //always present
        tabsTitle.add("MATCH");

        if(matchesDataResponse.getLineUps() != null) {
            tabsTitle.add("LINEUPS");
        }

        if(matchesDataResponse.getSportbookIds() != null) {
            tabsTitle.add("ODDS");
        }

        if(matchesDataResponse.getForm() != null) {
            tabsTitle.add("FORM");
        }

        if(matchesDataResponse.getStandings() != null) {
            tabsTitle.add("STANDINGS");
        }

        if(matchesDataResponse.getStats() != null) {
            tabsTitle.add("STATS");
        }

        return tabsTitle;
    }
}
