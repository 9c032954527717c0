/*
 * Pairs the sign-up presenter, which sends the request and can cancel it, with the view that shows
 * the result.
 */
package com.velrovel.livescorekings.ui.usermenu;

public interface SignUpContract {

    interface Presenter {

        void signUp(String email, String password);

        void removeHandlerCallbacks();
    }

    interface View {
        void signUp();

        void signUpError(String error);

        boolean isNetworkAvailable();

        void showToast(String message);
    }
}
