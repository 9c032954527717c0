/*
 * Fills the injected fields of a BonusSubPresenter from javax.inject providers. create and the
 * constructor only store the seven providers. injectMembers hands the five BasePresenter fields to
 * BasePresenter_MembersInjector, then sets the two fields of BonusSubPresenter from their
 * providers. The static inject methods set one field each and can be called on their own. Nothing
 * is read from a provider before injection, so every injection asks the providers afresh.
 */
package com.velrovel.livescorekings.ui.usermenu;

import com.velrovel.livescorekings.BasePresenter_MembersInjector;
import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusSubPresenter_MembersInjector implements MembersInjector<BonusSubPresenter> {
  /**
   * Providers are held rather than their values. Whether a later injection gets a new object or
   * the same one depends on how each binding is scoped.
   */
  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  private final Provider<MyGamesListener> myGamesListenerProvider;

  private final Provider<LSClient> lsClientProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MatchCountRepository> matchCountRepositoryProvider;

  private final Provider<BonusRepository> bonusRepositoryProvider;

  private final Provider<LSMpnClient> lsMpnClientProvider;

  public BonusSubPresenter_MembersInjector(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<LSMpnClient> lsMpnClientProvider) {
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.myGamesListenerProvider = myGamesListenerProvider;
    this.lsClientProvider = lsClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.matchCountRepositoryProvider = matchCountRepositoryProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.lsMpnClientProvider = lsMpnClientProvider;
  }

  /**
   * Returns a new injector over the same seven providers and does nothing else.
   */
  public static MembersInjector<BonusSubPresenter> create(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<LSMpnClient> lsMpnClientProvider) {
    return new BonusSubPresenter_MembersInjector(
        sharedPreferencesUtilsProvider,
        myGamesListenerProvider,
        lsClientProvider,
        schedulerProvider,
        matchCountRepositoryProvider,
        bonusRepositoryProvider,
        lsMpnClientProvider);
  }

  @Override
  public void injectMembers(BonusSubPresenter instance) {
    // A null instance fails at once with a message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The BasePresenter fields go through that class's own injector, which is given the providers
    // themselves. The two fields of this class are set afterwards.
    BasePresenter_MembersInjector.injectSharedPreferencesUtils(
        instance, sharedPreferencesUtilsProvider);
    BasePresenter_MembersInjector.injectMyGamesListener(instance, myGamesListenerProvider);
    BasePresenter_MembersInjector.injectLsClient(instance, lsClientProvider);
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider);
    BasePresenter_MembersInjector.injectMatchCountRepository(instance, matchCountRepositoryProvider);
    // These writes reach package-private fields, so this class must stay in the same package as
    // BonusSubPresenter.
    instance.bonusRepository = bonusRepositoryProvider.get();
    instance.lsMpnClient = lsMpnClientProvider.get();
  }

  /**
   * Sets only bonusRepository. It has no null check on instance, so a null instance throws
   * NullPointerException on the field write.
   */
  public static void injectBonusRepository(
      BonusSubPresenter instance, Provider<BonusRepository> bonusRepositoryProvider) {
    instance.bonusRepository = bonusRepositoryProvider.get();
  }

  public static void injectLsMpnClient(
      BonusSubPresenter instance, Provider<LSMpnClient> lsMpnClientProvider) {
    instance.lsMpnClient = lsMpnClientProvider.get();
  }
}
