/*
 * Declares the Retrofit POST calls for match lists, match details, the user's game matches and the
 * all and live match counts. Each call emits its parsed response through an RxJava Observable. The
 * paths have no leading "../", so they resolve under the Retrofit base URL.
 */
package com.velrovel.livescorekings.data.remote.api;

import com.velrovel.livescorekings.data.domain.network.request.MatchDetailsRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.MatchesRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.MyGamesRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.TimezoneRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.allandlivenumbermatches.AllAndLiveNumberMatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.SoccerMatchDetailsResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.MatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.SoccerLiveMatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.tennis.TennisMatchesResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MatchesEndpoint {
    /**
     * This method and the next two post the same body type to the same path. Only the declared
     * response type differs, so the converter decides which model the reply is parsed into.
     */
    @POST("sports/matches")
    Observable<MatchesResponse> loadSoccerMatches(@Body MatchesRequestBody requestBody);

    @POST("sports/matches")
    Observable<TennisMatchesResponse> loadTennisMatches(@Body MatchesRequestBody requestBody);

    @POST("sports/matches")
    Observable<SoccerLiveMatchesResponse> loadSoccerLiveMatches(@Body MatchesRequestBody requestBody);

    @POST("sports/matchDetails")
    Observable<SoccerMatchDetailsResponse> loadSoccerMatchDetails(@Body MatchDetailsRequestBody requestBody);

    /**
     * Reuses MatchesResponse, the same model as the soccer match list.
     */
    @POST("sports/myGameMatches")
    Observable<MatchesResponse> loadMyGameMatches(@Body MyGamesRequestBody requestBody);

    @POST("sports/numberOfAllAndLiveMatches")
    Observable<AllAndLiveNumberMatchesResponse> loadAllAndLiveNumberMatches(@Body TimezoneRequestBody requestBody);
}
