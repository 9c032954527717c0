/*
 * Fetches the init data by forwarding a timezone id to an InitRemoteDataSource and returning its
 * Observable.
 */
package com.velrovel.livescorekings.data.repository;

import com.velrovel.livescorekings.data.domain.network.response.LivescoreInit.LivescoreInitResponse;
import com.velrovel.livescorekings.data.remote.InitRemoteDataSource;

import io.reactivex.Observable;

public class InitRepository {

    private InitRemoteDataSource initRemoteDataSource;

    public InitRepository(InitRemoteDataSource initRemoteDataSource){
        this.initRemoteDataSource = initRemoteDataSource;
    }

    /**
     * The id is passed on as a plain string; this class builds no request body.
     */
    public Observable<LivescoreInitResponse> getInitData(String timezoneId){
        return initRemoteDataSource.getInitData(timezoneId);
    }
}
