package com.velrovel.livescorekings.ui.competitions.matchesfragment;

import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusPredictionResponse;

import java.util.List;
import java.util.Map;

/**
 * Every body here is empty, so forwarding a call to this class makes it a no-op.
 */
public abstract class IMatchesChange$$CC {
    public static <T> void notifyAdapterAboutChange(IMatchesChange _this, List<T> matches) {
    }

    public static <T> void notifyAdapterAboutChange(IMatchesChange _this, List<T> matches, Map<String, Boolean> isMatchStarted) {
    }

    public static void onSubmittedPrediction(IMatchesChange _this, BonusPredictionResponse bonusPrediction) {
    }
}
