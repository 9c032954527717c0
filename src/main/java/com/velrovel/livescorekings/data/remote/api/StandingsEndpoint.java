/*
 * Declares one Retrofit POST to the standings path, posting a StandingRequestBody and emitting the
 * parsed StandingResponse as an RxJava Observable.
 */
package com.velrovel.livescorekings.data.remote.api;

import com.velrovel.livescorekings.data.domain.network.request.StandingRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.standing.StandingResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StandingsEndpoint {
    @POST("sports/standings")
    Observable<StandingResponse> loadStandings(@Body StandingRequestBody requestBody);
}
