/*
 * Fetches competitions through the competitions endpoint and converts any failure into a
 * CompetitionsResponse marked with the no-network status, so the stream emits a value instead of
 * an error.
 */
package com.velrovel.livescorekings.data.remote;

import com.velrovel.livescorekings.data.domain.network.request.CompetitionsRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.competitions.CompetitionsResponse;
import com.velrovel.livescorekings.data.remote.api.CompetitionsEndpoint;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.Observable;

public class CompetitionsRemoteDataSource {

    private RetrofitServiceCreator retrofitServiceCreator;

    public CompetitionsRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator){
        this.retrofitServiceCreator = retrofitServiceCreator;
    }

    public Observable<CompetitionsResponse> loadCompetitions(CompetitionsRequestBody request){
        return retrofitServiceCreator
                .createService(CompetitionsEndpoint.class)
                .loadCompetitions(request)
                .onErrorReturn(throwable -> {
                    CompetitionsResponse response = new CompetitionsResponse();
                    // Every throwable maps to this one code, so server, conversion and connection
                    // failures all look the same to callers.
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

}
