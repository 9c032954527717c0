package com.velrovel.livescorekings.ui.splash;

import java.util.Map;

/**
 * Contract between the splash screen and the presenter that loads init data.
 */
public interface InitContract {

    interface View {
        void showToast(String msg);

        boolean isNetworkAvailable();

        void onInitDataLoad(Map<String, String> forceUpdateData);
    }

    interface Presenter {
        void init();

        /**
         * Drops the answer of an init request still on its way.
         */
        void dispose();

        void bonusInit();

        void subscribeOnMyGames();
    }
}
