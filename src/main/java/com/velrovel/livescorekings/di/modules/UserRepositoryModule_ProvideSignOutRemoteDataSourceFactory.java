/*
 * Supplies a SignOutRemoteDataSource to Dagger. On each get it takes a RetrofitServiceCreator from
 * the stored provider and passes it to the module. create and the constructor only save the module
 * and provider references. The static proxy calls the module directly with a creator the caller
 * provides.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.SignOutRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryModule_ProvideSignOutRemoteDataSourceFactory implements Factory<SignOutRemoteDataSource> {
    private final UserRepositoryModule module;
    private final javax.inject.Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    public UserRepositoryModule_ProvideSignOutRemoteDataSourceFactory(UserRepositoryModule module, javax.inject.Provider<com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator> retrofitServiceCreatorProvider) {

        this.module = module;
        this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    }

    @Override
    public SignOutRemoteDataSource get() {
        // Nothing is cached between calls, so each get reads the creator provider and runs the
        // module method again. A null result throws NullPointerException with the quoted message.
        return Preconditions.checkNotNull(module.provideSignOutRemoteDataSource(retrofitServiceCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignOutRemoteDataSource> create(UserRepositoryModule module, javax.inject.Provider<com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        return new UserRepositoryModule_ProvideSignOutRemoteDataSourceFactory(module, retrofitServiceCreatorProvider);
    }

    /**
     * Returns whatever the module gives back, null included.
     */
    public static SignOutRemoteDataSource proxyProvideSignOutRemoteDataSource(UserRepositoryModule instance, RetrofitServiceCreator retrofitServiceCreator) {
        return instance.provideSignOutRemoteDataSource(retrofitServiceCreator);
    }
}
