/*
 * Builds the app's HTTP stack as a chain of ApplicationScope bindings. A HeaderInterceptor and a
 * body-level HttpLoggingInterceptor feed an OkHttpClient, and that client backs a Retrofit
 * instance. The Retrofit instance is then wrapped in the RetrofitServiceCreator that the
 * repository modules use to build their remote data sources.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.BuildConfig;
import com.velrovel.livescorekings.data.remote.config.HeaderInterceptor;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.di.scopes.ApplicationScope;

import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class NetworkApiModule {
    @ApplicationScope
    @Provides
    HeaderInterceptor provideHeaderInterceptor() {
        return new HeaderInterceptor();
    }

    @ApplicationScope
    @Provides
    HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // BODY logs request and response lines, headers and bodies, so the payload of every call
        // ends up in the log.
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;

        return new HttpLoggingInterceptor().setLevel(level);
    }

    @ApplicationScope
    @Provides
    OkHttpClient provideHttpClient(HeaderInterceptor headerInterceptor,
                                   HttpLoggingInterceptor httpLoggingInterceptor) {
        // OkHttp runs application interceptors in the order they are added. The header interceptor
        // therefore acts first, and the logger sees each request as it leaves the header step.
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(httpLoggingInterceptor);

        return httpClient.build();
    }

    @ApplicationScope
    @Provides
    Retrofit provideSportRetrofit(OkHttpClient httpClient) {
        // Gson turns JSON bodies into objects, and the RxJava 2 adapter lets service methods
        // return RxJava 2 types. All requests go through the client built above.
        return new Retrofit.Builder()
                .baseUrl(BuildConfig.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

    @ApplicationScope
    @Provides
    RetrofitServiceCreator provideRetrofitServiceCreator(Retrofit sportRetrofit) {
        return new RetrofitServiceCreator(sportRetrofit);
    }
}
