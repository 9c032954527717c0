/*
 * Declares callbacks for a prediction-submission response and for a streamed ItemUpdate aimed at
 * the row at a given position.
 */
package com.velrovel.livescorekings.ui.bonus;

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusPredictionResponse;

public interface IBonusUpdate {
    void onSubmitedPrediction(BonusPredictionResponse response);

    void notifyAdapterAboutChange(ItemUpdate itemUpdate, Integer position);
}
