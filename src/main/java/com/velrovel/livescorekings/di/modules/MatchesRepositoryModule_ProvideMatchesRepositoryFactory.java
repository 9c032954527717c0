/*
 * Supplies a MatchesRepository by drawing a MatchesRemoteDataSource from its provider and handing
 * it to the module's provideMatchesRepository. This is the second step of the matches chain, so
 * the data source binding must be resolvable for get to work. The static proxy skips the provider
 * when the caller already holds a data source.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.MatchesRemoteDataSource;
import com.velrovel.livescorekings.data.repository.MatchesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatchesRepositoryModule_ProvideMatchesRepositoryFactory implements Factory<MatchesRepository> {
  private final MatchesRepositoryModule module;

  private final Provider<MatchesRemoteDataSource> matchesRemoteDataSourceProvider;

  public MatchesRepositoryModule_ProvideMatchesRepositoryFactory(
      MatchesRepositoryModule module,
      Provider<MatchesRemoteDataSource> matchesRemoteDataSourceProvider) {
    this.module = module;
    this.matchesRemoteDataSourceProvider = matchesRemoteDataSourceProvider;
  }

  @Override
  public MatchesRepository get() {
    // Every call asks the provider again and builds through the module again. A null repository
    // raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMatchesRepository(matchesRemoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchesRepository> create(
      MatchesRepositoryModule module,
      Provider<MatchesRemoteDataSource> matchesRemoteDataSourceProvider) {
    return new MatchesRepositoryModule_ProvideMatchesRepositoryFactory(
        module, matchesRemoteDataSourceProvider);
  }

  /** Proxies {@link MatchesRepositoryModule#provideMatchesRepository(MatchesRemoteDataSource)}. */
  public static MatchesRepository proxyProvideMatchesRepository(
      MatchesRepositoryModule instance, MatchesRemoteDataSource matchesRemoteDataSource) {
    return instance.provideMatchesRepository(matchesRemoteDataSource);
  }
}
