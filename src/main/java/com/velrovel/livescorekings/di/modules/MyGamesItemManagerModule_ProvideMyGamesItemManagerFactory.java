/*
 * Supplies a MyGamesItemManager from two inputs, a MyGamesListener and an LSClient, each pulled
 * from its own provider. Both are passed to the module's provideMyGamesItemManager. create
 * packages the module with both providers, get assembles the manager on demand, and the static
 * proxy takes arguments that are already built.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyGamesItemManagerModule_ProvideMyGamesItemManagerFactory implements Factory<MyGamesItemManager> {
  private final MyGamesItemManagerModule module;

  private final Provider<MyGamesListener> listenerProvider;

  private final Provider<LSClient> lsClientProvider;

  public MyGamesItemManagerModule_ProvideMyGamesItemManagerFactory(
      MyGamesItemManagerModule module,
      Provider<MyGamesListener> listenerProvider,
      Provider<LSClient> lsClientProvider) {
    this.module = module;
    this.listenerProvider = listenerProvider;
    this.lsClientProvider = lsClientProvider;
  }

  @Override
  public MyGamesItemManager get() {
    // Java evaluates arguments left to right, so the listener is fetched before the LSClient. If
    // either provider throws, the module method never runs. A null manager raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMyGamesItemManager(listenerProvider.get(), lsClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyGamesItemManager> create(
      MyGamesItemManagerModule module,
      Provider<MyGamesListener> listenerProvider,
      Provider<LSClient> lsClientProvider) {
    return new MyGamesItemManagerModule_ProvideMyGamesItemManagerFactory(
        module, listenerProvider, lsClientProvider);
  }

  /** Proxies {@link MyGamesItemManagerModule#provideMyGamesItemManager(MyGamesListener, LSClient)}. */
  public static MyGamesItemManager proxyProvideMyGamesItemManager(
      MyGamesItemManagerModule instance, MyGamesListener myGamesListener, LSClient lsClient) {
    return instance.provideMyGamesItemManager(myGamesListener, lsClient);
  }
}
