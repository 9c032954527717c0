/*
 * Produces MatchCountRemoteDataSource objects for the graph using MatchesCountRepositoryModule.
 * get() obtains a RetrofitServiceCreator from its provider, calls the module, and throws
 * NullPointerException if the result is null. create() assembles the factory, and the static proxy
 * performs the bare module call.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.MatchCountRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory implements Factory<MatchCountRemoteDataSource> {
    private final MatchesCountRepositoryModule module;
    private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    public MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory(MatchesCountRepositoryModule module, Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        this.module = module;
        this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    }

    /**
     * The provider is queried on each call and a new source is returned every time. This factory
     * holds no cached instance, so scoping must be applied by whatever wraps it.
     */
    public MatchCountRemoteDataSource get() {
        return Preconditions.checkNotNull(this.module.provideMatchCountRemoteDataSource(this.retrofitServiceCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MatchCountRemoteDataSource> create(MatchesCountRepositoryModule module, Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        return new MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory(module, retrofitServiceCreatorProvider);
    }

    /**
     * Builds directly from a caller-supplied creator, with no provider lookup and no null check.
     */
    public static MatchCountRemoteDataSource proxyProvideMatchCountRemoteDataSource(MatchesCountRepositoryModule instance, RetrofitServiceCreator retrofitServiceCreator) {
        return instance.provideMatchCountRemoteDataSource(retrofitServiceCreator);
    }
}
