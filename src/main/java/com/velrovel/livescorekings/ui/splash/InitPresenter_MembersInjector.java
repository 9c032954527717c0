/*
 * Fills the five injected fields of an InitPresenter from Dagger providers. The providers are
 * stored once at construction, and each injection asks every provider for a value with get at that
 * moment, so whether instances are shared depends on how the providers are scoped. The static
 * methods set one field each, for callers that inject field by field.
 */
package com.velrovel.livescorekings.ui.splash;

import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.data.repository.InitRepository;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitPresenter_MembersInjector implements MembersInjector<InitPresenter> {
  /**
   * One provider per injected field of InitPresenter, kept for the injector's lifetime.
   */
  private final Provider<InitRepository> initRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MyGamesItemManager> myGamesItemManagerProvider;

  private final Provider<BonusRepository> bonusRepositoryProvider;

  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  public InitPresenter_MembersInjector(
      Provider<InitRepository> initRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MyGamesItemManager> myGamesItemManagerProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    this.initRepositoryProvider = initRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.myGamesItemManagerProvider = myGamesItemManagerProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and only wraps the constructor
   * call.
   */
  public static MembersInjector<InitPresenter> create(
      Provider<InitRepository> initRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MyGamesItemManager> myGamesItemManagerProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    return new InitPresenter_MembersInjector(
        initRepositoryProvider,
        schedulerProvider,
        myGamesItemManagerProvider,
        bonusRepositoryProvider,
        sharedPreferencesUtilsProvider);
  }

  @Override
  public void injectMembers(InitPresenter instance) {
    // A null instance is rejected before any provider is asked, so no provider's get runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, and each get call happens here, so a provider that
    // creates objects does so at injection time, not when the injector is built.
    instance.initRepository = initRepositoryProvider.get();
    instance.schedulerProvider = schedulerProvider.get();
    instance.myGamesItemManager = myGamesItemManagerProvider.get();
    instance.bonusRepository = bonusRepositoryProvider.get();
    instance.sharedPreferencesUtils = sharedPreferencesUtilsProvider.get();
  }

  /**
   * Each static injector reads its provider once and writes only its own field, leaving the other
   * four as they were.
   */
  public static void injectInitRepository(
      InitPresenter instance, Provider<InitRepository> initRepositoryProvider) {
    instance.initRepository = initRepositoryProvider.get();
  }

  public static void injectSchedulerProvider(
      InitPresenter instance, Provider<SchedulerProvider> schedulerProvider) {
    instance.schedulerProvider = schedulerProvider.get();
  }

  public static void injectMyGamesItemManager(
      InitPresenter instance, Provider<MyGamesItemManager> myGamesItemManagerProvider) {
    instance.myGamesItemManager = myGamesItemManagerProvider.get();
  }

  public static void injectBonusRepository(
      InitPresenter instance, Provider<BonusRepository> bonusRepositoryProvider) {
    instance.bonusRepository = bonusRepositoryProvider.get();
  }

  public static void injectSharedPreferencesUtils(
      InitPresenter instance, Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider) {
    instance.sharedPreferencesUtils = sharedPreferencesUtilsProvider.get();
  }
}
