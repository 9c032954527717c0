/*
 * Supplies a StandingRemoteDataSource by taking a RetrofitServiceCreator from its provider and
 * passing it to the module's provideStandingRemoteDataSource. The module and provider are fixed at
 * construction, and create is the way to build the factory. get builds on demand, and the static
 * proxy calls the module with a creator the caller already holds.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.StandingRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StandingRepositoryModule_ProvideStandingRemoteDataSourceFactory implements Factory<StandingRemoteDataSource> {
  private final StandingRepositoryModule module;

  private final Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider;

  public StandingRepositoryModule_ProvideStandingRemoteDataSourceFactory(
      StandingRepositoryModule module,
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
    this.module = module;
    this.retrofitServiceCreatorProvider = retrofitServiceCreatorProvider;
  }

  @Override
  public StandingRemoteDataSource get() {
    // The creator is requested on every call, and the module method runs again each time. A null
    // result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideStandingRemoteDataSource(retrofitServiceCreatorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StandingRemoteDataSource> create(
      StandingRepositoryModule module,
      Provider<RetrofitServiceCreator> retrofitServiceCreatorProvider) {
    return new StandingRepositoryModule_ProvideStandingRemoteDataSourceFactory(
        module, retrofitServiceCreatorProvider);
  }

  /** Proxies {@link StandingRepositoryModule#provideStandingRemoteDataSource(RetrofitServiceCreator)}. */
  public static StandingRemoteDataSource proxyProvideStandingRemoteDataSource(
      StandingRepositoryModule instance, RetrofitServiceCreator retrofitServiceCreator) {
    return instance.provideStandingRemoteDataSource(retrofitServiceCreator);
  }
}
