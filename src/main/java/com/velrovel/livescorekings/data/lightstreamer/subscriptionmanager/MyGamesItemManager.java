/*
 * Subscribes to the user's MyGames topic and then asks the server for a snapshot of it. execute
 * hands the work to a background thread. subscribe registers a DISTINCT subscription on topic
 * MG_<id> with fields data and data_snapshot, waits two seconds, and then sendMessage posts the
 * snapshot request through LSClient. The same int is used as the topic suffix and as the message
 * token, so 123 gives topic "MG_123".
 */
package com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager;

import com.lightstreamer.client.Subscription;
import com.velrovel.livescorekings.data.lightstreamer.BaseSubscriptionListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.MainSubscriptionListener;
import com.velrovel.livescorekings.utils.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Subscription Manager for MyGames topics.
 */
public class MyGamesItemManager {

    public final static String SUBSCRIPTION_KEY = "my_games";
    public static final String SUBSCRIPTION_FIELD_DATA_TAG = "data";
    public static final String SUBSCRIPTION_FIELD_DATA_SS_TAG = "data_snapshot";
    private final String[] subscriptionFields = {SUBSCRIPTION_FIELD_DATA_TAG, SUBSCRIPTION_FIELD_DATA_SS_TAG};
    /**
     * Fixed at [1], since the subscription has a single topic.
     */
    private ArrayList<Integer> stockItemPosition = new ArrayList<>(Collections.singletonList(1));
    private BaseSubscriptionListener.OnItemUpdateListener itemUpdateHandler;
    private LSClient lsClient;

    public MyGamesItemManager(BaseSubscriptionListener.OnItemUpdateListener listener, LSClient client) {
        itemUpdateHandler = listener;
        lsClient = client;
    }

    public void execute(final int userToken) {
        // Each call gets its own single-thread executor; shutdown right after execute lets the
        // queued subscribe finish but accepts no further tasks, so the thread ends when subscribe
        // returns.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> subscribe(userToken));
        executorService.shutdown();
    }

    /**
     * Subscription method for topic MG_{customId}.
     *
     * @param customId Id for which MyGames Data has to get.
     */
    private void subscribe(final int customId) {
        String[] topics = {"MG_" + customId};
        lsClient.start();

        Subscription subscription = new Subscription("DISTINCT", topics, subscriptionFields);

        MainSubscriptionListener mainSubscriptionListener =
                new MainSubscriptionListener(itemUpdateHandler, stockItemPosition);

        subscription.setDataAdapter("SOCCER_ADAPTER");
        subscription.setRequestedMaxFrequency("1");
        // No snapshot is requested from the adapter; initial state is requested by the message
        // sent after the sleep.
        subscription.setRequestedSnapshot("no");
        subscription.addListener(mainSubscriptionListener);

        lsClient.addSubscription(SUBSCRIPTION_KEY, subscription);
        try {
            // Blocks the executor thread, not the caller, for two seconds between adding the
            // subscription and sending the request. If interrupted, the stack trace is printed and
            // the message is still sent.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        sendMessage(customId);
    }

    /**
     * send a message to server asking for my Games snapshot.
     *
     * @param token Id for which myGames data has to get.
     */
    private void sendMessage(final int token) {
        // Example: token 123 gives "MG|123|<local offset>|snapshot".
        String message = "MG" + "|" + token + "|" + DateTime.getLocalOffset() + "|" + "snapshot";
        lsClient.sendMessage(message);
    }
}
