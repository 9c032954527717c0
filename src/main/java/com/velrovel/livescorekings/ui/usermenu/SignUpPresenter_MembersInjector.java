/*
 * Fills the injected fields of a SignUpPresenter from six providers. Five of those fields are
 * declared by BasePresenter and are set through BasePresenter_MembersInjector; the sixth is the
 * presenter's own signUpRepository. The providers are fixed when the injector is built, through
 * the constructor or create, and each injectMembers call asks every provider for a new value. The
 * base fields are set before the subclass field.
 */
package com.velrovel.livescorekings.ui.usermenu;

import com.velrovel.livescorekings.BasePresenter_MembersInjector;
import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.data.repository.SignUpRepository;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpPresenter_MembersInjector implements MembersInjector<SignUpPresenter> {
    private final Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider;

    private final Provider<MyGamesListener> myGamesListenerProvider;

    private final Provider<LSClient> lsClientProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<MatchCountRepository> matchCountRepositoryProvider;

    private final Provider<SignUpRepository> signUpRepositoryProvider;

    /**
     * The providers are stored without being called; values are requested only when members are
     * injected.
     */
    public SignUpPresenter_MembersInjector(
            Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
            Provider<MyGamesListener> myGamesListenerProvider,
            Provider<LSClient> lsClientProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<MatchCountRepository> matchCountRepositoryProvider,
            Provider<SignUpRepository> signUpRepositoryProvider) {
        this.sharedPreferencesUtilsProvider = sharedPreferencesUtilsProvider;
        this.myGamesListenerProvider = myGamesListenerProvider;
        this.lsClientProvider = lsClientProvider;
        this.schedulerProvider = schedulerProvider;
        this.matchCountRepositoryProvider = matchCountRepositoryProvider;
        this.signUpRepositoryProvider = signUpRepositoryProvider;
    }

    /**
     * Returns a new injector over the given providers, typed as the MembersInjector interface.
     */
    public static MembersInjector<SignUpPresenter> create(
            Provider<SharedPreferencesUtils> sharedPreferencesUtilsProvider,
            Provider<MyGamesListener> myGamesListenerProvider,
            Provider<LSClient> lsClientProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<MatchCountRepository> matchCountRepositoryProvider,
            Provider<SignUpRepository> signUpRepositoryProvider) {
        return new SignUpPresenter_MembersInjector(
                sharedPreferencesUtilsProvider,
                myGamesListenerProvider,
                lsClientProvider,
                schedulerProvider,
                matchCountRepositoryProvider,
                signUpRepositoryProvider);
    }

    @Override
    public void injectMembers(SignUpPresenter instance) {
        // A null instance fails at once with a clear message, rather than with a
        // NullPointerException on a later field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectSharedPreferencesUtils(instance, sharedPreferencesUtilsProvider);
        BasePresenter_MembersInjector.injectMyGamesListener(instance, myGamesListenerProvider);
        BasePresenter_MembersInjector.injectLsClient(instance, lsClientProvider);
        BasePresenter_MembersInjector.injectSchedulerProvider(instance, schedulerProvider);
        BasePresenter_MembersInjector.injectMatchCountRepository(instance, matchCountRepositoryProvider);
        // Direct assignment works because signUpRepository in SignUpPresenter has package access
        // and both classes are in the same package.
        instance.signUpRepository = signUpRepositoryProvider.get();
    }

    /**
     * This sets only the repository field, with a fresh value from the provider, and leaves the
     * base fields as they are.
     */
    public static void injectSignUpRepository(
            SignUpPresenter instance, Provider<SignUpRepository> signUpRepositoryProvider) {
        instance.signUpRepository = signUpRepositoryProvider.get();
    }
}
