/*
 * Gives Dagger a SignInRemoteDataSource by passing the RetrofitServiceCreator taken from the
 * stored provider to the module. Construction through create only saves the two references, and
 * get does the provider lookup and the module call. The static proxy exists for callers that
 * already hold a creator and want the plain module result.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.SignInRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryModule_ProvideSignInRemoteDataSourceFactory implements Factory<SignInRemoteDataSource> {
    private final UserRepositoryModule module;
    private final javax.inject.Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    public UserRepositoryModule_ProvideSignInRemoteDataSourceFactory(UserRepositoryModule module, javax.inject.Provider<com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator> retrofitServiceCreatorProvider) {

        this.module = module;
        this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    }

    @Override
    public SignInRemoteDataSource get() {
        // The module method runs again on each call. Preconditions.checkNotNull turns a null
        // return into a NullPointerException instead of passing null to whatever asked for it.
        return Preconditions.checkNotNull(module.provideSignInRemoteDataSource(retrofitServiceCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignInRemoteDataSource> create(UserRepositoryModule module, javax.inject.Provider<com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        return new UserRepositoryModule_ProvideSignInRemoteDataSourceFactory(module, retrofitServiceCreatorProvider);
    }

    /**
     * Unlike get, a null from the module passes through unchanged.
     */
    public static SignInRemoteDataSource proxyProvideSignInRemoteDataSource(UserRepositoryModule instance, RetrofitServiceCreator retrofitServiceCreator) {
        return instance.provideSignInRemoteDataSource(retrofitServiceCreator);
    }
}
