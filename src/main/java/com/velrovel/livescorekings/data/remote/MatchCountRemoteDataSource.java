/*
 * Fetches the counts of all and live matches for a timezone request, turning any failure into an
 * AllAndLiveNumberMatchesResponse with the no-network status so subscribers see a value rather
 * than an error.
 */
package com.velrovel.livescorekings.data.remote;

import com.velrovel.livescorekings.data.domain.network.request.TimezoneRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.allandlivenumbermatches.AllAndLiveNumberMatchesResponse;
import com.velrovel.livescorekings.data.remote.api.MatchesEndpoint;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.Observable;

public class MatchCountRemoteDataSource {

    private RetrofitServiceCreator retrofitServiceCreator;

    public MatchCountRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator){
        this.retrofitServiceCreator = retrofitServiceCreator;
    }

    public Observable<AllAndLiveNumberMatchesResponse> loadAllAndLiveNumberMatches(TimezoneRequestBody requestBody){
        // A new MatchesEndpoint service is requested from the creator on each call.
        return retrofitServiceCreator.createService(MatchesEndpoint.class)
                .loadAllAndLiveNumberMatches(requestBody).onErrorReturn(throwable -> {
                    AllAndLiveNumberMatchesResponse response = new AllAndLiveNumberMatchesResponse();
                    // Only the status is set on the fallback, so check it before trusting any
                    // counts.
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

}
