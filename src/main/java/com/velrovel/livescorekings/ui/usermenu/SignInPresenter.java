package com.velrovel.livescorekings.ui.usermenu;

import android.content.ContentResolver;
import android.provider.Settings;

import com.velrovel.livescorekings.data.domain.network.request.SignInRequestBody;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;
import com.velrovel.livescorekings.data.local.UserLocal;
import com.velrovel.livescorekings.data.repository.SignInRepository;

import javax.inject.Inject;

public class SignInPresenter extends BonusSubPresenter implements SignInContract.Presenter {

    @Inject
    SignInRepository signInRepository;

    @Inject
    MyGamesItemManager myGamesItemManager;

    SignInContract.View mView;
    /**
     * Sent with every sign-in request as the source value.
     */
    private static final String source = "ANDROID_APP";

    SignInPresenter(SignInContract.View view) {
        this.mView = view;
    }


    @Override
    public void submitForm(String email, String pass, ContentResolver cr) {

        // ANDROID_ID is the per-device id sent alongside the credentials.
        String deviceId = Settings.Secure.getString(cr,
                Settings.Secure.ANDROID_ID);
        SignInRequestBody body = new SignInRequestBody(email, pass, source, deviceId);
        signInRepository.signIn(body)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(result -> {
                    // Only status -1 counts as failure; any other status is treated as success.
                    if (result.getStatus() != -1) { //success sign in
                        // The client id arrives as a string and must parse as an int.
                        Integer clientId = Integer.parseInt(result.getData().getClientId());
                        myGamesItemManager.execute(clientId);
                        subscribeOnBonusNotification(result.getData().getSessionId());
                        // The view is notified last, after the subscriptions have started and the
                        // client data is stored.
                        sharedPreferencesUtils.write("client", result.getData(), true);
                        UserLocal.getInstance(sharedPreferencesUtils)
                                .upsert(result.getData());
                        mView.signIn();
                    } else {
                        mView.failedSignIn(result.getError().getMessage());
                    }
                }).subscribe();
    }

}
