/*
 * Adds JSON content-type and accept headers to each outgoing OkHttp request, then hands the
 * rebuilt request on down the chain.
 */
package com.velrovel.livescorekings.data.remote.config;

import com.velrovel.livescorekings.utils.IConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Marks every request as sending and accepting JSON.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any earlier value of the same name instead of adding a second one.
        return chain.proceed(chain.request().newBuilder()
                .header(IConstants.CONTENT_TYPE, IConstants.APPLICATION_JSON_UTF_8)
                .header(IConstants.ACCEPT, IConstants.APPLICATION_JSON)
                .build());
    }
}
