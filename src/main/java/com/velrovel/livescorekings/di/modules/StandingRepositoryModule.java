/*
 * Declares how the standings data layer is built, with both bindings marked PresenterScope. A
 * StandingRemoteDataSource is made from the shared RetrofitServiceCreator and then passed into a
 * new StandingRepository. The repository cannot be built unless the data source binding resolves.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.StandingRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.StandingRepository;
import com.velrovel.livescorekings.di.scopes.PresenterScope;

import dagger.Provides;

@dagger.Module
public class StandingRepositoryModule {

    @PresenterScope
    @Provides
    StandingRemoteDataSource provideStandingRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        return new StandingRemoteDataSource(retrofitServiceCreator);
    }

    @PresenterScope
    @Provides
    StandingRepository provideStandingRepository(StandingRemoteDataSource standingRemoteDataSource) {
        return new StandingRepository(standingRemoteDataSource);
    }
}
