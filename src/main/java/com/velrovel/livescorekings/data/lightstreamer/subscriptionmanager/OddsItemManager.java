package com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager;

import com.lightstreamer.client.Subscription;
import com.velrovel.livescorekings.data.lightstreamer.BaseSubscriptionListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.MainSubscriptionListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Subscription Manager for odds topics.
 */
public class OddsItemManager {
    public final static String SUBSCRIPTION_KEY = "match_details_odds";

    private BaseSubscriptionListener.OnItemUpdateListener itemUpdateHandler;
    /**
     * Field names from every map entry are appended in iteration order. Each subscribe call starts
     * a new list, so a later call carries only its own fields.
     */
    private ArrayList<String> fields = new ArrayList<>();
    private ArrayList<Integer> stockItemPosition = new ArrayList<>(Collections.singletonList(1));
    private LSClient lsClient;
    private String dataAdapter;

    public OddsItemManager(BaseSubscriptionListener.OnItemUpdateListener listener, LSClient client, String d_adapter) {
        itemUpdateHandler = listener;
        lsClient = client;
        dataAdapter = d_adapter;
    }

    /**
     * Method to Subscribe to odds by passing oddsFields.
     *
     * @param eventId    EventId for which data has to be passed.
     * @param oddsFields Field lists for Odds.
     */
    public void subscribe(Integer eventId, Map<String, List<String>> oddsFields) {
        // The topic is "E" followed by the id, e.g. 123 gives "E123"; a null id gives "Enull".
        String[] topics = {"E" + eventId};
        fields = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : oddsFields.entrySet()) {
            fields.addAll(entry.getValue());
        }

        String[] fieldIds = fields.toArray(new String[fields.size()]);
        lsClient.start();

        // MERGE with snapshot "yes": the current odds arrive first, then changes, at most one
        // update per second.
        Subscription subscription = new Subscription("MERGE", topics, fieldIds);

        MainSubscriptionListener mainSubscriptionListener =
                new MainSubscriptionListener(itemUpdateHandler, stockItemPosition);

        // The adapter comes from the constructor instead of the fixed adapter the other managers
        // use.
        subscription.setDataAdapter(dataAdapter);
        subscription.setRequestedMaxFrequency("1");
        subscription.setRequestedSnapshot("yes");
        subscription.addListener(mainSubscriptionListener);

        lsClient.addSubscription(SUBSCRIPTION_KEY, subscription);
    }
}
