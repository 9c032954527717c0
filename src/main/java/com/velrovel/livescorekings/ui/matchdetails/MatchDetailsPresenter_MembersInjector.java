/*
 * Fills the fields of a MatchDetailsPresenter from Dagger providers after the presenter is
 * constructed. injectMembers first sets the five fields declared in BasePresenter through
 * BasePresenter_MembersInjector, then the presenter's four own @Inject fields, calling each
 * provider's get() at that moment. The static inject methods each set one presenter field. create
 * builds the injector from the same nine providers, in the same order as the constructor.
 */
package com.velrovel.livescorekings.ui.matchdetails;

import android.content.SharedPreferences;

import com.velrovel.livescorekings.BasePresenter_MembersInjector;
import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.data.repository.MatchesRepository;
import com.velrovel.livescorekings.data.repository.StandingRepository;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores providers rather than instances, so nothing is fetched until injectMembers runs, and each
 * injection gets whatever its provider yields at that time.
 */
public final class MatchDetailsPresenter_MembersInjector implements MembersInjector<MatchDetailsPresenter> {
    private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;
    private final Provider<MyGamesListener> myGamesListenerProvider;
    private final Provider<LSClient> lsClientProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<MatchCountRepository> matchCountRepositoryProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<MatchesRepository> matchesRepositoryProvider;
    private final Provider<StandingRepository> standingRepositoryProvider;
    private final Provider<LSMpnClient> lsMpnClientProvider;

    /**
     * Only stores the providers; none of them is called here.
     */
    public MatchDetailsPresenter_MembersInjector(Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
                                                 Provider<MyGamesListener> myGamesListenerProvider,
                                                 Provider<LSClient> lsClientProvider,
                                                 Provider<SchedulerProvider> schedulerProvider,
                                                 Provider<MatchCountRepository> matchCountRepositoryProvider,
                                                 Provider<SharedPreferences> sharedPreferencesProvider,
                                                 Provider<MatchesRepository> matchesRepositoryProvider,
                                                 Provider<StandingRepository> standingRepositoryProvider,
                                                 Provider<LSMpnClient> lsMpnClientProvider) {
        this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
        this.myGamesListenerProvider = myGamesListenerProvider;
        this.lsClientProvider = lsClientProvider;
        this.schedulerProvider = schedulerProvider;
        this.matchCountRepositoryProvider = matchCountRepositoryProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.matchesRepositoryProvider = matchesRepositoryProvider;

        this.standingRepositoryProvider = standingRepositoryProvider;
        this.lsMpnClientProvider = lsMpnClientProvider;
    }


    /**
     * Passes the arguments unchanged and in the same order to the constructor.
     */
    public static MembersInjector<MatchDetailsPresenter> create(Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
                                                                Provider<MyGamesListener> myGamesListenerProvider,
                                                                Provider<LSClient> lsClientProvider,
                                                                Provider<SchedulerProvider> schedulerProvider,
                                                                Provider<MatchCountRepository> matchCountRepositoryProvider,
                                                                Provider<SharedPreferences> sharedPreferencesProvider,
                                                                Provider<MatchesRepository> matchesRepositoryProvider,
                                                                Provider<StandingRepository> standingRepositoryProvider,
                                                                Provider<LSMpnClient> lsMpnClientProvider) {
        return new MatchDetailsPresenter_MembersInjector(sharedPreferencesUtilsProvider, myGamesListenerProvider,
                lsClientProvider, schedulerProvider, matchCountRepositoryProvider, sharedPreferencesProvider,
                matchesRepositoryProvider, standingRepositoryProvider, lsMpnClientProvider);
    }

    @Override
    public void injectMembers(MatchDetailsPresenter instance) {
        // A null presenter is refused with a NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fields come first. Their provider objects are passed on and resolved inside
        // BasePresenter_MembersInjector.
        BasePresenter_MembersInjector.injectSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider);
        BasePresenter_MembersInjector.injectMyGamesListener(instance, myGamesListenerProvider);
        BasePresenter_MembersInjector.injectLsClient(instance, lsClientProvider);
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider);
        BasePresenter_MembersInjector.injectMatchCountRepository(instance, matchCountRepositoryProvider);
        // Each get() runs once per injection here, so a provider that is not scoped can hand each
        // presenter a new instance.
        instance.sharedPreferences = sharedPreferencesProvider.get();
        instance.matchesRepository = matchesRepositoryProvider.get();
        instance.standingRepository = standingRepositoryProvider.get();
        instance.lsMpnClient = lsMpnClientProvider.get();
    }

    /**
     * Sets only sharedPreferences. attachMyGamesSPListener registers with whatever instance is in
     * this field when it is called.
     */
    public static void injectSharedPreferences(final MatchDetailsPresenter instance, final Provider<SharedPreferences> sharedPreferencesProvider) {
        instance.sharedPreferences = sharedPreferencesProvider.get();
    }

    /**
     * Like injectSharedPreferences, this method and the two after it each fetch one instance and
     * assign one field, leaving the other fields unchanged.
     */
    public static void injectMatchesRepository(final MatchDetailsPresenter instance, final Provider<MatchesRepository> matchesRepositoryProvider) {
        instance.matchesRepository = matchesRepositoryProvider.get();
    }

    public static void injectStandingRepository(final MatchDetailsPresenter instance, final Provider<StandingRepository> standingRepositoryProvider) {
        instance.standingRepository = standingRepositoryProvider.get();
    }

    public static void injectLsMpnClient(final MatchDetailsPresenter instance, final Provider<LSMpnClient> lsMpnClientProvider) {
        instance.lsMpnClient = lsMpnClientProvider.get();
    }
}
