/*
 * Registers a new user through the user endpoint, mapping any failure to a SignUpResponse marked
 * with the no-network status so subscribers receive a value, not an error.
 */
package com.velrovel.livescorekings.data.remote;

import com.velrovel.livescorekings.data.domain.network.request.SignUpRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.user.SignUpResponse;
import com.velrovel.livescorekings.data.remote.api.UserEndpoint;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.Observable;

public class SignUpRemoteDataSource {

    private RetrofitServiceCreator retrofitServiceCreator;

    public SignUpRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator){
        this.retrofitServiceCreator = retrofitServiceCreator;
    }


    public Observable<SignUpResponse> signUp(SignUpRequestBody request){
        return retrofitServiceCreator.createService(UserEndpoint.class)
                .signUp(request).onErrorReturn(throwable -> {
                    SignUpResponse response = new SignUpResponse();
                    // Every kind of failure shares this one code, so the fallback cannot say
                    // whether the server, the parser or the connection failed.
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }
}
