/*
 * Produces InitRepository objects from an InitRemoteDataSource provider through
 * InitRepositoryModule. get() resolves the provider, calls the module and null-checks the result.
 * create() and the static proxy offer construction of the factory and an unchecked direct call.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.InitRemoteDataSource;
import com.velrovel.livescorekings.data.repository.InitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitRepositoryModule_ProvideInitRepositoryFactory implements Factory<InitRepository> {
    private final InitRepositoryModule module;
    private final Provider<InitRemoteDataSource> initRemoteDataSourceProvider;

    public InitRepositoryModule_ProvideInitRepositoryFactory(InitRepositoryModule module, Provider<InitRemoteDataSource> initRemoteDataSourceProvider) {
        this.module = module;
        this.initRemoteDataSourceProvider = initRemoteDataSourceProvider;
    }

    /**
     * Every call obtains the data source again and returns a new repository, throwing
     * NullPointerException if the module yields null.
     */
    public InitRepository get() {
        return Preconditions.checkNotNull(this.module.provideInitRepository(this.initRemoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InitRepository> create(InitRepositoryModule module, Provider<InitRemoteDataSource> initRemoteDataSourceProvider) {
        return new InitRepositoryModule_ProvideInitRepositoryFactory(module, initRemoteDataSourceProvider);
    }

    public static InitRepository proxyProvideInitRepository(InitRepositoryModule instance, InitRemoteDataSource initRemoteDataSource) {
        return instance.provideInitRepository(initRemoteDataSource);
    }
}
