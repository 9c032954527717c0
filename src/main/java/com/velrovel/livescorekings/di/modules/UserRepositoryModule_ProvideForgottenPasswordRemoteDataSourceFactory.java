/*
 * Supplies a ForgottenPasswordRemoteDataSource to Dagger by taking a RetrofitServiceCreator from
 * its provider and passing it to the module's provide method. The factory keeps the module and the
 * provider for its whole life and does no work until get is called. The static proxy method makes
 * the same module call, but with a creator the caller passes in and without the null check.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.ForgottenPasswordRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryModule_ProvideForgottenPasswordRemoteDataSourceFactory implements Factory<ForgottenPasswordRemoteDataSource> {
    private final UserRepositoryModule module;
    private final javax.inject.Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    public UserRepositoryModule_ProvideForgottenPasswordRemoteDataSourceFactory(UserRepositoryModule module, javax.inject.Provider<com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator> retrofitServiceCreatorProvider) {

        this.module = module;
        this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    }

    @Override
    public ForgottenPasswordRemoteDataSource get() {
        // Each call gets the creator again and reruns the module method, since nothing is cached
        // here. A null result throws NullPointerException with the quoted message.
        return Preconditions.checkNotNull(module.provideForgottenPasswordRemoteDataSource(retrofitServiceCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForgottenPasswordRemoteDataSource> create(UserRepositoryModule module, javax.inject.Provider<com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        return new UserRepositoryModule_ProvideForgottenPasswordRemoteDataSourceFactory(module, retrofitServiceCreatorProvider);
    }

    public static ForgottenPasswordRemoteDataSource proxyProvideForgottenPasswordRemoteDataSource(UserRepositoryModule instance, RetrofitServiceCreator retrofitServiceCreator) {
        return instance.provideForgottenPasswordRemoteDataSource(retrofitServiceCreator);
    }
}
