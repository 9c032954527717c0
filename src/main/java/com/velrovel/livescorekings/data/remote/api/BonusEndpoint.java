/*
 * Declares the four bonus-service calls as a Retrofit interface. Each call is an HTTP POST that
 * returns an RxJava Observable of the parsed response. The paths begin with "../", so they resolve
 * one segment above the Retrofit base URL rather than under it. Only the init call sends no body;
 * the other three post their request object.
 */
package com.velrovel.livescorekings.data.remote.api;

import com.velrovel.livescorekings.data.domain.network.request.BonusClientTicketIdsRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.BonusPredictionRequest;
import com.velrovel.livescorekings.data.domain.network.request.BonusRoundPredictionsRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusClientTicketIdsResponse;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusInitResponse;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusPredictionResponse;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusRoundPredictionsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BonusEndpoint {
    @POST("../bonusapi/Bonus/init")
    Observable<BonusInitResponse> loadBonusInit();

    @POST("../bonusapi/Bonus/roundMatchesAndPredictions")
    Observable<BonusRoundPredictionsResponse> loadRoundPredictions(@Body BonusRoundPredictionsRequestBody requestBody);

    @POST("../bonusapi/Bonus/clientTicketIds")
    Observable<BonusClientTicketIdsResponse>loadClientTicketIds(@Body BonusClientTicketIdsRequestBody requestBody);

    @POST("../bonusapi/Bonus/submitPredictions")
    Observable<BonusPredictionResponse>submitPrediction(@Body BonusPredictionRequest requestBody);
}
