/*
 * Holds a caller-supplied Retrofit instance and asks it to build an implementation of any endpoint
 * interface passed to createService.
 */
package com.velrovel.livescorekings.data.remote.config;

import retrofit2.Retrofit;

public class RetrofitServiceCreator {

    private Retrofit retrofit;

    public RetrofitServiceCreator(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <S> S createService(final Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
