/*
 * Declares how the matches data layer is built. A MatchesRemoteDataSource is made from the shared
 * RetrofitServiceCreator, and that data source is then handed to a new MatchesRepository. The
 * repository binding therefore depends on the data source binding above it.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.MatchesRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.MatchesRepository;
import com.velrovel.livescorekings.di.scopes.PresenterScope;

import dagger.Provides;

@dagger.Module
public class MatchesRepositoryModule {
    @PresenterScope
    @Provides
    MatchesRemoteDataSource provideMatchesRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        return new MatchesRemoteDataSource(retrofitServiceCreator);
    }

    @PresenterScope
    @Provides
    MatchesRepository provideMatchesRepository(MatchesRemoteDataSource matchesRemoteDataSource) {
        return new MatchesRepository(matchesRemoteDataSource);
    }
}
