/*
 * Supplies CompetitionsRemoteDataSource objects to the graph by delegating to
 * CompetitionRepositoryModule. get() obtains a RetrofitServiceCreator from the held provider,
 * calls the module, and null-checks the result. The static create() builds the factory, and the
 * proxy method invokes the module without a provider or a check.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.CompetitionsRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompetitionRepositoryModule_ProvideCompetitionsRemoteDataSourceFactory implements Factory<CompetitionsRemoteDataSource> {
    private final CompetitionRepositoryModule module;
    private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    public CompetitionRepositoryModule_ProvideCompetitionsRemoteDataSourceFactory(CompetitionRepositoryModule module, Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        this.module = module;
        this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    }

    /**
     * Creates a fresh data source on each call, because the module method uses new. A null return
     * throws NullPointerException, so a provide method that is not Nullable can never leak null
     * into the graph.
     */
    public CompetitionsRemoteDataSource get() {
        return Preconditions.checkNotNull(this.module.provideCompetitionsRemoteDataSource(this.retrofitServiceCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CompetitionsRemoteDataSource> create(CompetitionRepositoryModule module, Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        return new CompetitionRepositoryModule_ProvideCompetitionsRemoteDataSourceFactory(module, retrofitServiceCreatorProvider);
    }

    /**
     * Calls the module straight through. No provider lookup and no null check happen here, so the
     * result is exactly what the module returns.
     */
    public static CompetitionsRemoteDataSource proxyProvideCompetitionsRemoteDataSource(CompetitionRepositoryModule instance, RetrofitServiceCreator retrofitServiceCreator) {
        return instance.provideCompetitionsRemoteDataSource(retrofitServiceCreator);
    }
}
