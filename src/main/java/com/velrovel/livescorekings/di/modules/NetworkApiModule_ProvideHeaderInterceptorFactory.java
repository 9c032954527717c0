/*
 * Supplies a HeaderInterceptor by calling the module's provideHeaderInterceptor. That method needs
 * no inputs, so the factory holds only the module. get builds through the module, create wraps a
 * module in a factory, and the static proxy calls the module method directly.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.config.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkApiModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  private final NetworkApiModule module;

  public NetworkApiModule_ProvideHeaderInterceptorFactory(NetworkApiModule module) {
    this.module = module;
  }

  @Override
  public HeaderInterceptor get() {
    // A null interceptor fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideHeaderInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeaderInterceptor> create(NetworkApiModule module) {
    return new NetworkApiModule_ProvideHeaderInterceptorFactory(module);
  }

  /** Proxies {@link NetworkApiModule#provideHeaderInterceptor()}. */
  public static HeaderInterceptor proxyProvideHeaderInterceptor(NetworkApiModule instance) {
    return instance.provideHeaderInterceptor();
  }
}
