/*
 * Applies a live match-details message to the details row. A message carrying regular or extra
 * time only updates the match clock. Otherwise it is treated as an event, which is copied into a
 * new row Event together with the current score, phase and team. The row then gets a view type
 * from getEventType.
 */
package com.velrovel.livescorekings.data.livedata.handler.soccer;

import com.velrovel.livescorekings.data.livedata.handler.LiveMatch;
import com.velrovel.livescorekings.data.livedata.handler.MatchBasic;
import com.velrovel.livescorekings.data.type.MatchDetailsEvent;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.ui.matchdetails.soccer.match.LiveMatchDetailsData;
import com.velrovel.livescorekings.ui.matchdetails.soccer.match.MatchDetailsRow;
import com.velrovel.livescorekings.utils.DateTime;

public class MatchDetailsSoccer extends LiveMatch<MatchDetailsRow, LiveMatchDetailsData> implements MatchBasic {

    public MatchDetailsSoccer(MatchDetailsRow matchRowModel, String data) {
        super(matchRowModel, data, LiveMatchDetailsData.class);
    }

    public void handle() {
        // Both times null marks an event message; a message with either time takes the clock path
        // instead, even if it also holds an event.
        if(liveMatchData.getRegularTime() == null && liveMatchData.getExtraTime() == null) {
            handleEvent();
        } else {
            handleTime();
        }
    }

    private void handleTime() {
        String time = DateTime.getCurrentTime(liveMatchData.getRegularTime(), liveMatchData.getExtraTime());
        matchRowModel.setMatchTime(time);
    }

    private void handleEvent() {

        MatchDetailsRow.Event newEvent = new MatchDetailsRow.Event();
        LiveMatchDetailsData.Event eventData = liveMatchData.getEvent();
        newEvent.setExtId(String.valueOf(eventData.getId()));
        newEvent.setName(MatchDetailsEvent.getEnumByName(eventData.getName()));
        newEvent.setPlayer1(eventData.getPlayer1());
        newEvent.setPlayer2(eventData.getPlayer2());
        newEvent.setPenaltyStatus(eventData.getPenalty());

        // Event time is optional; without it the new event has no time set.
        if(eventData.getTime() != null) {
            String time = DateTime.getCurrentTime(eventData.getTime().getRegularTime(), eventData.getTime().getExtraTime());
            newEvent.setTime(time);
        }

        LiveMatchDetailsData.Score score = liveMatchData.getScore();
        // Score is optional too; when it is absent the row keeps its previous score.
        if(score != null) {
            LiveMatchDetailsData.MatchScore matchScore = score.getMatchScore();
            matchRowModel.setScore(String.valueOf(matchScore.getHome()),String.valueOf(matchScore.getAway()));
        }

        SoccerPhaseType phase = SoccerPhaseType.getEnumByName(liveMatchData.getPhase());

        matchRowModel.setTeam(eventData.getTeam());
        matchRowModel.setPhase(phase);
        matchRowModel.setEvent(newEvent);
        matchRowModel.setViewType(getEventType(eventData.getTeam(), liveMatchData.getPhase()));
    }

    /**
     * Team gives 200 for HOME or 300 for AWAY, ignoring case, and 0 otherwise; a playing phase
     * (first half, second half, extra time or penalties) then overrides that with 100. E.g. team
     * "home" with phase "HALFTIME" gives 200, and team "AWAY" with phase "SECOND_HALF" gives 100.
     */
    private int getEventType(String team, String phase) {
        int eventType = 0;
        if("HOME".equalsIgnoreCase(team)) {
            eventType = 200;
        }
        if("AWAY".equalsIgnoreCase(team)) {
            eventType = 300;
        }
        if((SoccerPhaseType.FIRST_HALF.name().equals(phase) || SoccerPhaseType.SECOND_HALF.name().equals(phase)
                || SoccerPhaseType.EXTRA_TIME.name().equals(phase) || SoccerPhaseType.PENALTIES.name().equals(phase))) {
           eventType = 100;
        }
        return eventType;
    }
}
