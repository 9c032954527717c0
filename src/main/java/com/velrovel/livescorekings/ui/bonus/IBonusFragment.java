/*
 * Declares submitting a round page's predictions and running a Runnable through runTuskOnUiThread.
 */
package com.velrovel.livescorekings.ui.bonus;

public interface IBonusFragment {

    void submitPredictions(BonusRoundPage page);

    void runTuskOnUiThread(Runnable r);
}
