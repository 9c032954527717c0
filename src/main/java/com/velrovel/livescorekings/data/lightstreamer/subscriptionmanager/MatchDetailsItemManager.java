/*
 * Subscribes to the live time, details and statistics topics of a single match. subscribe builds
 * one topic of each kind with MatchParser and gives all three subscriptions the same adapter
 * settings through setupSubscription. All three share one MainSubscriptionListener and are
 * registered with LSClient under three fixed keys. The client is started before any subscription
 * is added.
 */
package com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager;

import com.lightstreamer.client.Subscription;
import com.velrovel.livescorekings.data.lightstreamer.BaseSubscriptionListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.MainSubscriptionListener;
import com.velrovel.livescorekings.data.livedata.topicparser.MatchParser;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Subscription Manager for match details topics.
 */
public class MatchDetailsItemManager {

    /**
     * Differs from MatchBasicItemManager's "match_time", so the two time subscriptions are held
     * under separate keys.
     */
    public final static String SUBSCRIPTION_MATCHTIME_KEY = "match_details_time";
    public final static String SUBSCRIPTION_MATCHDETAILS_KEY = "match_details";
    public final static String SUBSCRIPTION_MATCHSTATS_KEY = "match_details_stats";
    public static final String SUBSCRIPTION_FIELD_TAG = "data";
    private final String[] subscriptionFields = {SUBSCRIPTION_FIELD_TAG};
    /**
     * Fixed at [1] because each subscription here carries exactly one topic; the list is never
     * changed and is shared by every listener this manager creates.
     */
    private ArrayList<Integer> stockItemPosition = new ArrayList<>(Collections.singletonList(1));
    private BaseSubscriptionListener.OnItemUpdateListener itemUpdateHandler;
    private LSClient lsClient;

    public MatchDetailsItemManager(BaseSubscriptionListener.OnItemUpdateListener listener, LSClient client) {
        itemUpdateHandler = listener;
        lsClient = client;
    }

    /**
     * Subscription method to get data for particular match details.
     *
     * @param matchId Matchid for which data to get.
     * @param sportId Sportid for which match data lies.
     */
    public void subscribe(String matchId, int sportId) {
        lsClient.start();
        String[] topics1 = {MatchParser.implodeTopic("matchTime", matchId, sportId)};
        String[] topics2 = {MatchParser.implodeTopic("matchDetails", matchId, sportId)};
        String[] topics3 = {MatchParser.implodeTopic("statistic", matchId, sportId)};

        Subscription time_subscription = new Subscription("MERGE", topics1, subscriptionFields);
        Subscription details_subscription = new Subscription("DISTINCT", topics2, subscriptionFields);
        // Time and statistics use MERGE and keep the latest field values, while details uses
        // DISTINCT so each event is delivered.
        Subscription stats_subscription = new Subscription("MERGE", topics3, subscriptionFields);

        MainSubscriptionListener mainSubscriptionListener =
                new MainSubscriptionListener(itemUpdateHandler, stockItemPosition);

        setupSubscription(time_subscription, mainSubscriptionListener);
        setupSubscription(details_subscription, mainSubscriptionListener);
        setupSubscription(stats_subscription, mainSubscriptionListener);

        lsClient.addSubscription(SUBSCRIPTION_MATCHTIME_KEY, time_subscription);
        lsClient.addSubscription(SUBSCRIPTION_MATCHDETAILS_KEY, details_subscription);
        lsClient.addSubscription(SUBSCRIPTION_MATCHSTATS_KEY, stats_subscription);
    }

    /**
     * Method to setup subscription for stated parameters.
     *
     * @param subscription Subscription object to set up.
     * @param listener     Listener for subscription.
     */
    private void setupSubscription(Subscription subscription, MainSubscriptionListener listener) {
        // All three subscriptions get the same adapter, a cap of one update per second and no
        // initial snapshot.
        subscription.setDataAdapter("SOCCER_ADAPTER");
        subscription.setRequestedMaxFrequency("1");
        subscription.setRequestedSnapshot("no");
        subscription.addListener(listener);
    }
}
