/*
 * Wraps NetworkApiModule.provideHttpLoggingInterceptor in a Dagger Factory. create builds the
 * factory around a module, get asks the module on each call and throws if it returns null, and the
 * static proxy skips the factory and the null check.
 */
package com.velrovel.livescorekings.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Hands out the logging interceptor from the module on each get().
 */
public final class NetworkApiModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkApiModule module;

  public NetworkApiModule_ProvideHttpLoggingInterceptorFactory(NetworkApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Whether each call yields a new interceptor is up to the module, not this class.
    return Preconditions.checkNotNull(
        module.provideHttpLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor> create(NetworkApiModule module) {
    return new NetworkApiModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  /** Proxies {@link NetworkApiModule#provideHttpLoggingInterceptor()}. */
  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(NetworkApiModule instance) {
    // Unlike get, this returns whatever the module gives, null included.
    return instance.provideHttpLoggingInterceptor();
  }
}
