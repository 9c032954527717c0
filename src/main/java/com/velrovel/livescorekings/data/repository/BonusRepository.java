/*
 * Exposes the bonus calls by delegating each one to a BonusRemoteDataSource given at construction.
 * Each method returns the data source's Observable unchanged and adds no caching, threading or
 * error handling, so subscribers decide the scheduling and handle failures.
 */
package com.velrovel.livescorekings.data.repository;

import com.velrovel.livescorekings.data.domain.network.request.BonusClientTicketIdsRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.BonusPredictionRequest;
import com.velrovel.livescorekings.data.domain.network.request.BonusRoundPredictionsRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusClientTicketIdsResponse;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusInitResponse;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusPredictionResponse;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusRoundPredictionsResponse;
import com.velrovel.livescorekings.data.remote.BonusRemoteDataSource;

import io.reactivex.Observable;

public class BonusRepository {
    private BonusRemoteDataSource bonusRemoteDataSource;

    /**
     * The data source is not null-checked here; a null one fails with a NullPointerException only
     * when a method is first called.
     */
    public BonusRepository(BonusRemoteDataSource bonusRemoteDataSource) {
        this.bonusRemoteDataSource = bonusRemoteDataSource;
    }

    /**
     * Takes no request argument, like the endpoint's body-less init call.
     */
    public Observable<BonusInitResponse> getBonusInit() {
        return bonusRemoteDataSource.loadBonusInit();
    }

    public Observable<BonusRoundPredictionsResponse> getRoundPredictions(BonusRoundPredictionsRequestBody requestBody) {
        return bonusRemoteDataSource.loadRoundPredictions(requestBody);
    }

    public Observable<BonusClientTicketIdsResponse>getClientTicketIds(BonusClientTicketIdsRequestBody requestBody){
        return bonusRemoteDataSource.loadClientTicketIds(requestBody);
    }

    /**
     * The plural name maps onto the data source's singular submitPrediction.
     */
    public Observable<BonusPredictionResponse> submitPredictions(BonusPredictionRequest requestBody) {
        return bonusRemoteDataSource.submitPrediction(requestBody);
    }

}
