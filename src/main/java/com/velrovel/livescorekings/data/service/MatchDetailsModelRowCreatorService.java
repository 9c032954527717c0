/*
 * Flattens a list of soccer match-detail periods into the ordered rows that a match-details list
 * displays. createModelsRow picks one period from each element, appends a score header row for it,
 * and then passes that period's events to populateEvents. populateEvents appends one row per event
 * to the same shared list. Rows are told apart only by view type: 100 for a period header, 200 or
 * 300 for an event, and 400 for a period whose event list is null. A null input gives an empty
 * list.
 */
package com.velrovel.livescorekings.data.service;

import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.MatchDetails;
import com.velrovel.livescorekings.data.type.MatchDetailsEvent;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.ui.matchdetails.soccer.match.MatchDetailsRow;
import com.velrovel.livescorekings.utils.DateTime;

import java.util.ArrayList;
import java.util.List;

public class MatchDetailsModelRowCreatorService {

    public static List<MatchDetailsRow> createModelsRow(List<MatchDetails> details){

        List<MatchDetailsRow> slist = new ArrayList<>();

        if(details==null)
            return slist;

        for (MatchDetails matchDetail : details){

            MatchDetailsRow matchdetailRow = new MatchDetailsRow();
            MatchDetails.PeriodData data = null;

            // Only the first non-null period is used, checked in the order first half, second
            // half, penalties, extra time; an element carrying both halves yields rows for the
            // first half alone.
            if(matchDetail.getFirstHalf()!=null) {
                data = matchDetail.getFirstHalf();
                matchdetailRow.setPhase(SoccerPhaseType.FIRST_HALF);
            }else if(matchDetail.getSecondHalf()!=null){
                data = matchDetail.getSecondHalf();
                matchdetailRow.setPhase(SoccerPhaseType.SECOND_HALF);
            }else if(matchDetail.getPenalties()!=null){
                data = matchDetail.getPenalties();
                matchdetailRow.setPhase(SoccerPhaseType.PENALTIES);
            }else if(matchDetail.getExtraTime()!=null){
                data = matchDetail.getExtraTime();
                matchdetailRow.setPhase(SoccerPhaseType.EXTRA_TIME);
            }

            // An element with none of the four periods produces no rows at all.
            if(data==null)
                continue;

            //Header
            MatchDetails.Result result = data.getResult();
            matchdetailRow.setScore(String.valueOf(result.getHomeScore()), String.valueOf(result.getAwayScore()));
            matchdetailRow.setViewType(100);
            slist.add(matchdetailRow);

            // Events are appended right after their header, so the list reads header, its events,
            // next header, and so on.
            populateEvents(data.getEvents(), slist);
        }

        return slist;
    }

    private static void populateEvents(List<MatchDetails.Event> events, List<MatchDetailsRow> slist) {

        // A null event list still adds one 400 row under the header; an empty list adds nothing,
        // because the loop body never runs.
        if(events==null) {
            createCustomEvent(slist);
            return;
        }

        for (MatchDetails.Event event : events){

            MatchDetailsRow eventListRow = new MatchDetailsRow();
            MatchDetailsRow.Event eventModel = new MatchDetailsRow.Event();

            eventModel.setExtId(event.getExtId());

            eventModel.setName(MatchDetailsEvent.getEnumByName(event.getName()));
            eventModel.setTeam(event.getTeam());

            if(event.getRegularTime()!=null)
                eventModel.setTime(DateTime.getCurrentTime(event.getRegularTime(), event.getExtraTime()));
            else
                eventModel.setTime(event.getMatchTime());

            MatchDetails.EventData eventData = event.getEventData();

            if(eventData!=null && event.getName().equals("PENALTY_SHOOTOUT")){
                eventModel.setPenaltyStatus(eventData.getStatus());
            }

            if(eventData!=null && eventData.getPlayers()!=null) {
                int i = 0;
                for (MatchDetails.Player player : eventData.getPlayers()) {
                    // The first player fills player1 and every later player overwrites player2, so
                    // with three players player2 holds the third name.
                    if (i++ == 0)
                        eventModel.setPlayer1(player.getName());
                    else
                        eventModel.setPlayer2(player.getName());
                }
            }

            eventListRow.setEvent(eventModel);
            // 200 = home team event, 300 = away team event
            eventListRow.setViewType("HOME".equalsIgnoreCase(event.getTeam())?200:300);
            slist.add(eventListRow);

        }
    }

    private static void createCustomEvent(List<MatchDetailsRow> slist) {
        MatchDetailsRow eventListRow = new MatchDetailsRow();
        eventListRow.setViewType(400);
        slist.add(eventListRow);
    }

}
