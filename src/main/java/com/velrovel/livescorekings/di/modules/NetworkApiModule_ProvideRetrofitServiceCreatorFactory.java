/*
 * Supplies the RetrofitServiceCreator by taking a Retrofit instance from its provider and passing
 * it to the module's provideRetrofitServiceCreator. get does this on each call, and create builds
 * the factory from a module and a provider. The static proxy accepts a Retrofit instance the
 * caller already has.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkApiModule_ProvideRetrofitServiceCreatorFactory implements Factory<RetrofitServiceCreator> {
  private final NetworkApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkApiModule_ProvideRetrofitServiceCreatorFactory(
      NetworkApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitServiceCreator get() {
    // The Retrofit provider is asked on every call. A null creator throws NullPointerException
    // here rather than reaching the remote data sources built from it.
    return Preconditions.checkNotNull(
        module.provideRetrofitServiceCreator(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitServiceCreator> create(
      NetworkApiModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkApiModule_ProvideRetrofitServiceCreatorFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkApiModule#provideRetrofitServiceCreator(Retrofit)}. */
  public static RetrofitServiceCreator proxyProvideRetrofitServiceCreator(
      NetworkApiModule instance, Retrofit sportRetrofit) {
    return instance.provideRetrofitServiceCreator(sportRetrofit);
  }
}
