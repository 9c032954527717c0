/*
 * Builds the display values for a soccer match header and decides which time label, scores, odds
 * lock and standings data the match details screen shows. getInitialMatchHeaderData is the main
 * entry: it reads the home and away competitors, turns the phase and status strings into enums,
 * and uses showCurrTime, showStartTime and getStartTime to pick one label. Its results go into a
 * string map keyed by short names such as "hName" and "label". Every method is static and keeps no
 * state between calls.
 */
package com.velrovel.livescorekings.data.service.matchdetails;

import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.MatchHeader;
import com.velrovel.livescorekings.data.domain.network.response.matches.Competitor;
import com.velrovel.livescorekings.data.service.OutcomeColorService;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.data.type.SportStatusType;
import com.velrovel.livescorekings.ui.standings.StandingsAdapterModel;
import com.velrovel.livescorekings.utils.DateTime;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchDetailsService {

    /**
     * True only while the match is STARTED and the phase is not halftime, the penalty wait or the
     * penalty shootout; a STARTED match with a null phase also gives true.
     */
    public static boolean showCurrTime(SoccerPhaseType soccerPhaseType, SportStatusType sportStatusType){
        return SoccerPhaseType.HALFTIME != soccerPhaseType && SoccerPhaseType.PENALTIES_WAIT != soccerPhaseType
                && SoccerPhaseType.PENALTIES != soccerPhaseType && SportStatusType.STARTED == sportStatusType;
    }

    public static boolean showStartTime(SportStatusType sportStatusType){
        return SportStatusType.NOT_STARTED == sportStatusType;
    }

    /**
     * Reads scheduledDate as "yyyy-MM-dd H:m" and compares only its date part, ignoring case, with
     * today's date; a match due today shows the today literal plus its hour and minutes, any other
     * day shows the full weekday, day, month name and year.
     */
    public static String getStartTime(String scheduledDate, String todayToString){
        String todayDate = DateTime.getCurrentDate();
        String startDate = DateTime.getNewDateFormat("yyyy-MM-dd H:m", "yyyy-MM-dd", scheduledDate);

        return todayDate.equalsIgnoreCase(startDate) ? todayToString + " " + DateTime.extractHourMinutes(scheduledDate) : DateTime.getNewDateFormat("yyyy-MM-dd H:m", "E dd MMMM yyyy", scheduledDate);
    }

    /**
     * Expects the competitor map to hold both "HOME" and "AWAY" entries; the returned map may hold
     * null values for "label", "penLabel" and "previousRoundResult".
     */
    public static HashMap<String, String> getInitialMatchHeaderData(MatchHeader matchHeader, Map<String, String> literals) {
        HashMap<String, String> interestedDataMap = new HashMap<>();

        HashMap<String, Competitor> competitors = matchHeader.getCompetitors();

        Competitor compHome = competitors.get("HOME");
        // A score not yet set is shown as "-".
        String hScore = compHome.getScore() != null ? compHome.getScore() : "-";
        Competitor compAway = competitors.get("AWAY");
        String aScore = compAway.getScore() != null ? compAway.getScore() : "-";

        SoccerPhaseType soccerPhaseType = SoccerPhaseType.getEnumByName(matchHeader.getPhase());
        SportStatusType sportStatusType = SportStatusType.getEnumByName(matchHeader.getStatus());

        String matchScoreColor = "";
        String matchLabelStatus = null;
        String pentiesLabel = null;
        String previousRoundResult = null;

        // Exactly one label applies: the running clock, then the start time, then a literal keyed
        // by the lower-case phase name, so HALFTIME looks up "halftime".
        if(MatchDetailsService.showCurrTime(soccerPhaseType, sportStatusType))
            matchLabelStatus = DateTime.getCurrentTime(matchHeader.getCurrentTime(), matchHeader.getExtraTime());
        else if(MatchDetailsService.showStartTime(sportStatusType))
            matchLabelStatus = MatchDetailsService.getStartTime(matchHeader.getScheduleDate(), literals.get("today"));
        else
            matchLabelStatus = literals.get(soccerPhaseType != null ? soccerPhaseType.name().toLowerCase() : null);

        // The penalty score message is taken only in the two penalty phases and only when
        // additional data exists.
        if((SoccerPhaseType.AFTER_PENALTIES == soccerPhaseType
                || SoccerPhaseType.PENALTIES == soccerPhaseType ) && matchHeader.getAdditional() != null) {
            pentiesLabel = matchHeader.getAdditional().getScoreMessage2();
        }

        // "y" marks a live score; any other status leaves the empty string.
        if(sportStatusType == SportStatusType.STARTED)
            matchScoreColor = "y";

        // A round result takes precedence over the cancelled, interrupted or postponed message.
        if(matchHeader.getCompetitionRound() != null) {
            MatchHeader.CompetitionRound round = matchHeader.getCompetitionRound();
            String homeScore = round.getHomeScore();
            String awayScore = round.getAwayScore();

            // Adds the current score to the round score as integers; round "2" with current "1"
            // gives "3", and a non-numeric or null round score makes Integer.parseInt throw.
            homeScore = compHome.getScore() != null ? String.valueOf(Integer.parseInt(homeScore) + Integer.parseInt(compHome.getScore())) : homeScore;
            awayScore = compAway.getScore() != null ? String.valueOf(Integer.parseInt(awayScore) + Integer.parseInt(compAway.getScore())) : awayScore;

            previousRoundResult = round.getLabel() + homeScore + " : " + awayScore;
        } else if(SoccerPhaseType.CANCELLED == soccerPhaseType
                || SoccerPhaseType.INTERRUPTED == soccerPhaseType
                || SoccerPhaseType.POSTPONED == soccerPhaseType) {

            // Builds the literal key from the phase, so CANCELLED looks up
            // "event_has_been_cancelled".
            previousRoundResult = literals.get("event_has_been_" + soccerPhaseType.name().toLowerCase());
        }

        interestedDataMap.put("hName", compHome.getName());
        interestedDataMap.put("aName", compAway.getName());
        interestedDataMap.put("hScore", hScore);
        interestedDataMap.put("aScore", aScore);
        interestedDataMap.put("label", matchLabelStatus);
        interestedDataMap.put("penLabel", pentiesLabel);
        interestedDataMap.put("matchScoreColor", matchScoreColor);

        interestedDataMap.put("previousRoundResult", previousRoundResult);

        return interestedDataMap;
    }

    /**
     * Returns true for null, any negative value, or exactly 1.0; "2.5" stays unlocked. A
     * non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    public static boolean lockOdds(String oddsValue) {
        double oValue =  oddsValue != null ? Double.parseDouble(oddsValue) : -1000;
        return oValue < 0 || oValue == 1d || oValue == -1000;
    }

    public static void populateStandingsAdapterModel(StandingsAdapterModel model, MatchHeader matchHeader, List<SoccerStanding>
            soccerStandings) {

        // Joins category and competition with "|||" into one name.
        model.setTableName(matchHeader.getCategoryName() + "|||" + matchHeader.getCompetitionName());
        model.setSoccerStandings(soccerStandings);
        model.setOutcomeColors(OutcomeColorService.getOutcomeColors(soccerStandings));

        // Home id is added before away id.
        model.addCompetitorId(matchHeader.getCompetitors().get("HOME").getId());
        model.addCompetitorId(matchHeader.getCompetitors().get("AWAY").getId());
    }
}
