/*
 * Passes forgotten-password requests straight to a ForgottenPasswordRemoteDataSource and hands
 * back its Observable without transforming or caching the response.
 */
package com.velrovel.livescorekings.data.repository;

import com.velrovel.livescorekings.data.domain.network.request.ForgottenPasswordRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.user.ForgottenPasswordResponse;
import com.velrovel.livescorekings.data.remote.ForgottenPasswordRemoteDataSource;

import io.reactivex.Observable;

public class ForgottenPasswordRepository {
    private ForgottenPasswordRemoteDataSource forgottenPasswordDataSource;

    public ForgottenPasswordRepository(ForgottenPasswordRemoteDataSource forgottenPasswordDataSource) {
        this.forgottenPasswordDataSource = forgottenPasswordDataSource;
    }

    /**
     * Callers reach this method by the name forgottenPssword, which maps to the data source's
     * forgottenPassword; the body is forwarded unchanged and unchecked.
     */
    public Observable<ForgottenPasswordResponse> forgottenPssword(ForgottenPasswordRequestBody requestBody) {
        return forgottenPasswordDataSource.forgottenPassword(requestBody);
    }

}
