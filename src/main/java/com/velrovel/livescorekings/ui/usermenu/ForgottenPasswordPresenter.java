/*
 * Sends a password recovery request for an email and turns the reply into a success or failure
 * call on the view. dispose drops a reply that is still pending.
 */
package com.velrovel.livescorekings.ui.usermenu;

import com.velrovel.livescorekings.BasePresenter;
import com.velrovel.livescorekings.data.domain.network.request.ForgottenPasswordRequestBody;
import com.velrovel.livescorekings.data.repository.ForgottenPasswordRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import javax.inject.Inject;

public class ForgottenPasswordPresenter extends BasePresenter implements ForgottenPasswordContract.Presenter {

    private ForgottenPasswordContract.View mView;
    /**
     * Starts as an already disposed handle, so dispose() before any request does nothing.
     */
    private Disposable request = Disposables.disposed();

    /**
     * Sent with every request as the source of the recovery.
     */
    private static final String SOURCE_FORGOTTEN_PASS = "live_score_kings";

    @Inject
    ForgottenPasswordRepository forgottenPasswordRepository;

    ForgottenPasswordPresenter(ForgottenPasswordContract.View view) {
        this.mView = view;
    }

    @Override
    public void forgottenPassword(String email) {
        ForgottenPasswordRequestBody forgottenPasswordRequestBody = new ForgottenPasswordRequestBody(email, SOURCE_FORGOTTEN_PASS);
        // The request runs on the computation scheduler, and the reply is handled on the UI
        // thread, where the view is touched. Each call replaces request, so dispose() reaches only
        // the latest one.
        request = forgottenPasswordRepository.forgottenPssword(forgottenPasswordRequestBody)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(forgottenPasswordResponse -> {
                    // Success needs both a status other than -1 and data true. Anything else,
                    // including a failed request with no data, shows the error block.
                    if(forgottenPasswordResponse.getStatus() != -1 && Boolean.TRUE.equals(forgottenPasswordResponse.isData())) {
                        mView.successRecoveryPass();
                    } else {
                        mView.failedRecoveryPass();
                    }
                })
                .subscribe();
    }

    @Override
    public void dispose() {
        request.dispose();
    }
}
