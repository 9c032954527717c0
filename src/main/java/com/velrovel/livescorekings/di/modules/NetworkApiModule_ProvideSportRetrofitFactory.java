/*
 * Supplies Retrofit through Dagger by asking NetworkApiModule to build it around an OkHttpClient.
 * get pulls a client from the provider, passes it to provideSportRetrofit and throws if the result
 * is null. The static proxy takes the client as an argument and skips both the provider and the
 * null check.
 */
package com.velrovel.livescorekings.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the Retrofit instance around the OkHttpClient that httpClientProvider supplies on each
 * get().
 */
public final class NetworkApiModule_ProvideSportRetrofitFactory implements Factory<Retrofit> {
  private final NetworkApiModule module;

  /**
   * A Provider, so the client is fetched when get runs, not when the factory is made.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkApiModule_ProvideSportRetrofitFactory(
      NetworkApiModule module, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched first because provideSportRetrofit needs it as its argument.
    return Preconditions.checkNotNull(
        module.provideSportRetrofit(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkApiModule module, Provider<OkHttpClient> httpClientProvider) {
    return new NetworkApiModule_ProvideSportRetrofitFactory(module, httpClientProvider);
  }

  /** Proxies {@link NetworkApiModule#provideSportRetrofit(OkHttpClient)}. */
  public static Retrofit proxyProvideSportRetrofit(NetworkApiModule instance, OkHttpClient httpClient) {
    return instance.provideSportRetrofit(httpClient);
  }
}
