/*
 * Fills the injected fields of a ForgottenPasswordPresenter from javax.inject providers. create
 * and the constructor only store the six providers. injectMembers hands the five BasePresenter
 * fields to BasePresenter_MembersInjector, then sets forgottenPasswordRepository from its
 * provider. injectForgottenPasswordRepository sets that one field alone. forgottenPassword needs
 * the repository and the scheduler fields set through here, so injection has to come before it.
 */
package com.velrovel.livescorekings.ui.usermenu;

import com.velrovel.livescorekings.BasePresenter_MembersInjector;
import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.repository.ForgottenPasswordRepository;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgottenPasswordPresenter_MembersInjector implements MembersInjector<ForgottenPasswordPresenter> {
  /**
   * Providers are kept rather than their values, so every injectMembers call asks them again.
   */
  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  private final Provider<MyGamesListener> myGamesListenerProvider;

  private final Provider<LSClient> lsClientProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MatchCountRepository> matchCountRepositoryProvider;

  private final Provider<ForgottenPasswordRepository> forgottenPasswordRepositoryProvider;

  public ForgottenPasswordPresenter_MembersInjector(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider,
      Provider<ForgottenPasswordRepository> forgottenPasswordRepositoryProvider) {
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.myGamesListenerProvider = myGamesListenerProvider;
    this.lsClientProvider = lsClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.matchCountRepositoryProvider = matchCountRepositoryProvider;
    this.forgottenPasswordRepositoryProvider = forgottenPasswordRepositoryProvider;
  }

  /**
   * Returns a new injector over the same six providers and does nothing else.
   */
  public static MembersInjector<ForgottenPasswordPresenter> create(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider,
      Provider<ForgottenPasswordRepository> forgottenPasswordRepositoryProvider) {
    return new ForgottenPasswordPresenter_MembersInjector(
        sharedPreferencesUtilsProvider,
        myGamesListenerProvider,
        lsClientProvider,
        schedulerProvider,
        matchCountRepositoryProvider,
        forgottenPasswordRepositoryProvider);
  }

  @Override
  public void injectMembers(ForgottenPasswordPresenter instance) {
    // A null instance fails at once, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectSharedPreferencesUtils(
        instance, sharedPreferencesUtilsProvider);
    BasePresenter_MembersInjector.injectMyGamesListener(instance, myGamesListenerProvider);
    BasePresenter_MembersInjector.injectLsClient(instance, lsClientProvider);
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider);
    BasePresenter_MembersInjector.injectMatchCountRepository(instance, matchCountRepositoryProvider);
    // The field is package-private, so this injector has to live in the same package as the
    // presenter.
    instance.forgottenPasswordRepository = forgottenPasswordRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null. A null instance throws
   * NullPointerException on the write.
   */
  public static void injectForgottenPasswordRepository(
      ForgottenPasswordPresenter instance,
      Provider<ForgottenPasswordRepository> forgottenPasswordRepositoryProvider) {
    instance.forgottenPasswordRepository = forgottenPasswordRepositoryProvider.get();
  }
}
