package com.velrovel.livescorekings.ui.usermenu;

import android.os.Handler;

import com.velrovel.livescorekings.BasePresenter;
import com.velrovel.livescorekings.data.domain.network.request.SignUpRequestBody;
import com.velrovel.livescorekings.data.repository.SignUpRepository;

import javax.inject.Inject;

public class SignUpPresenter extends BasePresenter implements SignUpContract.Presenter {
    private Runnable myRunnable;
    private final Handler myHandler = new Handler();
    private SignUpContract.View mView;
    /**
     * Every sign-up request carries the same fixed source and type.
     */
    private static final String source = "ANDROID_APP";
    private static final String type = "REGULAR";

    @Inject
    SignUpRepository signUpRepository;

    SignUpPresenter(SignUpContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void signUp(String e, String p) {
        SignUpRequestBody mBody = new SignUpRequestBody(e, p, source, type);
        // The call runs on the computation scheduler, and results arrive on the UI thread so the
        // view can touch its widgets.
        signUpRepository.signUp(mBody)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(resp -> {
                    // Only status -1 is treated as failure. Every other status counts as success.
                    if (resp.getStatus() != -1) {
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
    }
}
