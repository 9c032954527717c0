/*
 * Hands Dagger a SignUpRemoteDataSource. get passes the RetrofitServiceCreator from the stored
 * provider into the module's provide method. The constructor and create keep only the two
 * references, so no creator is taken until get runs. The static proxy calls the module with a
 * creator given directly.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.SignUpRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryModule_ProvideSignUpRemoteDataSourceFactory implements Factory<SignUpRemoteDataSource> {
    private final UserRepositoryModule module;
    private final javax.inject.Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    public UserRepositoryModule_ProvideSignUpRemoteDataSourceFactory(UserRepositoryModule module, javax.inject.Provider<com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator> retrofitServiceCreatorProvider) {

        this.module = module;
        this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    }

    @Override
    public SignUpRemoteDataSource get() {
        // Each call asks the provider for the creator and reruns the module method. If the module
        // returns null, Preconditions.checkNotNull throws NullPointerException with the quoted
        // message.
        return Preconditions.checkNotNull(module.provideSignUpRemoteDataSource(retrofitServiceCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignUpRemoteDataSource> create(UserRepositoryModule module, javax.inject.Provider<com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        return new UserRepositoryModule_ProvideSignUpRemoteDataSourceFactory(module, retrofitServiceCreatorProvider);
    }

    /**
     * No null check here, so a null from the module reaches the caller.
     */
    public static SignUpRemoteDataSource proxyProvideSignUpRemoteDataSource(UserRepositoryModule instance, RetrofitServiceCreator retrofitServiceCreator) {
        return instance.provideSignUpRemoteDataSource(retrofitServiceCreator);
    }
}
