/*
 * Stand-in for the Lightstreamer client's SubscriptionListener: receives the life cycle and the
 * item updates of one Subscription.
 */
package com.lightstreamer.client;

public interface SubscriptionListener {

    void onClearSnapshot(String itemName, int itemPos);

    void onCommandSecondLevelItemLostUpdates(int lostUpdates, String key);

    void onCommandSecondLevelSubscriptionError(int code, String message, String key);

    void onEndOfSnapshot(String itemName, int itemPos);

    void onItemLostUpdates(String itemName, int itemPos, int lostUpdates);

    void onItemUpdate(ItemUpdate itemUpdate);

    void onListenEnd(Subscription subscription);

    void onListenStart(Subscription subscription);

    void onSubscription();

    void onSubscriptionError(int code, String message);

    void onUnsubscription();

    void onRealMaxFrequency(String frequency);
}
