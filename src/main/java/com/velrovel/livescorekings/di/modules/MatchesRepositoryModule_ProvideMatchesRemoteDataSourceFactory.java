/*
 * Supplies a MatchesRemoteDataSource by taking a RetrofitServiceCreator from its provider and
 * passing it to the module method that wraps it. The factory holds the module and the provider for
 * its whole life. create is the usual way to build it, and the static proxy calls the module
 * method with objects the caller already has.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.MatchesRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatchesRepositoryModule_ProvideMatchesRemoteDataSourceFactory implements Factory<MatchesRemoteDataSource> {
  private final MatchesRepositoryModule module;

  private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  public MatchesRepositoryModule_ProvideMatchesRemoteDataSourceFactory(
      MatchesRepositoryModule module,
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
    this.module = module;
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
  }

  @Override
  public MatchesRemoteDataSource get() {
    // Each call fetches the creator first and then runs the module method. A null from the module
    // stops here with a NullPointerException instead of flowing on to whatever depends on this
    // binding.
    return Preconditions.checkNotNull(
        module.provideMatchesRemoteDataSource(retrofitServiceCreatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchesRemoteDataSource> create(
      MatchesRepositoryModule module,
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
    return new MatchesRepositoryModule_ProvideMatchesRemoteDataSourceFactory(
        module, retrofitServiceCreatorProvider);
  }

  /** Proxies {@link MatchesRepositoryModule#provideMatchesRemoteDataSource(RetrofitServiceCreator)}. */
  public static MatchesRemoteDataSource proxyProvideMatchesRemoteDataSource(
      MatchesRepositoryModule instance, RetrofitServiceCreator retrofitServiceCreator) {
    return instance.provideMatchesRemoteDataSource(retrofitServiceCreator);
  }
}
