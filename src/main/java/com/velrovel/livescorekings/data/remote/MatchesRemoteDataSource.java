/*
 * Groups the match-list, live-match and match-detail calls on one MatchesEndpoint. Four of the
 * five methods replace any failure with a new response of the matching type that carries the
 * no-network status. The tennis call alone passes errors through to the subscriber's onError, so
 * its callers need their own error handling.
 */
package com.velrovel.livescorekings.data.remote;

import com.velrovel.livescorekings.data.domain.network.request.MatchDetailsRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.MatchesRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.MyGamesRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.SoccerMatchDetailsResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.MatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.SoccerLiveMatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.tennis.TennisMatchesResponse;
import com.velrovel.livescorekings.data.remote.api.MatchesEndpoint;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.Observable;

public class MatchesRemoteDataSource {

    /**
     * Asked for a new MatchesEndpoint service on every call.
     */
    private RetrofitServiceCreator retrofitServiceCreator;

    public MatchesRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator){
        this.retrofitServiceCreator = retrofitServiceCreator;
    }

    /**
     * Calls the endpoint's soccer list method.
     */
    public Observable<MatchesResponse> loadMatches(MatchesRequestBody request){
        return retrofitServiceCreator
                .createService(MatchesEndpoint.class)
                .loadSoccerMatches(request).onErrorReturn(throwable -> {
                    MatchesResponse response = new MatchesResponse();
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

    /**
     * There is no onErrorReturn here, so network or server failures arrive as onError rather than
     * as a status code.
     */
    public Observable<TennisMatchesResponse> loadTennisMatches(MatchesRequestBody request){
        return retrofitServiceCreator
                .createService(MatchesEndpoint.class)
                .loadTennisMatches(request);
    }

    /**
     * Live soccer matches use their own response type, with the same no-network fallback.
     */
    public Observable<SoccerLiveMatchesResponse> loadSoccerLiveMatches(MatchesRequestBody request){
        return retrofitServiceCreator
                .createService(MatchesEndpoint.class)
                .loadSoccerLiveMatches(request).onErrorReturn(throwable -> {
                    SoccerLiveMatchesResponse response = new SoccerLiveMatchesResponse();
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

    /**
     * The details request yields a soccer-specific response, and a failure becomes a new one with
     * the error status.
     */
    public Observable<SoccerMatchDetailsResponse> loadSoccerMatchDetails(MatchDetailsRequestBody request){
        return retrofitServiceCreator.createService(MatchesEndpoint.class)
                .loadSoccerMatchDetails(request)
                .onErrorReturn(throwable -> {
                    SoccerMatchDetailsResponse response = new SoccerMatchDetailsResponse();
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });

    }

    /**
     * Returns the same MatchesResponse type as loadMatches, so the same handling, status check
     * included, fits both results.
     */
    public Observable<MatchesResponse> loadMyGameMatches(MyGamesRequestBody request){
        return retrofitServiceCreator
                .createService(MatchesEndpoint.class)
                .loadMyGameMatches(request)
                .onErrorReturn(throwable -> {
                    MatchesResponse response = new MatchesResponse();
                    // Any throwable lands here, so this code stands for every kind of failure, not
                    // only lost connectivity.
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

}
