/*
 * Subscribes to live basic and time updates for the covered matches of one sport. subscribe
 * filters the rows by coverage and builds a matchBasic topic and a matchTime topic for each kept
 * row. It then registers a DISTINCT basic subscription and a MERGE time subscription with
 * LSClient. Both subscriptions share one MainSubscriptionListener and one position list, so item k
 * in either of them refers to the same row.
 */
package com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager;

import com.lightstreamer.client.Subscription;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.lightstreamer.BaseSubscriptionListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.MainSubscriptionListener;
import com.velrovel.livescorekings.data.livedata.topicparser.MatchParser;

import java.util.ArrayList;

/**
 * Subscription manager for match basic and match time topics.
 */
public class MatchBasicItemManager<T extends MatchRow> {

    public static final String SUBSCRIPTION_MATCHBASIC_KEY = "match_basic";
    public static final String SUBSCRIPTION_MATCHTIME_KEY = "match_time";
    public static final String SUBSCRIPTION_FIELD_TAG = "data";
    private final String[] subscriptionFields = {SUBSCRIPTION_FIELD_TAG};
    private ArrayList<Integer> stockItemPosition = new ArrayList<>();//Positions of the subscribed items in the list
    private ArrayList<String> matchBasicItems = new ArrayList<>();
    private ArrayList<String> matchTimeItems = new ArrayList<>();

    private BaseSubscriptionListener.OnItemUpdateListener itemUpdateHandler;
    private LSClient lsClient;

    public MatchBasicItemManager(BaseSubscriptionListener.OnItemUpdateListener listener, LSClient client) {
        itemUpdateHandler = listener;
        lsClient = client;
    }

    public void subscribe(ArrayList<T> matchesAdapterRows,
                          Integer sportId) {
        // Each call subscribes this list alone.
        stockItemPosition = new ArrayList<>();
        matchBasicItems = new ArrayList<>();
        matchTimeItems = new ArrayList<>();
        for (int i = 0; i < matchesAdapterRows.size(); i++) {
            // Only rows whose coverage equals "1", ignoring case, are subscribed, and getCoverage
            // must not return null. Example: coverages ["1", "0", "1"] give positions [0, 2] and
            // two topics of each kind.
            if (matchesAdapterRows.get(i).getCoverage().equalsIgnoreCase("1")) {
                stockItemPosition.add(i);
                String matchId = matchesAdapterRows.get(i).getMatchExtId();

                // Both topics are added in the same step, so the basic and time arrays stay
                // aligned with stockItemPosition.
                matchBasicItems.add(MatchParser.implodeTopic("matchBasic", matchId, sportId));
                matchTimeItems.add(MatchParser.implodeTopic("matchTime", matchId, sportId));
            }
        }

        String[] basicTopics = matchBasicItems.toArray(new String[matchBasicItems.size()]);
        String[] timeTopics = matchTimeItems.toArray(new String[matchTimeItems.size()]);

        lsClient.start();

        // MERGE keeps only the latest field values for the time topic, while DISTINCT passes on
        // each basic event.
        Subscription subscriptionTime = new Subscription("MERGE", timeTopics, subscriptionFields);
        Subscription subscriptionBasic = new Subscription("DISTINCT", basicTopics, subscriptionFields);

        MainSubscriptionListener mainSubscriptionListener =
                new MainSubscriptionListener(itemUpdateHandler, stockItemPosition);

        subscriptionTime.setDataAdapter("SOCCER_ADAPTER");
        subscriptionTime.setRequestedMaxFrequency("1");
        subscriptionTime.setRequestedSnapshot("no");
        subscriptionTime.addListener(mainSubscriptionListener);

        subscriptionBasic.setDataAdapter("SOCCER_ADAPTER");
        subscriptionBasic.setRequestedMaxFrequency("1");
        subscriptionBasic.setRequestedSnapshot("no");
        subscriptionBasic.addListener(mainSubscriptionListener);

        // Time and basic subscriptions go under separate fixed keys once the client has been
        // started.
        lsClient.addSubscription(SUBSCRIPTION_MATCHTIME_KEY, subscriptionTime);
        lsClient.addSubscription(SUBSCRIPTION_MATCHBASIC_KEY, subscriptionBasic);
    }
}
