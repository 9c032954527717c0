/*
 * Keeps one provider for each injected field of BasePresenter and asks the providers for values
 * only when injection runs, not when the injector is built. injectMembers fills all five fields in
 * declaration order from the stored providers. create only wraps the constructor. The static
 * inject methods set a single field from a provider passed in, with no injector instance needed.
 * Whether a get call yields a shared or a new object depends on the binding behind the provider.
 */
package com.velrovel.livescorekings;

import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of BasePresenter from the given providers. The presenter subclasses'
 * injectors call the static methods below for the inherited fields.
 */
public final class BasePresenter_MembersInjector implements MembersInjector<BasePresenter> {
  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  private final Provider<MyGamesListener> myGamesListenerProvider;

  private final Provider<LSClient> lsClientProvider;

  /**
   * Holds a Provider of SchedulerProvider. It carries the presenter field's own name, so it lacks
   * the Provider suffix the other fields add.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MatchCountRepository> matchCountRepositoryProvider;

  public BasePresenter_MembersInjector(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider) {
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.myGamesListenerProvider = myGamesListenerProvider;
    this.lsClientProvider = lsClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.matchCountRepositoryProvider = matchCountRepositoryProvider;
  }

  public static MembersInjector<BasePresenter> create(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider) {
    return new BasePresenter_MembersInjector(
        sharedPreferencesUtilsProvider,
        myGamesListenerProvider,
        lsClientProvider,
        schedulerProvider,
        matchCountRepositoryProvider);
  }

  @Override
  public void injectMembers(BasePresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call pulls fresh values from the providers, so injecting two presenters asks every
    // provider twice.
    instance.sharedPreferencesUtils = sharedPreferencesUtilsProvider.get();
    instance.myGamesListener = myGamesListenerProvider.get();
    instance.lsClient = lsClientProvider.get();
    instance.schedulerProvider = schedulerProvider.get();
    instance.matchCountRepository = matchCountRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these static methods do not check for a null instance. A null instance
   * fails on the field write, after the provider has already been asked.
   */
  public static void injectSharedPreferencesUtils(
      BasePresenter instance, Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    instance.sharedPreferencesUtils = sharedPreferencesUtilsProvider.get();
  }

  public static void injectMyGamesListener(
      BasePresenter instance, Provider<MyGamesListener> myGamesListenerProvider) {
    instance.myGamesListener = myGamesListenerProvider.get();
  }

  public static void injectLsClient(BasePresenter instance, Provider<LSClient> lsClientProvider) {
    instance.lsClient = lsClientProvider.get();
  }

  public static void injectSchedulerProvider(
      BasePresenter instance, Provider<SchedulerProvider> schedulerProvider) {
    instance.schedulerProvider = schedulerProvider.get();
  }

  public static void injectMatchCountRepository(
      BasePresenter instance, Provider<MatchCountRepository> matchCountRepositoryProvider) {
    instance.matchCountRepository = matchCountRepositoryProvider.get();
  }
}
