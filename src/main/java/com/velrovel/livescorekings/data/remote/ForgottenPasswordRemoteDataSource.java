/*
 * Sends a forgotten-password request through the user endpoint and turns any failure into a
 * ForgottenPasswordResponse carrying the no-network status, so subscribers get a response object
 * instead of an error.
 */
package com.velrovel.livescorekings.data.remote;

import com.velrovel.livescorekings.data.domain.network.request.ForgottenPasswordRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.user.ForgottenPasswordResponse;
import com.velrovel.livescorekings.data.remote.api.UserEndpoint;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.Observable;

public class ForgottenPasswordRemoteDataSource {

    private RetrofitServiceCreator retrofitServiceCreator;

    public ForgottenPasswordRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        this.retrofitServiceCreator = retrofitServiceCreator;
    }

    public Observable<ForgottenPasswordResponse> forgottenPassword(ForgottenPasswordRequestBody data){
        return retrofitServiceCreator.createService(UserEndpoint.class)
                .forgottenPassword(data).onErrorReturn(throwable -> {
                    ForgottenPasswordResponse response = new ForgottenPasswordResponse();
                    // Only the status is set on the fallback, so callers must check it before
                    // reading any other field.
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

}
