/*
 * Declares one Retrofit POST to the competitions path, posting a CompetitionsRequestBody and
 * emitting the parsed CompetitionsResponse through an RxJava Observable.
 */
package com.velrovel.livescorekings.data.remote.api;

import com.velrovel.livescorekings.data.domain.network.request.CompetitionsRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.competitions.CompetitionsResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CompetitionsEndpoint {
    @POST("sports/competitions")
    Observable<CompetitionsResponse> loadCompetitions(@Body CompetitionsRequestBody requestBody);
}
