/*
 * Supplies a StandingRepository by drawing a StandingRemoteDataSource from its provider and
 * handing it to the module's provideStandingRepository. It is the second link of the standings
 * chain, so get succeeds only when the data source can be provided. The static proxy skips the
 * provider for callers that already hold a data source.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.StandingRemoteDataSource;
import com.velrovel.livescorekings.data.repository.StandingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandingRepositoryModule_ProvideStandingRepositoryFactory implements Factory<StandingRepository> {
  private final StandingRepositoryModule module;

  private final Provider<StandingRemoteDataSource> standingRemoteDataSourceProvider;

  public StandingRepositoryModule_ProvideStandingRepositoryFactory(
      StandingRepositoryModule module,
      Provider<StandingRemoteDataSource> standingRemoteDataSourceProvider) {
    this.module = module;
    this.standingRemoteDataSourceProvider = standingRemoteDataSourceProvider;
  }

  @Override
  public StandingRepository get() {
    // Nothing is cached here: each call fetches the data source again and rebuilds through the
    // module. A null repository raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideStandingRepository(standingRemoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StandingRepository> create(
      StandingRepositoryModule module,
      Provider<StandingRemoteDataSource> standingRemoteDataSourceProvider) {
    return new StandingRepositoryModule_ProvideStandingRepositoryFactory(
        module, standingRemoteDataSourceProvider);
  }

  /** Proxies {@link StandingRepositoryModule#provideStandingRepository(StandingRemoteDataSource)}. */
  public static StandingRepository proxyProvideStandingRepository(
      StandingRepositoryModule instance, StandingRemoteDataSource standingRemoteDataSource) {
    return instance.provideStandingRepository(standingRemoteDataSource);
  }
}
