/*
 * Translates a soccer phase name into what a match row displays: its phase value, a time label,
 * and flags kept in the row's additional data. Each service instance writes into the single row
 * given to its constructor. The String-dated overload shows a not-started match's scheduled hour
 * and minutes and passes every other phase to the Boolean overload with false. That overload
 * compares the phase case-insensitively with each phase enum name and acts on the matching branch.
 * A phase that matches none only updates the row's phase.
 */
package com.velrovel.livescorekings.data.service;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.utils.DateTime;
import com.velrovel.livescorekings.utils.Utils;

public class SoccerDataPhaseService {

    /**
     * Keys into the row's additional data: the yellow flag is true in running phases and null in
     * finished ones, and the gray flag is set true for interrupted, abandoned, cancelled,
     * postponed and delayed matches.
     */
    public static final String PAINT_SCORE_YELLOW = "paintScoreYellow";
    public static final String PAINT_PAINT_MATCH_GRAY = "paintMatchGray";

    private SoccerMatchRow matchRowModel;

    public SoccerDataPhaseService(SoccerMatchRow matchRowModel){
        this.matchRowModel = matchRowModel;
    }

    /**
     * When useCurrentTime is true, the two halves and half time get no time label and extra time
     * gets a true yellow flag; it is unboxed in those branches, so it must be non-null for those
     * phases.
     */
    public void handleDataByPhase(String phase, String currentTime, String extraTime, Boolean useCurrentTime){

        matchRowModel.setPhase(SoccerPhaseType.getEnumByName(phase));

        if(SoccerPhaseType.FIRST_HALF.name().equalsIgnoreCase(phase)){
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, true);
            if(!useCurrentTime)
                matchRowModel.setTimeLabel(DateTime.getCurrentTime(currentTime, extraTime));

            return;
        }
        if(SoccerPhaseType.HALFTIME.name().equalsIgnoreCase(phase)) {
            // Half time sets the blink text and the second half clears it; every other branch
            // leaves it as it was.
            matchRowModel.setDataForBlink(Utils.getString(R.string.ht));
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, true);
            if(!useCurrentTime)
                matchRowModel.setTimeLabel(DateTime.getCurrentTime(currentTime, extraTime));

            return;
        }
        if(SoccerPhaseType.SECOND_HALF.name().equalsIgnoreCase(phase)) {
            matchRowModel.setDataForBlink(null);
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, true);
            if(!useCurrentTime)
                matchRowModel.setTimeLabel(DateTime.getCurrentTime(currentTime, extraTime));

            return;
        }
        // A regular period is labelled with the ft string, and the clock values are ignored.
        if(SoccerPhaseType.REGULAR_PERIOD.name().equalsIgnoreCase(phase)) {
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, null);
            matchRowModel.setTimeLabel(Utils.getString(R.string.ft));
            return;
        }
        if(SoccerPhaseType.EXTRA_TIME.name().equalsIgnoreCase(phase)){
            if(!useCurrentTime)
                matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, null);
            else
                matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, true);

            matchRowModel.setTimeLabel(Utils.getString(R.string.aet));

            return;
        }
        if(SoccerPhaseType.PENALTIES_WAIT.name().equalsIgnoreCase(phase)){
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, true);
            matchRowModel.setTimeLabel(Utils.getString(R.string.pen_wait));
            return;
        }

        if(SoccerPhaseType.PENALTIES.name().equalsIgnoreCase(phase)){
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, true);
            // Example: stored after-penalty scores 4 and 3 give the pen string followed by "
            // (4:3)".
            String scoreAP = " ("+matchRowModel.getHomeScoreAP()+":"+matchRowModel.getAwayScoreAP()+")";
            matchRowModel.setTimeLabel(Utils.getString(R.string.pen)+scoreAP);
            return;
        }

        if(SoccerPhaseType.AFTER_PENALTIES.name().equalsIgnoreCase(phase)){
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, null);
            String scoreAP = " ("+matchRowModel.getHomeScoreAP()+":"+matchRowModel.getAwayScoreAP()+")";
            matchRowModel.setTimeLabel(Utils.getString(R.string.after_pen)+scoreAP);
            return;
        }

        if(SoccerPhaseType.INTERRUPTED.name().equalsIgnoreCase(phase)){
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, null);
            matchRowModel.setAdditionData(PAINT_PAINT_MATCH_GRAY, true);
            matchRowModel.setTimeLabel(Utils.getString(R.string.interrupted));
            return;
        }

        if(SoccerPhaseType.ABANDONED.name().equalsIgnoreCase(phase)){
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, null);
            matchRowModel.setAdditionData(PAINT_PAINT_MATCH_GRAY, true);
            matchRowModel.setTimeLabel(Utils.getString(R.string.abandoned));
            return;
        }

        if(SoccerPhaseType.CANCELLED.name().equalsIgnoreCase(phase)){
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, null);
            matchRowModel.setAdditionData(PAINT_PAINT_MATCH_GRAY, true);
            matchRowModel.setTimeLabel(Utils.getString(R.string.cancelled));
            return;
        }

        // These two branches do not return, but one phase cannot match both names, so at most one
        // of them applies.
        if(SoccerPhaseType.POSTPONED.name().equalsIgnoreCase(phase)){
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, null);
            matchRowModel.setAdditionData(PAINT_PAINT_MATCH_GRAY, true);
            matchRowModel.setTimeLabel(Utils.getString(R.string.postponed));
        }

        if(SoccerPhaseType.DELAYED.name().equalsIgnoreCase(phase)){
            matchRowModel.setAdditionData(PAINT_SCORE_YELLOW, null);
            matchRowModel.setAdditionData(PAINT_PAINT_MATCH_GRAY, true);
            matchRowModel.setTimeLabel(Utils.getString(R.string.delayed));
        }

    }

    public void handleDataByPhase(String phase, String currentTime, String extraTime, String scheduleDate){
        if(SoccerPhaseType.NOT_STARTED.name().equalsIgnoreCase(phase)){
            // The row's phase is left untouched on this path.
            matchRowModel.setTimeLabel(DateTime.extractHourMinutes(scheduleDate));
            return;
        }
        handleDataByPhase(phase, currentTime, extraTime, false);
    }

}
