/*
 * Drives the match details screen. It loads the details and standings once through RxJava
 * repositories, opens Lightstreamer subscriptions for live match rows, statistics and odds, and
 * hands the results to the view through MatchDetailsContract.View. Match detail updates ride the
 * shared lsClient. Odds get an LSClient of their own, built from a per-market config in shared
 * preferences and chosen by the user's market. Subscriptions are set up on short-lived
 * single-thread executors, and unsubscribeListener undoes them: it drops the preference listener,
 * removes four named subscriptions from lsClient, stops the odds client and disposes the pending
 * details request.
 */
package com.velrovel.livescorekings.ui.matchdetails;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.BasePresenter;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.domain.network.request.MatchDetailsRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.StandingRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.LivescoreInit.Sport;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.Stats;
import com.velrovel.livescorekings.data.lightstreamer.BaseSubscriptionListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSClientListener;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MatchDetailsItemManager;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.OddsItemManager;
import com.velrovel.livescorekings.data.livedata.handler.soccer.MatchDetailsSoccer;
import com.velrovel.livescorekings.data.livedata.handler.soccer.MatchStatisticSoccer;
import com.velrovel.livescorekings.data.livedata.topicparser.MatchParser;
import com.velrovel.livescorekings.data.local.UserLocal;
import com.velrovel.livescorekings.data.repository.MatchesRepository;
import com.velrovel.livescorekings.data.repository.StandingRepository;
import com.velrovel.livescorekings.data.type.SportStatusType;
import com.velrovel.livescorekings.data.type.SupportedSportType;
import com.velrovel.livescorekings.ui.matchdetails.soccer.match.MatchDetailsRow;
import com.velrovel.livescorekings.utils.IConstants;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

/**
 * Listens to user actions from the UI, retrieves the data and updates
 * the UI as required.
 */
public class MatchDetailsPresenter extends BasePresenter implements MatchDetailsContract.Presenter {

    /**
     * Market key of the over/under 2.5 list. For started matches, populateBetWithDynamicItems
     * appends the dynamic items to it.
     */
    private static final String MARKET_OU_2_5 = "s_ou_2.5";
    private final MatchDetailsContract.View mView;
    /**
     * Parsed from prefs by loadSupportedSports on first use and reused afterwards, so this
     * presenter does not see later writes to that pref.
     */
    private Map<String, Sport> supportedSports;
    /**
     * The type token keeps the full LinkedHashMap<String, Sport> type, so Gson builds Sport values
     * and keeps the JSON key order.
     */
    private Type supportSportEntityType = new TypeToken<LinkedHashMap<String, Sport>>() {
    }.getType();
    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly. It is also
     * the reference unsubscribeListener unregisters.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    MatchesRepository matchesRepository;
    @Inject
    StandingRepository standingRepository;
    @Inject
    LSMpnClient lsMpnClient;
    /**
     * Volatile because it is written on the executor threads started by subscribeOnOdds and read
     * by unsubscribeListener on the caller's thread.
     */
    private volatile LSClient lsOddsClient;
    /**
     * Watches the odds client's connection. It is taken off before the screen stops the client,
     * so a stop is not reported as a network issue.
     */
    private final LSClientListener oddsClientListener = new LSClientListener();
    /**
     * Starts as an already disposed Disposable, so unsubscribeListener can dispose it even when no
     * load has run.
     */
    private Disposable detailsRequest = Disposables.disposed();

    /**
     * Injected fields stay null until MatchDetailsPresenter_MembersInjector.injectMembers runs, so
     * injection must come before any other call.
     */
    MatchDetailsPresenter(@NonNull MatchDetailsContract.View matchDetailsView) {

        mView = matchDetailsView;

    }

    @Override
    public void loadMatchDetails(String matchId, int matchType) {

        // Read once and captured, so the view gets the same sport id the request was built with.
        final int sportId = loadSportId();
        // The request's Disposable is kept in detailsRequest so unsubscribeListener can cancel a
        // load that is still running. The subscribe result handler is empty because doOnNext
        // already hands the response to the view.
        MatchDetailsRequestBody matchDetailsRequestBody = new MatchDetailsRequestBody(sportId, matchId, matchType);
        // Loaded on the computation scheduler; the view is called back on the UI scheduler. A
        // failed request (status -100, no data) ends in the error handler.
        detailsRequest = matchesRepository.loadSoccerMatchDetails(matchDetailsRequestBody)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(soccerMatchDetailsResponse -> mView.onSoccerMatchDetailsLoad(soccerMatchDetailsResponse, sportId))
                .subscribe(soccerMatchDetailsResponse -> { }, throwable -> mView.showToast(IConstants.FAILED_REQUEST_MESSAGE));

    }

    @Override
    public void loadStandings(int tournamentId) {
        StandingRequestBody standingRequestBody = new StandingRequestBody(tournamentId, loadSportId());
        standingRepository.loadStanding(standingRequestBody)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.computation())
                .doOnNext(response -> {
                    // A status of 1 passes the data to the view. Any other status sends null, so
                    // the view must accept null.
                    if (response.getStatus() == 1) {
                        mView.setStandingFragmentDataByTimer(response.getData());
                    } else {
                        mView.setStandingFragmentDataByTimer(null);
                    }
                }).subscribe();
    }

    @Override
    public boolean matchExistInMyGames(String matchId) {
        Map<Integer, MyGamesToggle> myGamesList = sharedPreferencesUtils.loadMyGames();
        // Returns false when no list is saved. matchId must be a decimal integer because the keys
        // are Integers and parseInt throws NumberFormatException otherwise; for example "123"
        // checks key 123.
        return myGamesList != null && myGamesList.containsKey(Integer.parseInt(matchId));
    }

    @Override
    public void subscribeOnOdds(Map<String, Integer> oddsByMarket, String matchStatus) {
        // A null map means the match has no odds, so nothing is subscribed.
        if (oddsByMarket == null) return;
        // A fresh single-thread executor per call moves the setup off the caller's thread.
        // shutdown still lets the one queued task finish, and the thread ends after it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> handleOddsSubscribe(oddsByMarket, matchStatus));
        executor.shutdown();
    }

    @Override
    public void subscribeOnMatchDetails(String matchId) {
        // Same pattern as subscribeOnOdds: one task on its own thread, with the executor shut down
        // right after queuing it.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> handleMatchDetailsSubscribe(matchId));
        executor.shutdown();
    }

    @Override
    public void subToMpn(boolean isEnable, String matchId) {

        // The same "1" is passed to both calls, so subscribe and unsubscribe address the same
        // entry for matchId.
        if (isEnable) {
            lsMpnClient.subscribeToMatchMpn(matchId, "1");
        } else {
            lsMpnClient.unsubscribeFromMatchMpn(matchId, "1");
        }
    }

    @Override
    public Integer getSportBookId(HashMap<String, Integer> oddsByMarket) {
        // Looks up the book id for the market from getMarket.
        return oddsByMarket != null ? oddsByMarket.get(getMarket()) : null;
    }

    @Override
    public Map<String, List<String>> getBetMarkets(String matchStatus) {
        int sportId = loadSportId();
        // Supported sports are keyed by the sport id as a string, so sport 1 is looked up as "1".
        Sport sportData = loadSupportedSports().get(Integer.toString(sportId));
        // A status equal to STARTED, ignoring case, picks the live market lists. Any other status,
        // null included, picks the prematch lists. The map returned belongs to the cache, so
        // callers copy it before changing it, as handleOddsSubscribe does.
        return SportStatusType.STARTED.name().equalsIgnoreCase(matchStatus) ? sportData.getData().getLive() : sportData.getData().getPrematch();
    }

    /**
     * Appends to a copy of the OU 2.5 list, put in betMarkets in its place, so the cached sports
     * map keeps its own list. Example: dynamicListMaxItems "3" adds dynamicListItem, then "_0",
     * "_1" and "_2".
     */
    private void populateBetWithDynamicItems(Map<String, List<String>> betMarkets, Map market) {
        String dynamicListItem = (String) market.get("dynamicListItem");
        Integer dynamicListMaxItems = Integer.valueOf((String) market.get("dynamicListMaxItems"));
        List<String> dynamicListItems = new ArrayList<>(betMarkets.get(MARKET_OU_2_5));
        betMarkets.put(MARKET_OU_2_5, dynamicListItems);
        dynamicListItems.add(dynamicListItem);

        // A dynamicListMaxItems of 0 or less adds no numbered items, only dynamicListItem.
        for (int i = 0; i < dynamicListMaxItems; i++) {
            dynamicListItems.add("_" + i);
        }
    }

    @Override
    public String getLogoByMarket(String market) {
        // The logo map is read and parsed from prefs on every call, with no caching.
        String jsonLogoMarket = sharedPreferencesUtils.read("LSKLogo", "");
        Map<String, String> logoByMarket = new Gson().fromJson(jsonLogoMarket, Map.class);
        return logoByMarket.get(market);
    }

    @Override
    public String getMarketFromInit() {
        // Reads the same pref that getMarket falls back to, whatever the login state.
        return sharedPreferencesUtils.read("LSKCountryCodeByIP", "");
    }

    private Map<String, Sport> loadSupportedSports() {
        // Parsing runs only while the cache is null. An empty pref makes Gson return null, which
        // leaves the cache unset so the next call tries again.
        if (supportedSports == null) {
            final String supportedSportEntityJson = sharedPreferencesUtils.read("LSKSupportedSports", "");
            supportedSports = new Gson().fromJson(supportedSportEntityJson, supportSportEntityType);
        }
        return supportedSports;
    }

    private void handleOddsSubscribe(Map<String, Integer> oddsByMarket, String matchStatus) {
        // The market is resolved once, so the book id and the LS config come from the same market.
        // If either is missing, the method returns before the old odds client is touched.
        String market = getMarket();
        Integer bookId = oddsByMarket.get(market);
        if (bookId == null) return;

        Map<String, String> market_lskOdds = getLsOddsMarketConf(market);
        if (market_lskOdds == null) return;

        // Each call builds a new client and replaces the previous one in lsOddsClient, which is
        // stopped first.
        stopOddsClient();
        lsOddsClient = createLSClient(market_lskOdds);
        // liveAdapter is used for started matches and prematchAdapter otherwise.
        String adapterName = getDataAdapter(market_lskOdds, matchStatus);

        // A copy, so that the dynamic items below stay out of the cached sports map.
        Map<String, List<String>> betMarkets = new LinkedHashMap<>(getBetMarkets(matchStatus));
        // Only live odds get the dynamic OU 2.5 items, taken from the same market config.
        if (SportStatusType.STARTED.name().equalsIgnoreCase(matchStatus)) {
            populateBetWithDynamicItems(betMarkets, market_lskOdds);
        }

        // Updates arrive through OddsUpdateListener, which forwards each one to the view with its
        // field count.
        OddsItemManager oddsItemManager = new OddsItemManager(new OddsUpdateListener(), lsOddsClient, adapterName);
        oddsItemManager.subscribe(bookId, betMarkets);
    }

    private void handleMatchDetailsSubscribe(String matchId) {
        // Runs on the shared lsClient, not on the odds client.
        MatchDetailsItemManager matchDetailsItemManager = new MatchDetailsItemManager(new MatchDetailsUpdateListener(), lsClient);
        matchDetailsItemManager.subscribe(matchId, SupportedSportType.getEnum(loadSportId(), false).getSportId(true));
    }

    @Override
    public String getMarket() {
        UserLocal userLocal = UserLocal.getInstance(sharedPreferencesUtils);
        // A logged-in user's own market wins. Otherwise the IP-based country code from prefs is
        // used, with the empty default when it is unset.
        return userLocal.isLogIn() ? userLocal.getClient().getUserMarket() : sharedPreferencesUtils.read("LSKCountryCodeByIP", "");
    }

    private Map<String, String> getLsOddsMarketConf(String market) {
        // LSKOdds maps each market to its config, whose keys read here are url, adapterSet,
        // liveAdapter, prematchAdapter, dynamicListItem and dynamicListMaxItems. Returns null when
        // nothing is stored.
        Map<String, Map<String, String>> lsOdds = loadDataFromSP("LSKOdds", Map.class);
        return lsOdds != null ? lsOdds.get(market) : null;

    }

    private LSClient createLSClient(Map<String, String> lskOdds) {
        String adapterSet = lskOdds.get("adapterSet");
        String url = lskOdds.get("url");
        LSClient client = new LSClient(url, adapterSet);
        // Added here and removed in stopOddsClient before stop, so a client carries this listener
        // only while it is the current one.
        client.addListener(oddsClientListener);

        return client;
    }

    private String getDataAdapter(Map<String, String> market_lskOdds, String matchStatus) {
        return SportStatusType.STARTED.name().equalsIgnoreCase(matchStatus) ? market_lskOdds.get("liveAdapter") : market_lskOdds.get("prematchAdapter");
    }

    @Override
    public void attachMyGamesSPListener() {
        listener = (lSharedPreference, key) -> {
            // Only the add/remove key reaches the view. The new value is read through
            // sharedPreferencesUtils, and a missing value is ignored.
            if ("LSKMyGamesListAddRemove".equalsIgnoreCase(key)) {
                Gson gson = new Gson();
                String json = sharedPreferencesUtils.read(key, null);

                if (json == null) return;

                MyGamesToggle myGamesToggle = gson.fromJson(json, MyGamesToggle.class);
                // Any action other than "add", ignoring case, counts as a removal.
                final boolean isAdd = myGamesToggle.getAction().equalsIgnoreCase("add");
                mView.onMyGamesListChange(isAdd);
            }
        };
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unsubscribeListener() {
        // Unregistered first, so no my-games change reaches the view during teardown.
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
        lsClient.removeSubscription("match_details");
        lsClient.removeSubscription("match_details_time");
        lsClient.removeSubscription("match_details_stats");
        lsClient.removeSubscription("match_details_odds");
        // The odds have a client of their own, which ends with the screen.
        stopOddsClient();
        // Disposing a request that has already finished or been disposed has no effect.
        detailsRequest.dispose();
    }

    private void stopOddsClient() {
        // Does nothing until handleOddsSubscribe has set a client. The stopped client is not
        // cleared from the field.
        if (lsOddsClient != null) {
            lsOddsClient.removeListener(oddsClientListener);
            lsOddsClient.stop();
        }
    }

    /**
     * Has no effect on this screen.
     */
    @Override
    public void startBnvSelectedItem(int position) {/*ignore*/}

    /**
     * Ignores the position argument and passes each update on with its field count.
     */
    private class OddsUpdateListener implements BaseSubscriptionListener.OnItemUpdateListener {

        @Override
        public void itemUpdate(ItemUpdate itemUpdate, Integer position) {
            mView.onSoccerMatchDetailsOddsUpdate(itemUpdate, itemUpdate.getFields().size());
        }
    }

    private class MatchDetailsUpdateListener implements BaseSubscriptionListener.OnItemUpdateListener {

        @Override
        public void itemUpdate(ItemUpdate itemUpdate, Integer position) {

            // Updates whose data field did not change carry nothing new, so they are dropped.
            if (!itemUpdate.isValueChanged("data")) {
                return;
            }
            String jsonData = itemUpdate.getValue("data");

            // The item name is split on "_", and its item type picks the handler: "statistic"
            // items fill a fresh Stats, and all others fill a MatchDetailsRow.
            if ("statistic".equals(new MatchParser().explodeTopic(itemUpdate.getItemName(), "_").getItemType())) {

                Stats stats = new Stats();
                MatchStatisticSoccer matchStatisticSoccer = new MatchStatisticSoccer(stats, jsonData);
                matchStatisticSoccer.handle();

                mView.onSoccerMatchDetailsStatsUpdate(stats);

            } else {

                MatchDetailsRow row = new MatchDetailsRow();
                MatchDetailsSoccer matchDetailsSoccer = new MatchDetailsSoccer(row, jsonData);
                matchDetailsSoccer.handle();

                // A row is sent only when parsing produced a match time or an event. Otherwise the
                // update is dropped.
                if (row.getMatchTime() != null || row.getEvent() != null) {
                    mView.onSoccerMatchDetailsItemUpdate(row);
                }
            }
        }
    }

}
