/*
 * Hands registration requests to a SignUpRemoteDataSource and returns its Observable as is, with
 * no validation, caching or error mapping in this class.
 */
package com.velrovel.livescorekings.data.repository;

import com.velrovel.livescorekings.data.domain.network.request.SignUpRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.user.SignUpResponse;
import com.velrovel.livescorekings.data.remote.SignUpRemoteDataSource;

import io.reactivex.Observable;

public class SignUpRepository {
    private SignUpRemoteDataSource signUpRemoteDataSource;

    public SignUpRepository(SignUpRemoteDataSource signUpRemoteDataSource) {
        this.signUpRemoteDataSource = signUpRemoteDataSource;
    }

    /**
     * Subscribers receive the parsed sign-up response or the data source's error directly.
     */
    public Observable<SignUpResponse> signUp(SignUpRequestBody requestBody) {
        return signUpRemoteDataSource.signUp(requestBody);
    }

}
