/*
 * Requests the app's startup data from the init endpoint and replaces any failure with a
 * LivescoreInitResponse holding the no-network status.
 */
package com.velrovel.livescorekings.data.remote;

import com.velrovel.livescorekings.data.domain.network.request.LivescoreInitRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.LivescoreInit.LivescoreInitResponse;
import com.velrovel.livescorekings.data.remote.api.InitEndpoint;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.Observable;

public class InitRemoteDataSource {

    private RetrofitServiceCreator retrofitServiceCreator;

    public InitRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator){
        this.retrofitServiceCreator = retrofitServiceCreator;
    }

    public Observable<LivescoreInitResponse> getInitData(String data){
        return retrofitServiceCreator.createService(InitEndpoint.class)
                .getInitData(new LivescoreInitRequestBody())
                .onErrorReturn(throwable -> {
                    // The fallback is built with a null constructor argument and then given the
                    // error status.
                    LivescoreInitResponse response = new LivescoreInitResponse(null);
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

}
