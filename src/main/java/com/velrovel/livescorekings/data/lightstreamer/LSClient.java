package com.velrovel.livescorekings.data.lightstreamer;

import com.lightstreamer.client.ClientListener;
import com.lightstreamer.client.LightstreamerClient;
import com.lightstreamer.client.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lightstreamer Client Utility class for managing light-streamer subscriptions
 */

public class LSClient {

    private final LightstreamerClient lsClient;
    /**
     * Holds at most one subscription per key and is not synchronized, unlike start and stop.
     */
    private Map<String, Subscription> subscriptions = new HashMap<>();


    /**
     * Wraps an existing lightstreamer client
     *
     * @param lsClient instance of lightstreamer client
     */
    public LSClient(LightstreamerClient lsClient) {
        this.lsClient = lsClient;
    }

    /**
     * @param url             is the Lightstreamer server address.
     * @param adapterSetCheck is the name of the Adapter set as configured on the server.
     */
    public LSClient(String url, String adapterSetCheck) {
        this.lsClient = new LightstreamerClient(url, adapterSetCheck);
    }

    /**
     * Starts the connection to the lightstreamer server
     */
    public void start() {
        // Locks on the wrapped client so that connect and disconnect calls from different threads
        // do not interleave.
        synchronized (lsClient) {
            lsClient.connect();
        }
    }

    /**
     * Stops the connection to the lightstreamer server
     */
    public void stop() {
        synchronized (lsClient) {
            lsClient.disconnect();
        }
    }

    public void sendMessage(String msg) {
        lsClient.sendMessage(msg);
    }

    /**
     * Adds a subscription and unsubscribes from the previous subscription
     *
     * @param key          key that identifies the subscription
     * @param subscription to be included for light streaming
     */
    public void addSubscription(String key, Subscription subscription) {
        // Replacing a key first unsubscribes the old subscription, so the server never keeps two
        // subscriptions for one key.
        if (subscriptions.get(key) != null) {
            lsClient.unsubscribe(subscriptions.get(key));
        }
        subscriptions.put(key, subscription);
        lsClient.subscribe(subscription);
    }

    /**
     * Removes corresponding subscription from light-streamer
     *
     * @param subscription to be removed for light streaming
     */
    public void removeSubscription(Subscription subscription) {
        // The map entry that points to this subscription goes too, so a later add for its key
        // starts clean.
        lsClient.unsubscribe(subscription);
        subscriptions.values().remove(subscription);
    }

    /**
     * Removes corresponding subscription from light-streamer
     *
     * @param key identifier for removing item
     */
    public void removeSubscription(String key) {
        if (subscriptions.get(key) != null) {
            lsClient.unsubscribe(subscriptions.get(key));
            // The entry is removed only after unsubscribing, so a later add for the same key
            // starts clean.
            subscriptions.remove(key);
        }
    }

    /**
     * Removes all subscription from light-streamer
     */
    public void removeSubscription() {
        lsClient.getSubscriptions();
        // Unsubscribes everything the client holds and empties the per-key map.
        for (Subscription subscription : lsClient.getSubscriptions()) {
            lsClient.unsubscribe(subscription);
        }
        subscriptions.clear();
    }

    /**
     * Returns all subscriptions of the lightstreamer client
     */
    public List<Subscription> getSubscription() {
        return lsClient.getSubscriptions();
    }

    public void addListener(ClientListener listener) {
        lsClient.addListener(listener);
    }

    public void removeListener(ClientListener listener) {
        lsClient.removeListener(listener);
    }

    public String getStatus() {
        return lsClient.getStatus();
    }
}
