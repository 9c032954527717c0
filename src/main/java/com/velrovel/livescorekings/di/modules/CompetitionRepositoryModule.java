/*
 * Wires the competitions data path. A CompetitionsRemoteDataSource is made from the
 * RetrofitServiceCreator, and a CompetitionsRepository is made from that data source. Both are
 * PresenterScope bindings, so each scoped component holds a single instance of each.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.CompetitionsRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.CompetitionsRepository;
import com.velrovel.livescorekings.di.scopes.PresenterScope;

import dagger.Provides;

/**
 * Provides the {@link CompetitionsRepository} to the presentation layer.
 */
@dagger.Module
public class CompetitionRepositoryModule {
    @Provides
    @PresenterScope
    CompetitionsRemoteDataSource provideCompetitionsRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        return new CompetitionsRemoteDataSource(retrofitServiceCreator);
    }

    /**
     * Needs the data source binding above. The graph therefore resolves the remote source first,
     * and the repository receives that shared instance.
     */
    @Provides
    @PresenterScope
    CompetitionsRepository provideCompetitionsRepository(CompetitionsRemoteDataSource competitionsRemoteDataSource) {
        return new CompetitionsRepository(competitionsRemoteDataSource);
    }
}
