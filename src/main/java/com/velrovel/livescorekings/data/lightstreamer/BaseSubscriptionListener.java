/*
 * Abstract Lightstreamer SubscriptionListener that implements every lifecycle, snapshot and error
 * callback by logging only, leaving onItemUpdate to subclasses. Subclasses receive a callback and
 * a list of positions at construction and use them to turn Lightstreamer item positions into
 * caller positions before forwarding each update. Second-level command events and lost updates are
 * logged at the wtf level because nothing here handles them.
 */
package com.velrovel.livescorekings.data.lightstreamer;

import android.util.Log;

import com.lightstreamer.client.ItemUpdate;
import com.lightstreamer.client.Subscription;
import com.lightstreamer.client.SubscriptionListener;

import java.util.ArrayList;

/**
 * Base Lightstreamer Subscription Listener
 */

public abstract class BaseSubscriptionListener implements SubscriptionListener {

    private static final String TAG = "BaseSubscriptionListener";

    /**
     * Receives every forwarded update; subclasses call it from their onItemUpdate.
     */
    protected OnItemUpdateListener onItemUpdateListener;
    /**
     * Kept by reference, so later changes by the owner are seen here; entry i answers for
     * subscription item position i + 1.
     */
    protected ArrayList<Integer> stockItemPosition;

    public BaseSubscriptionListener(OnItemUpdateListener onItemUpdateListener, ArrayList<Integer> stockItemPosition) {
        this.onItemUpdateListener = onItemUpdateListener;
        this.stockItemPosition = stockItemPosition;
    }

    @Override
    public void onListenEnd(Subscription subscription) {
        Log.d(TAG, "Stop listening");
    }

    @Override
    public void onListenStart(Subscription subscription) {
        Log.d(TAG, "Start listening");
    }

    @Override
    public void onSubscription() {
        Log.v(TAG, "Subscribed");
    }

    @Override
    public void onSubscriptionError(int errorCode, String errorMsg) {
        Log.e(TAG, "Subscription error " + errorCode + ": " + errorMsg);
    }

    @Override
    public void onUnsubscription() {
        Log.v(TAG, "Unsubscribed");
    }

    @Override
    public void onRealMaxFrequency(String s) {
        Log.d(TAG, "Frequency is " + s);
    }

    /**
     * Only logs; nothing already passed to the callback is cleared.
     */
    @Override
    public void onClearSnapshot(String itemName, int itemPos) {
        Log.i(TAG, "clear snapshot call");

    }

    @Override
    public void onCommandSecondLevelItemLostUpdates(int lostUpdates, String key) {
        Log.wtf(TAG, "Not expecting 2nd level events");
    }

    @Override
    public void onCommandSecondLevelSubscriptionError(int code, String message, String key) {
        Log.wtf(TAG, "Not expecting 2nd level events");
    }

    @Override
    public void onEndOfSnapshot(String itemName, int itemPos) {
        Log.v(TAG, "Snapshot end for " + itemName);
    }

    /**
     * Lost updates are logged but not recovered, so the caller's view may lag until the next
     * update for that item.
     */
    @Override
    public void onItemLostUpdates(String s, int i, int i1) {
        Log.wtf(TAG, "Not expecting lost updates");

    }

    /**
     * Single-method callback that receives the raw update and the mapped position, allowing a
     * lambda.
     */
    @FunctionalInterface
    public interface OnItemUpdateListener {
        void itemUpdate(ItemUpdate itemUpdate, Integer position);
    }
}
