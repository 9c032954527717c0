/*
 * Assigns a display colour to each distinct outcome in every standings table. getOutcomeColors
 * keys its result by each standing's position in the input list. For each standing it maps
 * outcomes to palette colours in order of first appearance, fetching them through getColor.
 */
package com.velrovel.livescorekings.data.service;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OutcomeColorService {

    private static List<Integer> colors = new ArrayList<>(Arrays.asList(
            R.color.chambray,
            R.color.chambray_2,
            R.color.copper_rust,
            R.color.sanguine_brown,
            R.color.zest,
            R.color.burnt_orange,
            R.color.cinnabar
    ));

    public static Map<Integer, Map<String, Integer>> getOutcomeColors(List<SoccerStanding> soccerStandings){

        Map<Integer, Map<String, Integer>> colorPerOutcomePerStanding = new LinkedHashMap<>();

        int standingIndex = 0;
        for (SoccerStanding soccerStanding: soccerStandings) {

            Map<String, Integer> outcomeColor = new LinkedHashMap<>();

            int colorIndex = 0;
            for (SoccerStanding.Competitor competitor: soccerStanding.getCompetitors()){
                // Example: outcomes X, Y, X, null, Z give X the first colour, Y the second and Z
                // the third; nulls and repeats take none.
                if(competitor.getCurrentOutcome()!=null && !outcomeColor.containsKey(competitor.getCurrentOutcome())){
                    outcomeColor.put(competitor.getCurrentOutcome(), getColor(colorIndex));
                    colorIndex++;
                }
            }

            colorPerOutcomePerStanding.put(standingIndex, outcomeColor);
            standingIndex++;
        }

        return colorPerOutcomePerStanding;
    }

    public static Integer getColor(int index){
        // The palette has seven entries, so index 7 and above fall back to the first colour.
        if(colors.size() <= index)
            return colors.get(0);
        return colors.get(index);
    }
}
