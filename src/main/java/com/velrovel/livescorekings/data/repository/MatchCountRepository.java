/*
 * Retrieves the all and live match counts by forwarding a TimezoneRequestBody to a
 * MatchCountRemoteDataSource and returning its Observable unchanged.
 */
package com.velrovel.livescorekings.data.repository;

import com.velrovel.livescorekings.data.domain.network.request.TimezoneRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.allandlivenumbermatches.AllAndLiveNumberMatchesResponse;
import com.velrovel.livescorekings.data.remote.MatchCountRemoteDataSource;

import io.reactivex.Observable;

public class MatchCountRepository {
    private MatchCountRemoteDataSource matchCountRemoteDataSource;

    public MatchCountRepository(MatchCountRemoteDataSource matchCountRemoteDataSource) {
        this.matchCountRemoteDataSource = matchCountRemoteDataSource;
    }

    /**
     * Nothing here caches or reshapes the counts; scheduling and error handling are left to
     * whoever subscribes.
     */
    public  Observable<AllAndLiveNumberMatchesResponse> loadAllAndLiveNumberMatches(TimezoneRequestBody requestBody) {
        return matchCountRemoteDataSource.loadAllAndLiveNumberMatches(requestBody);
    }
}
