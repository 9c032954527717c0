/*
 * Declares the Retrofit POST for the livescore init call, which posts a LivescoreInitRequestBody
 * and emits the parsed LivescoreInitResponse as an RxJava Observable.
 */
package com.velrovel.livescorekings.data.remote.api;

import com.velrovel.livescorekings.data.domain.network.request.LivescoreInitRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.LivescoreInit.LivescoreInitResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InitEndpoint {
    @POST("LiveScore/init")
    Observable<LivescoreInitResponse> getInitData(@Body LivescoreInitRequestBody body);
}
