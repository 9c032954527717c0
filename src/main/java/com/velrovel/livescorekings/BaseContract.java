package com.velrovel.livescorekings;

import com.velrovel.livescorekings.utils.sports.SportItem;

import java.util.List;
import java.util.Map;

/**
 * What every screen's presenter offers to the shared shell of BaseActivity: translations, the
 * footer tabs and the sport menu.
 */
public interface BaseContract {

    interface View {

        boolean isNetworkAvailable();

        void showToast(String message);
    }

    interface Presenter {

        /**
         * The server's translations, keyed by translation key.
         */
        Map<String, String> loadTranslation();

        /**
         * Opens footer tab 1 to 4 (competitions, live, my games, bonus).
         */
        void startBnvSelectedItem(int itemId);

        List<SportItem> loadLeftMenuSports();

        /**
         * Asks the server for each sport's live and all match counts, stores them with the
         * supported sports, then runs onRefreshed on the UI thread.
         */
        void refreshMatchCounts(Runnable onRefreshed);
    }
}
