/*
 * Wraps the bonus endpoint calls as Observables that emit a response instead of an error. Each
 * method asks the shared RetrofitServiceCreator for a BonusEndpoint service and forwards its
 * request. Any failure is swapped for a new response whose status is the no-network code, so
 * callers must check that status rather than rely on onError.
 */
package com.velrovel.livescorekings.data.remote;

import com.velrovel.livescorekings.data.domain.network.request.BonusClientTicketIdsRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.BonusPredictionRequest;
import com.velrovel.livescorekings.data.domain.network.request.BonusRoundPredictionsRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusClientTicketIdsResponse;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusInitResponse;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusPredictionResponse;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusRoundPredictionsResponse;
import com.velrovel.livescorekings.data.remote.api.BonusEndpoint;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.Observable;

public class BonusRemoteDataSource {

    /**
     * Supplies the endpoint implementation on every call; this class caches no service.
     */
    private RetrofitServiceCreator retrofitServiceCreator;

    public BonusRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator){
        this.retrofitServiceCreator = retrofitServiceCreator;
    }

    /**
     * The init call takes no request body, unlike the other three.
     */
    public Observable<BonusInitResponse> loadBonusInit(){
        return retrofitServiceCreator
                .createService(BonusEndpoint.class)
                .loadBonusInit()
                .onErrorReturn(throwable -> {
                    BonusInitResponse response = new BonusInitResponse();
                    // onErrorReturn turns any throwable, not only lost connectivity, into this
                    // status and then completes the stream normally.
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

    /**
     * On failure the fallback response has only its status set and holds no predictions from the
     * server.
     */
    public Observable<BonusRoundPredictionsResponse> loadRoundPredictions(BonusRoundPredictionsRequestBody request){
        return retrofitServiceCreator
                .createService(BonusEndpoint.class)
                .loadRoundPredictions(request)
                .onErrorReturn(throwable -> {
                    BonusRoundPredictionsResponse response = new BonusRoundPredictionsResponse();
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

    /**
     * Same fallback as the other methods: a failure emits a fresh BonusClientTicketIdsResponse
     * whose only set field is the error status.
     */
    public Observable<BonusClientTicketIdsResponse> loadClientTicketIds(BonusClientTicketIdsRequestBody request){
        return retrofitServiceCreator
                .createService(BonusEndpoint.class)
                .loadClientTicketIds(request)
                .onErrorReturn(throwable -> {
                    BonusClientTicketIdsResponse response = new BonusClientTicketIdsResponse();
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

    /**
     * The request is passed on unchanged; a failed submission is reported through the status, not
     * through onError.
     */
    public Observable<BonusPredictionResponse> submitPrediction(BonusPredictionRequest request){
        return retrofitServiceCreator
                .createService(BonusEndpoint.class)
                .submitPrediction(request)
                .onErrorReturn(throwable -> {
                    BonusPredictionResponse response = new BonusPredictionResponse();
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }
}
