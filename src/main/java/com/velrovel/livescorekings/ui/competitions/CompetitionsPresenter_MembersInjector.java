/*
 * Fills the dependency fields of a CompetitionsPresenter from twelve Providers held since
 * construction. injectMembers rejects a null target first. It then hands five fields to the static
 * helpers of BasePresenter_MembersInjector and sets the other seven through this class's own
 * static inject methods. Each helper calls get() on its Provider only at injection time, so no
 * dependency is built when the injector itself is created. The per-field helpers are public and
 * static, so other code can set a single field without running the whole injection.
 */
package com.velrovel.livescorekings.ui.competitions;

import android.content.SharedPreferences;
import android.os.Handler;

import com.velrovel.livescorekings.BasePresenter_MembersInjector;
import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.data.repository.CompetitionsRepository;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.data.repository.MatchesRepository;
import com.velrovel.livescorekings.data.repository.StandingRepository;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for CompetitionsPresenter. It stores Providers rather than
 * instances, so each injectMembers call asks every Provider again. Whether that returns a shared
 * or a new object depends on how the Provider is scoped.
 */
public final class CompetitionsPresenter_MembersInjector
    implements MembersInjector<CompetitionsPresenter> {
  private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

  private final Provider<MyGamesListener> myGamesListenerProvider;

  private final Provider<LSClient> lsClientProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MatchCountRepository> matchCountRepositoryProvider;

  private final Provider<CompetitionsRepository> competitionsRepositoryProvider;

  private final Provider<MatchesRepository> matchesRepositoryProvider;

  private final Provider<StandingRepository> standingRepositoryProvider;

  /**
   * Supplies the Handler that injectMHandler writes into the presenter's mHandler field.
   */
  private final Provider<Handler> mHandlerProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<BonusRepository> bonusRepositoryProvider;

  private final Provider<LSMpnClient> lsMpnClientProvider;

  /**
   * Only stores the twelve Providers. Nothing is resolved here; every get() happens later inside
   * the inject methods.
   */
  public CompetitionsPresenter_MembersInjector(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider,
      Provider<CompetitionsRepository> competitionsRepositoryProvider,
      Provider<MatchesRepository> matchesRepositoryProvider,
      Provider<StandingRepository> standingRepositoryProvider,
      Provider<Handler> mHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<LSMpnClient> lsMpnClientProvider) {
    this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
    this.myGamesListenerProvider = myGamesListenerProvider;
    this.lsClientProvider = lsClientProvider;
    this.schedulerProvider = schedulerProvider;
    this.matchCountRepositoryProvider = matchCountRepositoryProvider;
    this.competitionsRepositoryProvider = competitionsRepositoryProvider;
    this.matchesRepositoryProvider = matchesRepositoryProvider;
    this.standingRepositoryProvider = standingRepositoryProvider;
    this.mHandlerProvider = mHandlerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.bonusRepositoryProvider = bonusRepositoryProvider;
    this.lsMpnClientProvider = lsMpnClientProvider;
  }

  /**
   * Static factory with the same argument order as the constructor. Each parameter has a different
   * type argument, so two swapped arguments fail to compile instead of wiring the wrong
   * dependency.
   */
  public static MembersInjector<CompetitionsPresenter> create(
      Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
      Provider<MyGamesListener> myGamesListenerProvider,
      Provider<LSClient> lsClientProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MatchCountRepository> matchCountRepositoryProvider,
      Provider<CompetitionsRepository> competitionsRepositoryProvider,
      Provider<MatchesRepository> matchesRepositoryProvider,
      Provider<StandingRepository> standingRepositoryProvider,
      Provider<Handler> mHandlerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BonusRepository> bonusRepositoryProvider,
      Provider<LSMpnClient> lsMpnClientProvider) {
    return new CompetitionsPresenter_MembersInjector(
        sharedPreferencesUtilsProvider,
        myGamesListenerProvider,
        lsClientProvider,
        schedulerProvider,
        matchCountRepositoryProvider,
        competitionsRepositoryProvider,
        matchesRepositoryProvider,
        standingRepositoryProvider,
        mHandlerProvider,
        sharedPreferencesProvider,
        bonusRepositoryProvider,
        lsMpnClientProvider);
  }

  @Override
  public void injectMembers(CompetitionsPresenter instance) {
    // Fails before any field is written, so a null target never ends up half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The first five fields are declared on the base presenter, so the base class's injector sets
    // them. They are set before the seven fields specific to CompetitionsPresenter.
    BasePresenter_MembersInjector.injectSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider);
    BasePresenter_MembersInjector.injectMyGamesListener(instance, myGamesListenerProvider);
    BasePresenter_MembersInjector.injectLsClient(instance, lsClientProvider);
    BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider);
    BasePresenter_MembersInjector.injectMatchCountRepository(instance, matchCountRepositoryProvider);
    // The remaining seven fields belong to CompetitionsPresenter itself. Each helper resolves its
    // own Provider once and assigns the result directly.
    injectCompetitionsRepository(instance, competitionsRepositoryProvider);
    injectMatchesRepository(instance, matchesRepositoryProvider);
    injectStandingRepository(instance, standingRepositoryProvider);
    injectMHandler(instance, mHandlerProvider);
    injectSharedPreferences(instance, sharedPreferencesProvider);
    injectBonusRepository(instance, bonusRepositoryProvider);
    injectLsMpnClient(instance, lsMpnClientProvider);
  }

  /**
   * Assigns straight to the presenter's field, so the field must be visible from this package. A
   * null instance fails with a NullPointerException at the assignment, after get() has already
   * run.
   */
  public static void injectCompetitionsRepository(
      CompetitionsPresenter instance,
      Provider<CompetitionsRepository> competitionsRepositoryProvider) {
    instance.competitionsRepository = competitionsRepositoryProvider.get();
  }

  public static void injectMatchesRepository(
      CompetitionsPresenter instance, Provider<MatchesRepository> matchesRepositoryProvider) {
    instance.matchesRepository = matchesRepositoryProvider.get();
  }

  public static void injectStandingRepository(
      CompetitionsPresenter instance, Provider<StandingRepository> standingRepositoryProvider) {
    instance.standingRepository = standingRepositoryProvider.get();
  }

  /**
   * Resolves the Handler Provider and stores the result as the presenter's mHandler.
   */
  public static void injectMHandler(CompetitionsPresenter instance,
      Provider<Handler> mHandlerProvider) {
    instance.mHandler = mHandlerProvider.get();
  }

  public static void injectSharedPreferences(CompetitionsPresenter instance,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static void injectBonusRepository(CompetitionsPresenter instance,
      Provider<BonusRepository> bonusRepositoryProvider) {
    instance.bonusRepository = bonusRepositoryProvider.get();
  }

  /**
   * The last injected field. Nothing in injectMembers runs after this assignment.
   */
  public static void injectLsMpnClient(CompetitionsPresenter instance,
      Provider<LSMpnClient> lsMpnClientProvider) {
    instance.lsMpnClient = lsMpnClientProvider.get();
  }
}
