/*
 * Builds a sign-up request from the email, the password and two fixed values, sends it, and
 * reports the result to its view. The request runs on the computation scheduler and its response
 * is handled on the UI thread, where the view is updated. removeHandlerCallbacks disposes the
 * request.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.os.Handler;

import com.velrovel.livescorekings.BasePresenter;
import com.velrovel.livescorekings.data.domain.network.request.SignUpRequestBody;
import com.velrovel.livescorekings.data.repository.SignUpRepository;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

public class SignUpPresenter extends BasePresenter implements SignUpContract.Presenter {
    private Runnable myRunnable;
    private final Handler myHandler = new Handler();
    private SignUpContract.View mView;
    /**
     * This starts as an already disposed Disposable, so removeHandlerCallbacks can dispose it
     * without a null check even before any sign-up has begun; each signUp replaces it with the new
     * subscription.
     */
    private Disposable request = Disposables.disposed();
    private static final String source = "ANDROID_APP";
    private static final String type = "REGULAR";

    @Inject
    SignUpRepository signUpRepository;

    SignUpPresenter(SignUpContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void signUp(String email, String password) {
        SignUpRequestBody mBody = new SignUpRequestBody(email, password, source, type);
        // observeOn comes before doOnNext so that the view callbacks run on the UI thread. The
        // repository and scheduler provider must already be injected when this runs.
        request = signUpRepository.signUp(mBody)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(resp -> {
                    // Status -1 is the server's refusal and -100 a failed request. Every other
                    // status counts as success.
                    if (resp.getStatus() == IConstants.NO_NETWORK_ERROR_CODE) {
                        mView.signUpError(loadTranslation().get("register_error_second"));
                    } else if (resp.getStatus() != -1) {
                        mView.signUp();
                    } else {
                        mView.signUpError(resp.getError().getMessage());
                    }
                })
                .subscribe();
    }

    @Override
    public void removeHandlerCallbacks() {
        myHandler.removeCallbacks(myRunnable);
        request.dispose();
    }
}
