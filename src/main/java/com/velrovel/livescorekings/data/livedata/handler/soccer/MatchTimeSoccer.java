/*
 * Turns a live clock message into the row's time label and tells the caller whether the label was
 * set.
 */
package com.velrovel.livescorekings.data.livedata.handler.soccer;

import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.data.domain.live.LiveMatchData;
import com.velrovel.livescorekings.data.livedata.handler.LiveMatch;
import com.velrovel.livescorekings.data.livedata.handler.MatchTime;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.utils.DateTime;

public class MatchTimeSoccer extends LiveMatch<SoccerMatchRow, LiveMatchData> implements MatchTime {

    public MatchTimeSoccer(SoccerMatchRow matchRowModel, String data) {
        super(matchRowModel, data, LiveMatchData.class);
    }

    @Override
    public Boolean newTimeReceived() {
        // In HALFTIME, PENALTIES_WAIT or PENALTIES the label is left untouched and false is
        // returned, so a shootout label set by MatchBasicSoccer is not overwritten.
        if(isPhaseForEscapeTime()){
           return false;
        }
        String newTime = DateTime.getCurrentTime(liveMatchData.getRegularTime(), liveMatchData.getExtraTime());
        // With extra time present the label is set and true is returned even when the text equals
        // the current label.
        if(liveMatchData.getExtraTime() != null) {
            matchRowModel.setTimeLabel(newTime);
            return true;
        }
        // An unchanged time is not reported. Labels carry the minute mark, e.g. "45'".
        if(newTime.equals(matchRowModel.getTimeLabel())) {
            return false;
        }
        matchRowModel.setTimeLabel(newTime);
        return true;
    }

    /**
     * A null phase counts as a normal phase, so the time is applied.
     */
    private boolean isPhaseForEscapeTime() {
        return matchRowModel.getPhase() != null && (matchRowModel.getPhase() == SoccerPhaseType.HALFTIME || matchRowModel.getPhase() == SoccerPhaseType.PENALTIES_WAIT || matchRowModel.getPhase() == SoccerPhaseType.PENALTIES);
    }
}
