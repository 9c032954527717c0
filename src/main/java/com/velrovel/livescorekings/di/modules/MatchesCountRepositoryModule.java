/*
 * Wires the match-count data path. A MatchCountRemoteDataSource is built from the
 * RetrofitServiceCreator, and a MatchCountRepository is built on that source, both scoped to
 * PresenterScope.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.MatchCountRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.di.scopes.PresenterScope;

import dagger.Provides;

/**
 * Both methods are PresenterScope, so one component of that scope keeps a single data source and a
 * single repository.
 */
@dagger.Module
public class MatchesCountRepositoryModule {
    @Provides
    @PresenterScope
    MatchCountRemoteDataSource provideMatchCountRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        return new MatchCountRemoteDataSource(retrofitServiceCreator);
    }

    /**
     * Receives the data source binding above, so the graph builds or reuses the remote source
     * first.
     */
    @Provides
    @PresenterScope
    MatchCountRepository provideMatchCountRepository(MatchCountRemoteDataSource matchCountRemoteDataSource) {
        return new MatchCountRepository(matchCountRemoteDataSource);
    }
}
