/*
 * Supplies a BonusRepository built on a BonusRemoteDataSource, which is built in turn from the
 * injected RetrofitServiceCreator. Both bindings carry PresenterScope, so a component of that
 * scope keeps one of each.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.BonusRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.di.scopes.PresenterScope;

import dagger.Provides;

/**
 * Provides the {@link BonusRepository} to the presentation layer.
 */
@dagger.Module
public class BonusRepositoryModule {
    @Provides
    @PresenterScope
    BonusRemoteDataSource provideBonusRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        return new BonusRemoteDataSource(retrofitServiceCreator);
    }

    /**
     * The argument comes from the binding above, so within one scoped component the repository and
     * any other consumer share the same data source.
     */
    @Provides
    @PresenterScope
    BonusRepository provideBonusRepository(BonusRemoteDataSource bonusRemoteDataSource) {
        return new BonusRepository(bonusRemoteDataSource);
    }
}
