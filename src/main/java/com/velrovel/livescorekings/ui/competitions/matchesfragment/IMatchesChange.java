package com.velrovel.livescorekings.ui.competitions.matchesfragment;

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusPredictionResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Receives match-list changes from the host activity. The overloads with a default body do
 * nothing unless an implementer handles them.
 */
public interface IMatchesChange {
    default <T> void notifyAdapterAboutChange(List<T> matches) {
    }

    void notifyAdapterAboutChange(ItemUpdate item, Integer position);
    default <T> void notifyAdapterAboutChange(List<T> matches, Map<String, Boolean> isMatchStarted) {
    }

    /**
     * true adds row and false removes it. Returns the rebuilt flat list, or null when an added row
     * is already listed.
     */
    ArrayList<MatchRow> myGamesListChange(boolean bool, MatchRow row, Map<Integer,MyGamesToggle> toggleMap);

    default void onSubmittedPrediction(BonusPredictionResponse bonusPredictionResponse) {
    }
}
