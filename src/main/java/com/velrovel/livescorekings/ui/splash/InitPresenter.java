/*
 * Drives the splash screen's start-up work. It fetches init data and bonus data from repositories
 * on the computation scheduler, stores the results in shared preferences on the UI thread, and
 * passes a logged-in user's id to myGamesItemManager. Only the init request is kept in request, so
 * dispose cancels that one alone, and its result reaches the view as a map of force update values.
 * The injected fields must be filled before any public method is called.
 */
package com.velrovel.livescorekings.ui.splash;

import android.support.annotation.NonNull;

import com.velrovel.livescorekings.BuildConfig;
import com.velrovel.livescorekings.data.domain.network.response.LivescoreInit.LivescoreInitData;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusInitResponse;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;
import com.velrovel.livescorekings.data.local.UserLocal;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.data.repository.InitRepository;
import com.velrovel.livescorekings.utils.DateTime;
import com.velrovel.livescorekings.utils.IConstants;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@SuppressWarnings("CheckResult")
public class InitPresenter implements InitContract.Presenter {
    @Inject
    InitRepository initRepository;

    @Inject
    SchedulerProvider schedulerProvider;

    @Inject
    MyGamesItemManager myGamesItemManager;

    @Inject
    BonusRepository bonusRepository;

    @Inject
    SharedPreferencesUtils sharedPreferencesUtils;

    private InitContract.View mView;
    /**
     * Starts out already disposed, so calling dispose before init does nothing.
     */
    private Disposable request = Disposables.disposed();

    InitPresenter(@NonNull InitContract.View view) {
        mView = view;
    }

    @Override
    public void init() {
        // Each call replaces request, so dispose can cancel only the latest init subscription.
        request = initRepository.getInitData(DateTime.getLocalOffset())
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(initResponse -> {
                    // Defaults are written first and the server values next, and only after both
                    // does the view get the map, so they are stored before the view acts on it. An
                    // exception thrown in this block reaches the error handler and shows the
                    // failure toast.
                    checkDefaultData();
                    saveDataToSharePreferences(initResponse.getData());

                    mView.onInitDataLoad(getForceUpData(initResponse.getData()));
                })
                // A failed request (status -100, no data) ends here, with the splash left in place.
                .subscribe(initResponse -> { }, throwable -> mView.showToast(IConstants.FAILED_REQUEST_MESSAGE));
    }

    @Override
    public void dispose() {
        request.dispose();
    }

    @Override
    public void bonusInit() {
        // Not kept in request, so dispose leaves it running; a failure only prints its stack
        // trace.
        bonusRepository.getBonusInit()
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(this::saveDataToSharePreferences)
                .subscribe(bonusInitResponse -> { }, Throwable::printStackTrace);
    }

    @Override
    public void subscribeOnMyGames() {
        UserLocal user = UserLocal.getInstance(sharedPreferencesUtils);

        if (user.isLogIn()) {
            // The stored client id is parsed as an integer; an id that is not a number throws
            // NumberFormatException.
            Integer userId = Integer.parseInt(user.getClient().getClientId());
            myGamesItemManager.execute(userId);
        }
    }

    private void checkDefaultData () {
        // Writes "true" only when the key is absent, so a value already stored survives every
        // later launch.
        if (null == sharedPreferencesUtils.read("LSKGamesNotifications", null)) {
            sharedPreferencesUtils.write("LSKGamesNotifications", "true", false);
        }

        if (null == sharedPreferencesUtils.read("LSKBonusNotifications", null)) {
            sharedPreferencesUtils.write("LSKBonusNotifications", "true", false);
        }
    }

    private void saveDataToSharePreferences(LivescoreInitData livescoreInitData) {

        sharedPreferencesUtils.write("LSKSupportedSports", livescoreInitData.getSupportedSports(), true);
        sharedPreferencesUtils.write("LSKTranslations", livescoreInitData.getTranslation(), true);
        // These writes overwrite on every successful init, so each launch sets the current sport
        // back to 1 and the selected date to the value of DateTime.getCurrentDate().
        sharedPreferencesUtils.write("LSKCurrentSportId", 1, true);
        sharedPreferencesUtils.write("LSKCompSelectedDate", DateTime.getCurrentDate(), false);

        sharedPreferencesUtils.write("LSKOdds", livescoreInitData.getLsOdds(), true);
        sharedPreferencesUtils.write("LSKCountryCodeByIP", livescoreInitData.getCountryCodeByIP(), false);
        sharedPreferencesUtils.write("LSKLogo", livescoreInitData.getLogo(), true);
    }

    private void saveDataToSharePreferences(BonusInitResponse bonusInitResponse) {
        // Reads the markets of this app's game; an answer without that game throws
        // NullPointerException.
        List<String> supportedMarkets = bonusInitResponse.getData().getGames().get(BuildConfig.GAME_ID).getSupportedMarkets();

        sharedPreferencesUtils.write("LSKBonusInit", supportedMarkets, false);
    }

    private Map<String, String> getForceUpData(LivescoreInitData livescoreInitData) {
        // These keys are the ones SplashActivity reads: PlayStoreUrl for the store link,
        // MinSupportedVersion for the version check, and force_update_msg for the dialog text
        // taken from the translations.
        Map<String, String> forceUpdateData = new HashMap<>();
        forceUpdateData.put("PlayStoreUrl", livescoreInitData.getPlayStoreUrl());
        forceUpdateData.put("MinSupportedVersion", livescoreInitData.getMinSupportedVersion());
        forceUpdateData.put("force_update_msg",
                livescoreInitData.getTranslation().get("force_update_msg"));

        return forceUpdateData;
    }
}
