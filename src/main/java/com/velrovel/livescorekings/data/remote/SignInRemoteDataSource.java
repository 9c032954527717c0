/*
 * Signs a user in through the user endpoint and converts any failure into a SignInResponse with
 * the no-network status, so the stream completes with a value instead of an error.
 */
package com.velrovel.livescorekings.data.remote;

import com.velrovel.livescorekings.data.domain.network.request.SignInRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.user.SignInResponse;
import com.velrovel.livescorekings.data.remote.api.UserEndpoint;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.Observable;

public class SignInRemoteDataSource {

    private RetrofitServiceCreator retrofitServiceCreator;

    public SignInRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        this.retrofitServiceCreator = retrofitServiceCreator;
    }

    public Observable<SignInResponse> signIn(SignInRequestBody data){
        return retrofitServiceCreator.createService(UserEndpoint.class)
                .signIn(data).onErrorReturn(throwable -> {
                    SignInResponse response = new SignInResponse();
                    // Only the status is set on the fallback, so callers must check it before
                    // using any sign-in data.
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

}
