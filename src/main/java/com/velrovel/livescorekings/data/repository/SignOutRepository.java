/*
 * Forwards sign-out requests to a SignOutRemoteDataSource and returns its Observable without
 * change; scheduling and error handling are left to the subscriber.
 */
package com.velrovel.livescorekings.data.repository;

import com.velrovel.livescorekings.data.domain.network.request.SignOutRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.user.SignOutResponse;
import com.velrovel.livescorekings.data.remote.SignOutRemoteDataSource;

import io.reactivex.Observable;

public class SignOutRepository {
    private SignOutRemoteDataSource signOutRemoteDataSource;

    /**
     * The data source is not null-checked, so a null one fails only when signOut is called.
     */
    public SignOutRepository(SignOutRemoteDataSource signOutRemoteDataSource) {
        this.signOutRemoteDataSource = signOutRemoteDataSource;
    }

    public Observable<SignOutResponse> signOut(SignOutRequestBody requestBody) {
        return signOutRemoteDataSource.signOut(requestBody);
    }
}
