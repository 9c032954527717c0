/*
 * Sends a sign-in request and applies its answer. submitForm builds the request body from the
 * credentials, a fixed source tag and the device's ANDROID_ID, runs the repository call on the
 * computation scheduler and handles the answer on the UI scheduler. On success it passes the
 * numeric client id to myGamesItemManager, subscribes to bonus notifications with the session id,
 * stores the client data and tells the view. Otherwise it reports an error to the view.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.content.ContentResolver;
import android.provider.Settings;

import com.velrovel.livescorekings.data.domain.network.request.SignInRequestBody;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;
import com.velrovel.livescorekings.data.local.UserLocal;
import com.velrovel.livescorekings.data.repository.SignInRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

public class SignInPresenter extends BonusSubPresenter implements SignInContract.Presenter {

    @Inject
    SignInRepository signInRepository;

    @Inject
    MyGamesItemManager myGamesItemManager;

    SignInContract.View mView;
    /**
     * Starts as an already-disposed handle, so calling dispose before any submit does nothing.
     */
    private Disposable request = Disposables.disposed();
    private static final String source = "ANDROID_APP";

    SignInPresenter(SignInContract.View view) {
        this.mView = view;
    }


    @Override
    public void submitForm(String email, String pass, ContentResolver cr) {

        String deviceId = Settings.Secure.getString(cr,
                Settings.Secure.ANDROID_ID);
        SignInRequestBody body = new SignInRequestBody(email, pass, source, deviceId);
        request = signInRepository.signIn(body)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(result -> {
                    // Status -1 is a refused sign-in. A failed request (status -100, no data) or a
                    // client id that is not a number ends in the error handler below.
                    if (result.getStatus() != -1) { //success sign in
                        Integer clientId = Integer.parseInt(result.getData().getClientId());
                        myGamesItemManager.execute(clientId);
                        subscribeOnBonusNotification(result.getData().getSessionId());
                        // The client data is saved in preferences and in UserLocal before the view
                        // is told, so whatever signIn opens can already read it.
                        sharedPreferencesUtils.write("client", result.getData(), true);
                        UserLocal.getInstance(sharedPreferencesUtils)
                                .upsert(result.getData());
                        mView.signIn();
                    } else {
                        mView.failedSignIn(result.getError().getMessage());
                    }
                }).subscribe(result -> { }, throwable -> mView.failedSignIn(loadTranslation().get("there_was_problem")));
    }

    @Override
    public void dispose() {
        request.dispose();
    }

}
