package com.velrovel.livescorekings.ui.usermenu;

/**
 * Roles for the forgotten-password screen, split into view and presenter.
 */
public interface ForgottenPasswordContract {
    interface View{

        void successRecoveryPass();

        void failedRecoveryPass();

        void showToast(String message);

        boolean isNetworkAvailable();
    }

    interface Presenter{

        void forgottenPassword(String email);

        /**
         * Drops the answer of a request still on its way.
         */
        void dispose();

    }
}
