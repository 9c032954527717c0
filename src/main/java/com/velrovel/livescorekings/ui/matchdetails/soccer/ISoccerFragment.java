/*
 * Declares what the soccer match-details host hands to its child screens: the loaded match data,
 * translations and a way to post a Runnable. FormFragment reaches its attached activity through
 * this type and reads getFormData from it.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer;

import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.Form;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.LineUps;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.MatchHeader;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.Stats;
import com.velrovel.livescorekings.ui.matchdetails.soccer.match.MatchDetailsRow;
import com.velrovel.livescorekings.ui.standings.IStandingActivity;

import java.util.List;
import java.util.Map;

public interface ISoccerFragment extends IStandingActivity {

    Integer getSportBookId();
    String getCountryMarket();

    List<MatchDetailsRow> getMatch();

    List<String> getMatchFunFact();

    /**
     * FormFragment calls this three times in onCreate, for the home, away and head-to-head parts,
     * and needs a non-null result.
     */
    Form getFormData();
    MatchHeader getMatchHeader();

    List<LineUps> getLineUpsData();

    Map<String, List<String>> getBetMarkets();

    Map<String,String> getTranslations();

    void runTuskOnUiThread(Runnable runnable);

    List<Stats> getStatsData();
}
