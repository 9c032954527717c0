/*
 * Loads standings by forwarding a StandingRequestBody to a StandingRemoteDataSource and returning
 * its Observable unchanged, adding no caching or threading.
 */
package com.velrovel.livescorekings.data.repository;

import com.velrovel.livescorekings.data.domain.network.request.StandingRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.standing.StandingResponse;
import com.velrovel.livescorekings.data.remote.StandingRemoteDataSource;

import io.reactivex.Observable;

public class StandingRepository {
    private StandingRemoteDataSource standingRemoteDataSource;

    public StandingRepository(StandingRemoteDataSource standingRemoteDataSource) {
        this.standingRemoteDataSource = standingRemoteDataSource;
    }

    /**
     * Errors from the request reach the subscriber directly, because nothing here catches or
     * retries them.
     */
    public Observable<StandingResponse> loadStanding(StandingRequestBody requestBody){
        return standingRemoteDataSource.loadStanding(requestBody);
    }
}
