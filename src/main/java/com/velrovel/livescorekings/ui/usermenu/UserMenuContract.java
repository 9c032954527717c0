/*
 * Declares the user menu's view and presenter roles; UserMenuActivity fills the view side, and the
 * presenter signs out and reads, writes or toggles keyed values.
 */
package com.velrovel.livescorekings.ui.usermenu;

public interface UserMenuContract {

    public interface View {

        boolean isNetworkAvailable();

        void showToast(String message);

        void overlayVisibility(boolean visible);

        void signOut();

    }

    public interface Presenter {

        void signOut();

        <T> T loadData(String key, String defaultValue, Class<T> clazz);

        void writeData(String key, String value, boolean async);

        void toggleData(String key);
    }

}
