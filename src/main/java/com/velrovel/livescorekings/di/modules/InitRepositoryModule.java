/*
 * Builds the init data path. The RetrofitServiceCreator feeds an InitRemoteDataSource, and that
 * source feeds an InitRepository. Both bindings are PresenterScope, so a component of that scope
 * reuses one instance of each.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.InitRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.InitRepository;
import com.velrovel.livescorekings.di.scopes.PresenterScope;

import dagger.Provides;

/**
 * Provides the {@link InitRepository} to the presentation layer.
 */
@dagger.Module
public class InitRepositoryModule {
    @Provides
    @PresenterScope
    InitRemoteDataSource provideInitRemoteDataSource(RetrofitServiceCreator retrofitServiceCreator) {
        return new InitRemoteDataSource(retrofitServiceCreator);
    }

    /**
     * Depends on the binding above, so the graph creates or reuses the remote source before this
     * repository.
     */
    @Provides
    @PresenterScope
    InitRepository provideInitRepository(InitRemoteDataSource initRemoteDataSource) {
        return new InitRepository(initRemoteDataSource);
    }
}
