/*
 * Sends a sign-out request to the user endpoint; any failure becomes a SignOutResponse with the
 * no-network status rather than an error on the stream.
 */
package com.velrovel.livescorekings.data.remote;

import com.velrovel.livescorekings.data.domain.network.request.SignOutRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.user.SignOutResponse;
import com.velrovel.livescorekings.data.remote.api.UserEndpoint;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.Observable;

public class SignOutRemoteDataSource {

    private RetrofitServiceCreator retrofitServiceCreator;

    public SignOutRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator){
        this.retrofitServiceCreator = retrofitServiceCreator;
    }

    public Observable<SignOutResponse> signOut(SignOutRequestBody requestBody){
        // A new endpoint service is obtained on every call.
        return retrofitServiceCreator.createService(UserEndpoint.class)
                .signOut( requestBody ).onErrorReturn(throwable -> {
                    SignOutResponse response = new SignOutResponse();
                    // Because errors become this response, a caller learns of a failed sign-out
                    // only by inspecting the status.
                    response.setStatus(IConstants.NO_NETWORK_ERROR_CODE);
                    return response;
                });
    }

}
