/*
 * Loads standings through the standings endpoint and turns any failure into a StandingResponse
 * with the no-network status, so the Observable emits a value instead of an error.
 */
package com.velrovel.livescorekings.data.remote;

import com.velrovel.livescorekings.data.domain.network.request.StandingRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.standing.StandingResponse;
import com.velrovel.livescorekings.data.remote.api.StandingsEndpoint;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.Observable;

public class StandingRemoteDataSource {

    private RetrofitServiceCreator retrofitServiceCreator;

    public StandingRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator){
        this.retrofitServiceCreator = retrofitServiceCreator;
    }

    public Observable<StandingResponse> loadStanding(StandingRequestBody requestBody){
        // A new StandingsEndpoint service is requested on each call, and the request body passes
        // through unchanged.
        return retrofitServiceCreator.createService(StandingsEndpoint.class)
                .loadStandings(requestBody).onErrorReturn(throwable -> {
                    StandingResponse response = new StandingResponse();
                    // Only the status is set on this fallback, so check it before reading any
                    // table data.
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

}
