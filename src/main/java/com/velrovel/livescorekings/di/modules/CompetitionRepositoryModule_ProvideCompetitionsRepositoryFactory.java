/*
 * Supplies CompetitionsRepository instances through CompetitionRepositoryModule, with a
 * CompetitionsRemoteDataSource provider as its only input. get() resolves that provider, passes
 * the value to the module and checks for null. create() constructs the factory, and the static
 * proxy calls the module method directly.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.CompetitionsRemoteDataSource;
import com.velrovel.livescorekings.data.repository.CompetitionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CompetitionRepositoryModule_ProvideCompetitionsRepositoryFactory implements Factory<CompetitionsRepository> {
    private final CompetitionRepositoryModule module;
    private final Provider<CompetitionsRemoteDataSource> competitionsRemoteDataSourceProvider;

    public CompetitionRepositoryModule_ProvideCompetitionsRepositoryFactory(CompetitionRepositoryModule module, Provider<CompetitionsRemoteDataSource> competitionsRemoteDataSourceProvider) {
        this.module = module;
        this.competitionsRemoteDataSourceProvider = competitionsRemoteDataSourceProvider;
    }

    /**
     * The provider is consulted on every call, so whether the repository shares a data source
     * depends on how that provider is scoped. This factory stores nothing and builds a new
     * repository each time.
     */
    public CompetitionsRepository get() {
        return Preconditions.checkNotNull(this.module.provideCompetitionsRepository(this.competitionsRemoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CompetitionsRepository> create(CompetitionRepositoryModule module, Provider<CompetitionsRemoteDataSource> competitionsRemoteDataSourceProvider) {
        return new CompetitionRepositoryModule_ProvideCompetitionsRepositoryFactory(module, competitionsRemoteDataSourceProvider);
    }

    /**
     * The caller supplies the data source itself, and the null check that get() applies is
     * bypassed.
     */
    public static CompetitionsRepository proxyProvideCompetitionsRepository(CompetitionRepositoryModule instance, CompetitionsRemoteDataSource competitionsRemoteDataSource) {
        return instance.provideCompetitionsRepository(competitionsRemoteDataSource);
    }
}
