/*
 * Subscribes to live updates for a list of competitions over the shared LSClient. subscribe builds
 * one topic per competition with CompetitionParser and the device's local offset. It then
 * registers a single DISTINCT subscription whose MainSubscriptionListener forwards updates to the
 * listener given at construction, with stockItemPosition tying each topic back to its row.
 */
package com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager;

import com.lightstreamer.client.Subscription;
import com.velrovel.livescorekings.data.domain.CompetitionRow;
import com.velrovel.livescorekings.data.lightstreamer.BaseSubscriptionListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.MainSubscriptionListener;
import com.velrovel.livescorekings.data.livedata.topicparser.CompetitionParser;
import com.velrovel.livescorekings.utils.DateTime;

import java.util.ArrayList;

/**
 * Subscription manager for competition topics.
 *
 */
public class CompetitionItemManager {

    /**
     * Key under which the subscription is handed to LSClient.addSubscription.
     */
    public final static String SUBSCRIPTION_KEY = "competitions";
    public final static String SUBSCRIPTION_FIELD_TAG = "event";
    private final String[] subscriptionFields = {SUBSCRIPTION_FIELD_TAG};
    private BaseSubscriptionListener.OnItemUpdateListener onItemUpdateListener;
    /**
     * Entry k is the row index for topic k; both lists are made anew on every subscribe call.
     */
    private ArrayList<Integer> stockItemPosition = new ArrayList<>();
    private ArrayList<String> competitionItems = new ArrayList<>();
    private LSClient lsClient;

    public CompetitionItemManager(BaseSubscriptionListener.OnItemUpdateListener listener, LSClient client) {
        onItemUpdateListener = listener;
        lsClient = client;
    }

    public void subscribe(ArrayList<CompetitionRow> competitions) {
        // Read once, so every topic built in one call carries the same offset.
        String tz = DateTime.getLocalOffset();

        CompetitionParser parser = new CompetitionParser();
        stockItemPosition = new ArrayList<>();
        competitionItems = new ArrayList<>();

        for (int i = 0; i < competitions.size(); i++) {
            // Every competition is subscribed, so positions run 0..n-1; three rows give [0, 1, 2]
            // in topic order.
            stockItemPosition.add(i);

            String topic = parser.implodeTopic(competitions.get(i).getCompetitionId(), 1, tz);
            competitionItems.add(topic);
        }

        String[] topics = competitionItems.toArray(new String[competitionItems.size()]);

        Subscription subscription = new Subscription("DISTINCT", topics, subscriptionFields);
        MainSubscriptionListener mainSubscriptionListener =
                new MainSubscriptionListener(onItemUpdateListener, stockItemPosition);

        subscription.setDataAdapter("SOCCER_ADAPTER");
        // At most one update per second per item and no initial snapshot, so only changes after
        // subscribing arrive.
        subscription.setRequestedMaxFrequency("1");
        subscription.setRequestedSnapshot("no");
        subscription.addListener(mainSubscriptionListener);

        // The client is started before the subscription is added.
        lsClient.start();
        lsClient.addSubscription(SUBSCRIPTION_KEY, subscription);
    }
}
