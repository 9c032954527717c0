/*
 * Pairs a presenter that loads bonus predictions for a round id with a view that receives a map
 * from string keys to boolean states.
 */
package com.velrovel.livescorekings.ui.bonus;

import java.util.HashMap;

public interface BonusContract {
    interface Presenter {
        void loadBonusPredictions(String roundId);
    }

    interface View {
        void onBonusLoad(HashMap<String,Boolean> bonusStates);
    }

}
