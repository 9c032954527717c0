/*
 * Sends sign-in requests through a SignInRemoteDataSource and returns its Observable unchanged, so
 * the caller's subscription handles the result, the threading and any failure.
 */
package com.velrovel.livescorekings.data.repository;

import com.velrovel.livescorekings.data.domain.network.request.SignInRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.user.SignInResponse;
import com.velrovel.livescorekings.data.remote.SignInRemoteDataSource;

import io.reactivex.Observable;

public class SignInRepository {
    private SignInRemoteDataSource signInRemoteDataSource;

    public SignInRepository(SignInRemoteDataSource signInRemoteDataSource) {
        this.signInRemoteDataSource = signInRemoteDataSource;
    }

    /**
     * The request body is passed on as given, and no field is validated here.
     */
    public Observable<SignInResponse> signIn(SignInRequestBody requestBody) {
        return signInRemoteDataSource.signIn(requestBody);
    }

}
