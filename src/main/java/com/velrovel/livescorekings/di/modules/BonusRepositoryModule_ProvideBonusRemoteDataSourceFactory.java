/*
 * Builds a BonusRemoteDataSource for the dependency graph. get() pulls a RetrofitServiceCreator
 * from its provider, passes it to the module's provide method and rejects a null result. create()
 * pairs a module with a provider into a factory, and the static proxy calls the module method
 * directly.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.BonusRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BonusRepositoryModule_ProvideBonusRemoteDataSourceFactory implements Factory<BonusRemoteDataSource> {
    private final BonusRepositoryModule module;
    private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

    public BonusRepositoryModule_ProvideBonusRemoteDataSourceFactory(BonusRepositoryModule module, Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        this.module = module;
        this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
    }

    /**
     * Each call asks the provider again and builds a new data source, so this factory keeps no
     * instance itself. A null from the module throws NullPointerException with the message shown.
     */
    public BonusRemoteDataSource get() {
        return Preconditions.checkNotNull(this.module.provideBonusRemoteDataSource(this.retrofitServiceCreatorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BonusRemoteDataSource> create(BonusRepositoryModule module, Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
        return new BonusRepositoryModule_ProvideBonusRemoteDataSourceFactory(module, retrofitServiceCreatorProvider);
    }

    /**
     * Skips both the provider and the null check, so the caller must already hold the creator.
     */
    public static BonusRemoteDataSource proxyProvideBonusRemoteDataSource(BonusRepositoryModule instance, RetrofitServiceCreator retrofitServiceCreator) {
        return instance.provideBonusRemoteDataSource(retrofitServiceCreator);
    }
}
