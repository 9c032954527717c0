/*
 * Builds a BonusRepository from whatever BonusRemoteDataSource its provider yields, routing
 * through BonusRepositoryModule. get() resolves the dependency, calls the provide method and fails
 * on null. create() and the static proxy give a factory and a direct call without the check.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.BonusRemoteDataSource;
import com.velrovel.livescorekings.data.repository.BonusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BonusRepositoryModule_ProvideBonusRepositoryFactory implements Factory<BonusRepository> {
    private final BonusRepositoryModule module;
    private final Provider<BonusRemoteDataSource> bonusRemoteDataSourceProvider;

    public BonusRepositoryModule_ProvideBonusRepositoryFactory(BonusRepositoryModule module, Provider<BonusRemoteDataSource> bonusRemoteDataSourceProvider) {
        this.module = module;
        this.bonusRemoteDataSourceProvider = bonusRemoteDataSourceProvider;
    }

    /**
     * The data source is fetched on every call rather than stored. Any single-instance behaviour
     * for PresenterScope must come from what wraps this factory, since each get() here constructs
     * a new repository.
     */
    public BonusRepository get() {
        return Preconditions.checkNotNull(this.module.provideBonusRepository(this.bonusRemoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BonusRepository> create(BonusRepositoryModule module, Provider<BonusRemoteDataSource> bonusRemoteDataSourceProvider) {
        return new BonusRepositoryModule_ProvideBonusRepositoryFactory(module, bonusRemoteDataSourceProvider);
    }

    public static BonusRepository proxyProvideBonusRepository(BonusRepositoryModule instance, BonusRemoteDataSource bonusRemoteDataSource) {
        return instance.provideBonusRepository(bonusRemoteDataSource);
    }
}
