/*
 * Copies one live statistic entry onto a Stats model: its type, and the home and away values
 * converted to text with String.valueOf.
 */
package com.velrovel.livescorekings.data.livedata.handler.soccer;

import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.Stats;
import com.velrovel.livescorekings.data.livedata.handler.LiveMatch;
import com.velrovel.livescorekings.data.livedata.handler.MatchBasic;
import com.velrovel.livescorekings.ui.matchdetails.soccer.stats.LiveMatchStatsData;

public class MatchStatisticSoccer extends LiveMatch<Stats, LiveMatchStatsData> implements MatchBasic {
    public MatchStatisticSoccer(Stats matchRowModel, String data) {
        super(matchRowModel, data, LiveMatchStatsData.class);
    }

    @Override
    public void handle() {

           // All three fields are replaced on each message; no previous value is kept.
           matchRowModel.setType(liveMatchData.getType());
           matchRowModel.setHome(String.valueOf(liveMatchData.getHome()));
           matchRowModel.setAway(String.valueOf(liveMatchData.getAway()));
    }
}
