/*
 * Declares the account calls (login, logout, forgotten password and registration) as Retrofit
 * POSTs. Each one posts its request object and emits the parsed response through an RxJava
 * Observable.
 */
package com.velrovel.livescorekings.data.remote.api;

import com.velrovel.livescorekings.data.domain.network.request.ForgottenPasswordRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.SignInRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.SignOutRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.SignUpRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.user.ForgottenPasswordResponse;
import com.velrovel.livescorekings.data.domain.network.response.user.SignInResponse;
import com.velrovel.livescorekings.data.domain.network.response.user.SignOutResponse;
import com.velrovel.livescorekings.data.domain.network.response.user.SignUpResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserEndpoint {

    /**
     * The "../accountsapi" prefix resolves one path segment above the Retrofit base URL, so these
     * calls leave the base path that the "sports/..." endpoints resolve under.
     */
    @POST("../accountsapi/Auth/Login")
    Observable<SignInResponse> signIn(@Body SignInRequestBody requestBody);

    @POST("../accountsapi/Auth/Logout")
    Observable<SignOutResponse> signOut(@Body SignOutRequestBody requestBody);

    /**
     * Unlike the other three paths, this one sits under ForgottenPassword rather than Auth.
     */
    @POST("../accountsapi/ForgottenPassword/forgottenPassword")
    Observable<ForgottenPasswordResponse> forgottenPassword(@Body ForgottenPasswordRequestBody requestBody);

    @POST("../accountsapi/Auth/Register")
    Observable<SignUpResponse> signUp(@Body SignUpRequestBody requestBody);
}
