/*
 * Dagger injector that fills a SignInPresenter's @Inject fields from nine providers. injectMembers
 * first hands the five base presenter fields to BasePresenter_MembersInjector, then sets
 * bonusRepository, lsMpnClient, signInRepository and myGamesItemManager directly. get is called on
 * each provider once per injection, so whether instances are shared depends on the component's
 * scoping. The static inject methods let a caller set a single field.
 */
package com.velrovel.livescorekings.ui.usermenu;

import com.velrovel.livescorekings.BasePresenter_MembersInjector;
import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.data.repository.SignInRepository;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInPresenter_MembersInjector implements MembersInjector<SignInPresenter> {
  /**
   * There is one provider per injected field. The constructor and create take them in the same
   * order, with the base presenter fields first.
   */
  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  private final Provider<MyGamesListener> myGamesListenerProvider;

  private final Provider<LSClient> lsClientProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MatchCountRepository> matchCountRepositoryProvider;

  private final Provider<BonusRepository> bonusRepositoryProvider;

  private final Provider<LSMpnClient> lsMpnClientProvider;

  private final Provider<SignInRepository> signInRepositoryProvider;

  private final Provider<MyGamesItemManager> myGamesItemManagerProvider;

  public SignInPresenter_MembersInjector(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<LSMpnClient> lsMpnClientProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<MyGamesItemManager> myGamesItemManagerProvider) {
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.myGamesListenerProvider = myGamesListenerProvider;
    this.lsClientProvider = lsClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.matchCountRepositoryProvider = matchCountRepositoryProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.lsMpnClientProvider = lsMpnClientProvider;
    this.signInRepositoryProvider = signInRepositoryProvider;
    this.myGamesItemManagerProvider = myGamesItemManagerProvider;
  }

  /**
   * Returns a new injector on each call, with no caching.
   */
  public static MembersInjector<SignInPresenter> create(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<LSMpnClient> lsMpnClientProvider,
      Provider<SignInRepository> signInRepositoryProvider,
      Provider<MyGamesItemManager> myGamesItemManagerProvider) {
    return new SignInPresenter_MembersInjector(sharedPreferencesUtilsProvider, myGamesListenerProvider, lsClientProvider, schedulerProvider, matchCountRepositoryProvider, bonusRepositoryProvider, lsMpnClientProvider, signInRepositoryProvider, myGamesItemManagerProvider);
  }

  @Override
  public void injectMembers(SignInPresenter instance) {
    // Fails at once on null, with an explicit message, rather than at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on the base presenter are filled through that class's own injector helpers,
    // which each call get on the provider passed in.
    BasePresenter_MembersInjector.injectSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider);
    BasePresenter_MembersInjector.injectMyGamesListener(instance, myGamesListenerProvider);
    BasePresenter_MembersInjector.injectLsClient(instance, lsClientProvider);
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider);
    BasePresenter_MembersInjector.injectMatchCountRepository(instance, matchCountRepositoryProvider);
    // These two fields are assigned directly on the instance, so they must be accessible from this
    // package.
    instance.bonusRepository = bonusRepositoryProvider.get();
    instance.lsMpnClient = lsMpnClientProvider.get();
    // signInRepository and myGamesItemManager are the fields SignInPresenter itself marks @Inject,
    // and submitForm needs both.
    instance.signInRepository = signInRepositoryProvider.get();
    instance.myGamesItemManager = myGamesItemManagerProvider.get();
  }

  /**
   * Sets only signInRepository and leaves every other field untouched.
   */
  public static void injectSignInRepository(SignInPresenter instance,
      Provider<SignInRepository> signInRepositoryProvider) {
    instance.signInRepository = signInRepositoryProvider.get();
  }

  /**
   * Sets only myGamesItemManager, from one get on its provider.
   */
  public static void injectMyGamesItemManager(SignInPresenter instance,
      Provider<MyGamesItemManager> myGamesItemManagerProvider) {
    instance.myGamesItemManager = myGamesItemManagerProvider.get();
  }
}
