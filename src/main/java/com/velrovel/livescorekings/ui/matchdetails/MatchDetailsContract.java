/*
 * Ties the match details screen to its presenter. View lists the callbacks through which the
 * presenter delivers loaded details, live rows, stats, odds updates, standings, toasts and
 * my-games changes. Presenter lists the loads, Lightstreamer subscriptions and lookups the screen
 * asks for, and MatchDetailsPresenter implements it.
 */
package com.velrovel.livescorekings.ui.matchdetails;

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.SoccerMatchDetailsResponse;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.Stats;
import com.velrovel.livescorekings.ui.matchdetails.soccer.match.MatchDetailsRow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Defines workflow between the Presenter and View
 */
public interface MatchDetailsContract {

    interface View {

        boolean isNetworkAvailable();

        void onSoccerMatchDetailsLoad(SoccerMatchDetailsResponse matchDetailsResponse, int sportId);

        void onSoccerMatchDetailsItemUpdate(MatchDetailsRow item);

        void onSoccerMatchDetailsStatsUpdate(Stats stats);

        /**
         * fieldsSize is the number of fields in itemUpdate, as OddsUpdateListener passes it.
         */
        void onSoccerMatchDetailsOddsUpdate(ItemUpdate itemUpdate, int fieldsSize);

        /**
         * Receives null when the standings response status is not 1.
         */
        void setStandingFragmentDataByTimer(List<SoccerStanding> standingData);

        void showToast(String textToast);

        /**
         * isAdd is true only for an "add" action, compared ignoring case.
         */
        void onMyGamesListChange(boolean isAdd);

    }

    interface Presenter {

        void loadMatchDetails(String matchId, int matchType);

        void loadStandings(int tournamentId);

        boolean matchExistInMyGames(String matchId);

        void subscribeOnOdds(Map<String, Integer> oddsByMarket, String matchStatus);

        void subscribeOnMatchDetails(String matchId);

        void attachMyGamesSPListener();

        Map<String, List<String>> getBetMarkets(String matchStatus);

        /**
         * Tears down the listener, the subscriptions and the pending details load started through
         * the other methods.
         */
        void unsubscribeListener();

        /**
         * Returns null for a null map or when the current market has no entry.
         */
        Integer getSportBookId(HashMap<String, Integer> oddsByMarket);

        String getLogoByMarket(String market);

        String getMarketFromInit();

        void subToMpn(boolean isEnable, String matchId);

        String getMarket();

    }
}
