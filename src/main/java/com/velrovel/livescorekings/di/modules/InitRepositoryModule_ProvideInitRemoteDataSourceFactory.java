/*
 * Produces InitRemoteDataSource objects for the graph via InitRepositoryModule. get() fetches a
 * RetrofitServiceCreator from its provider, calls the module, and throws on a null result.
 * create() builds a factory from a module and provider, and the static proxy performs the module
 * call alone.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.InitRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InitRepositoryModule_ProvideInitRemoteDataSourceFactory implements Factory<InitRemoteDataSource> {
    private final InitRepositoryModule module;
    private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    public InitRepositoryModule_ProvideInitRemoteDataSourceFactory(InitRepositoryModule module, Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        this.module = module;
        this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    }

    /**
     * Each invocation re-reads the provider and returns a newly constructed source.
     * Single-instance behaviour for the scope is not kept in this class.
     */
    public InitRemoteDataSource get() {
        return Preconditions.checkNotNull(this.module.provideInitRemoteDataSource(this.retrofitServiceCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InitRemoteDataSource> create(InitRepositoryModule module, Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        return new InitRepositoryModule_ProvideInitRemoteDataSourceFactory(module, retrofitServiceCreatorProvider);
    }

    /**
     * A direct call with a caller-held creator. The non-null check in get() does not apply.
     */
    public static InitRemoteDataSource proxyProvideInitRemoteDataSource(InitRepositoryModule instance, RetrofitServiceCreator retrofitServiceCreator) {
        return instance.provideInitRemoteDataSource(retrofitServiceCreator);
    }
}
