package com.velrovel.livescorekings.ui.usermenu;

import android.content.ContentResolver;

/**
 * Sign-in contract: the presenter submits credentials and the view shows the outcome.
 */
public interface SignInContract {
    interface Presenter {
        void submitForm(String email, String pass, ContentResolver cr);

        /**
         * Drops the answer of a sign-in still on its way.
         */
        void dispose();

    }

    interface View {
        void signIn();
        void failedSignIn(String errMessage);
        void showToast(String message);
        boolean isNetworkAvailable();
    }
}
