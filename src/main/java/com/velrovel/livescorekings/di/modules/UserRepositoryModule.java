/*
 * Declares the account data layer as four parallel PresenterScope chains: sign-in, forgotten
 * password, sign-out and sign-up. In each chain, a remote data source is built from the shared
 * RetrofitServiceCreator and then passed into its matching repository. Each repository takes only
 * its own data source, and all four data sources reach the network through the same creator type.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.ForgottenPasswordRemoteDataSource;
import com.velrovel.livescorekings.data.remote.SignInRemoteDataSource;
import com.velrovel.livescorekings.data.remote.SignOutRemoteDataSource;
import com.velrovel.livescorekings.data.remote.SignUpRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.ForgottenPasswordRepository;
import com.velrovel.livescorekings.data.repository.SignInRepository;
import com.velrovel.livescorekings.data.repository.SignOutRepository;
import com.velrovel.livescorekings.data.repository.SignUpRepository;
import com.velrovel.livescorekings.di.scopes.PresenterScope;

import dagger.Provides;

@dagger.Module
public class UserRepositoryModule {
    @PresenterScope
    @Provides
    SignInRemoteDataSource provideSignInRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        return new SignInRemoteDataSource(retrofitServiceCreator);
    }

    @PresenterScope
    @Provides
    SignInRepository provideSignInRepository(SignInRemoteDataSource signInRemoteDataSource) {
        return new SignInRepository(signInRemoteDataSource);
    }

    @PresenterScope
    @Provides
    ForgottenPasswordRemoteDataSource provideForgottenPasswordRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        return new ForgottenPasswordRemoteDataSource(retrofitServiceCreator);
    }

    @PresenterScope
    @Provides
    ForgottenPasswordRepository provideForgottenPasswordRepository(ForgottenPasswordRemoteDataSource forgottenPasswordRemoteDataSource) {
        return new ForgottenPasswordRepository(forgottenPasswordRemoteDataSource);
    }

    @PresenterScope
    @Provides
    SignOutRemoteDataSource provideSignOutRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        return new SignOutRemoteDataSource(retrofitServiceCreator);
    }

    @PresenterScope
    @Provides
    SignOutRepository provideSignOutRepository(SignOutRemoteDataSource signOutRemoteDataSource) {
        return new SignOutRepository(signOutRemoteDataSource);
    }

    @PresenterScope
    @Provides
    SignUpRemoteDataSource provideSignUpRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        return new SignUpRemoteDataSource(retrofitServiceCreator);
    }

    @PresenterScope
    @Provides
    SignUpRepository provideSignUpRepository(SignUpRemoteDataSource signUpRemoteDataSource) {
        return new SignUpRepository(signUpRemoteDataSource);
    }
}
