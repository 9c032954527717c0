/*
 * Builds a ForgottenPasswordRepository for Dagger by getting the remote data source from its
 * provider and passing it to the module. Only get reads the provider, so no data source is
 * produced until a repository is asked for. The static proxy skips the provider and calls the
 * module with a data source the caller supplies, and it does not check the result for null.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.ForgottenPasswordRemoteDataSource;
import com.velrovel.livescorekings.data.repository.ForgottenPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryModule_ProvideForgottenPasswordRepositoryFactory implements Factory<ForgottenPasswordRepository> {
    private final UserRepositoryModule module;
    private final javax.inject.Provider<ForgottenPasswordRemoteDataSource> forgottenPasswordRemoteDataSourceProvider;

    public UserRepositoryModule_ProvideForgottenPasswordRepositoryFactory(UserRepositoryModule module, javax.inject.Provider<ForgottenPasswordRemoteDataSource> forgottenPasswordRemoteDataSourceProvider) {

        this.module = module;
        this.forgottenPasswordRemoteDataSourceProvider = forgottenPasswordRemoteDataSourceProvider;
    }

    @Override
    public ForgottenPasswordRepository get() {
        // The provider is read on every get before the module call, so any exception it throws
        // comes out of this method. A null repository from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.provideForgottenPasswordRepository(forgottenPasswordRemoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ForgottenPasswordRepository> create(UserRepositoryModule module, javax.inject.Provider<ForgottenPasswordRemoteDataSource> forgottenPasswordRemoteDataSourceProvider) {
        return new UserRepositoryModule_ProvideForgottenPasswordRepositoryFactory(module, forgottenPasswordRemoteDataSourceProvider);
    }

    public static ForgottenPasswordRepository proxyProvideForgottenPasswordRepository(UserRepositoryModule instance, ForgottenPasswordRemoteDataSource forgottenPasswordRemoteDataSource) {
        return instance.provideForgottenPasswordRepository(forgottenPasswordRemoteDataSource);
    }
}
