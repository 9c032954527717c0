/*
 * Supplies a MyGamesListener built from SharedPreferencesUtils and an LSClient, both taken from
 * providers and passed to the module's provideMyGamesListener. The factory keeps the module and
 * the two providers for its lifetime, and get builds the listener each time it is called. create
 * is the way to construct the factory, and the static proxy lets a caller pass already-built
 * arguments straight to the module method.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyGamesItemManagerModule_ProvideMyGamesListenerFactory implements Factory<MyGamesListener> {
  private final MyGamesItemManagerModule module;

  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  private final Provider<LSClient> lsClientProvider;

  public MyGamesItemManagerModule_ProvideMyGamesListenerFactory(
      MyGamesItemManagerModule module,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<LSClient> lsClientProvider) {
    this.module = module;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.lsClientProvider = lsClientProvider;
  }

  @Override
  public MyGamesListener get() {
    // The preferences helper is requested before the LSClient because arguments evaluate left to
    // right. Any exception from either provider propagates unchanged, and a null listener fails
    // with this message.
    return Preconditions.checkNotNull(
        module.provideMyGamesListener(sharedPreferencesUtilsProvider.get(), lsClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGamesListener> create(
      MyGamesItemManagerModule module,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<LSClient> lsClientProvider) {
    return new MyGamesItemManagerModule_ProvideMyGamesListenerFactory(
        module, sharedPreferencesUtilsProvider, lsClientProvider);
  }

  /** Proxies {@link MyGamesItemManagerModule#provideMyGamesListener(SharedPreferencesUtils, LSClient)}. */
  public static MyGamesListener proxyProvideMyGamesListener(
      MyGamesItemManagerModule instance,
      SharedPreferencesUtils sharedPreferencesUtils,
      LSClient lsClient) {
    return instance.provideMyGamesListener(sharedPreferencesUtils, lsClient);
  }
}
