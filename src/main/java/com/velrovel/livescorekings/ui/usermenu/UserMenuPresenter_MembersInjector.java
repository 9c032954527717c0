/*
 * Fills UserMenuPresenter's injected fields from Dagger providers. The five base presenter fields
 * are set through BasePresenter_MembersInjector helpers. bonusRepository, lsMpnClient and
 * signOutRepository are assigned directly from a single get() call each. The presenter is built
 * elsewhere with its view and needs injectMembers before any method that uses these fields. The
 * provider order given to the constructor and to create must match the parameter lists.
 */
package com.velrovel.livescorekings.ui.usermenu;

import com.velrovel.livescorekings.BasePresenter_MembersInjector;
import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.data.repository.SignOutRepository;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMenuPresenter_MembersInjector implements MembersInjector<UserMenuPresenter> {
  /**
   * The providers are kept as fields, so the same injector can fill several presenter instances,
   * calling get() each time.
   */
  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  private final Provider<MyGamesListener> myGamesListenerProvider;

  private final Provider<LSClient> lsClientProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MatchCountRepository> matchCountRepositoryProvider;

  private final Provider<BonusRepository> bonusRepositoryProvider;

  private final Provider<LSMpnClient> lsMpnClientProvider;

  private final Provider<SignOutRepository> signOutRepositoryProvider;

  public UserMenuPresenter_MembersInjector(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<LSMpnClient> lsMpnClientProvider,
      Provider<SignOutRepository> signOutRepositoryProvider) {
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.myGamesListenerProvider = myGamesListenerProvider;
    this.lsClientProvider = lsClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.matchCountRepositoryProvider = matchCountRepositoryProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.lsMpnClientProvider = lsMpnClientProvider;
    this.signOutRepositoryProvider = signOutRepositoryProvider;
  }

  /**
   * Static factory with the same parameters in the same order as the constructor; it returns the
   * injector through the MembersInjector interface.
   */
  public static MembersInjector<UserMenuPresenter> create(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<LSMpnClient> lsMpnClientProvider,
      Provider<SignOutRepository> signOutRepositoryProvider) {
    return new UserMenuPresenter_MembersInjector(
        sharedPreferencesUtilsProvider,
        myGamesListenerProvider,
        lsClientProvider,
        schedulerProvider,
        matchCountRepositoryProvider,
        bonusRepositoryProvider,
        lsMpnClientProvider,
        signOutRepositoryProvider);
  }

  @Override
  public void injectMembers(UserMenuPresenter instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled first, then the subclass fields below.
    BasePresenter_MembersInjector.injectSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider);
    BasePresenter_MembersInjector.injectMyGamesListener(instance, myGamesListenerProvider);
    BasePresenter_MembersInjector.injectLsClient(instance, lsClientProvider);
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider);
    BasePresenter_MembersInjector.injectMatchCountRepository(instance, matchCountRepositoryProvider);
    // These three fields are assigned directly on the instance instead of through a helper method.
    instance.bonusRepository = bonusRepositoryProvider.get();
    instance.lsMpnClient = lsMpnClientProvider.get();
    instance.signOutRepository = signOutRepositoryProvider.get();
  }

  /**
   * Sets only signOutRepository, so a caller can inject this one field without the rest.
   */
  public static void injectSignOutRepository(UserMenuPresenter instance,
      Provider<SignOutRepository> signOutRepositoryProvider) {
    instance.signOutRepository = signOutRepositoryProvider.get();
  }
}
