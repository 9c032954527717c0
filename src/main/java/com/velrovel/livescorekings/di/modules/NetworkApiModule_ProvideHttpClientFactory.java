/*
 * Supplies the OkHttpClient by pulling a HeaderInterceptor and an HttpLoggingInterceptor from
 * their providers. Both are passed to the module's provideHttpClient, which installs them in that
 * order. The factory keeps the module and both providers, get assembles a client on each call, and
 * create builds the factory. The static proxy accepts interceptors the caller already holds.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.config.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkApiModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkApiModule module;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public NetworkApiModule_ProvideHttpClientFactory(
      NetworkApiModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The header interceptor is fetched before the logging interceptor, since Java evaluates
    // arguments left to right. A failure in either provider stops the build, and a null client
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideHttpClient(
            headerInterceptorProvider.get(), httpLoggingInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkApiModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new NetworkApiModule_ProvideHttpClientFactory(
        module, headerInterceptorProvider, httpLoggingInterceptorProvider);
  }

  /** Proxies {@link NetworkApiModule#provideHttpClient(HeaderInterceptor, HttpLoggingInterceptor)}. */
  public static OkHttpClient proxyProvideHttpClient(
      NetworkApiModule instance,
      HeaderInterceptor headerInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    return instance.provideHttpClient(headerInterceptor, httpLoggingInterceptor);
  }
}
