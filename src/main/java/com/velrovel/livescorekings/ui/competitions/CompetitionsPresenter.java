/*
 * Presenter for the competitions screen: it loads bonus rounds, competitions, match lists, live
 * matches, My Games and standings through the repositories, and hands the results to the view.
 * Each request runs on the computation scheduler and delivers to the view on the ui scheduler,
 * where rows are built by ModelRowCreatorService. Selected dates, sort order and the My Games map
 * are shared with other screens through shared preferences. Lightstreamer subscriptions and match
 * push notifications are started once the view holds the rows. A shared-preferences listener and a
 * user-menu listener push My Games changes and menu events back into reloads. loadMatches must run
 * before a user-menu event can reload with the same date key, and attachMyGamesSPListener must run
 * before deAttachMyGamesSPListener.
 */
package com.velrovel.livescorekings.ui.competitions;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.gson.Gson;
import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.BuildConfig;
import com.velrovel.livescorekings.BasePresenter;
import com.velrovel.livescorekings.data.domain.CompetitionRow;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.TennisMatchRow;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.domain.network.request.BonusPredictionRequest;
import com.velrovel.livescorekings.data.domain.network.request.BonusRoundPredictionsRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.CompetitionsRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.MatchesRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.MyGamesRequestBody;
import com.velrovel.livescorekings.data.domain.network.request.StandingRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.competitions.CompetitionsResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.MatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.SoccerLiveMatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.matches.tennis.TennisMatchesResponse;
import com.velrovel.livescorekings.data.domain.network.response.user.SignInResponse;
import com.velrovel.livescorekings.data.lightstreamer.BaseSubscriptionListener;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.CompetitionItemManager;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MatchBasicItemManager;
import com.velrovel.livescorekings.data.local.BonusMatchesLocal;
import com.velrovel.livescorekings.data.local.UserLocal;
import com.velrovel.livescorekings.data.publisher.UserMenuEventPublisher;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.data.repository.CompetitionsRepository;
import com.velrovel.livescorekings.data.repository.MatchesRepository;
import com.velrovel.livescorekings.data.repository.StandingRepository;
import com.velrovel.livescorekings.data.service.ModelRowCreatorService;
import com.velrovel.livescorekings.data.type.MatchesListAdapterType;
import com.velrovel.livescorekings.data.type.SportStatusType;
import com.velrovel.livescorekings.data.type.SupportedSportType;
import com.velrovel.livescorekings.ui.bonus.BonusRoundPage;
import com.velrovel.livescorekings.ui.bonus.BonusRow;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.MyGamesMatchesListFragment;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.soccer.SoccerMatchesListFragment;
import com.velrovel.livescorekings.utils.CalendarUtils;
import com.velrovel.livescorekings.utils.DateTime;
import com.velrovel.livescorekings.utils.IConstants;
import com.velrovel.livescorekings.utils.sports.SportItem;
import com.velrovel.livescorekings.utils.sports.SportMenuUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class CompetitionsPresenter extends BasePresenter
        implements CompetitionsContract.Presenter {

    @Inject
    LSMpnClient lsMpnClient;
    @Inject
    Handler mHandler;
    @Inject
    CompetitionsRepository competitionsRepository;
    @Inject
    MatchesRepository matchesRepository;
    @Inject
    StandingRepository standingRepository;
    @Inject
    BonusRepository bonusRepository;
    @Inject
    SharedPreferences sharedPreferences;
    
    /**
     * Date preference key passed to the last loadMatches call. attachUserMenuListener reuses it so
     * a menu-triggered reload asks for the same date; it stays null until loadMatches has run
     * once.
     */
    private String spSelectedDateKeyTemp;
    /**
     * Kept in a field because deAttachMyGamesSPListener needs the same instance to unregister.
     * Android's SharedPreferences holds change listeners only weakly, so an unreferenced lambda
     * could also stop receiving events.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener listener;
    private CompetitionsContract.View mView;
    
    CompetitionsPresenter(@NonNull CompetitionsContract.View mView) {
        this.mView = mView;
    }
    
    /**
     * Dispatches a bottom-navigation selection to the matching loader. Ids with no case do
     * nothing.
     */
    @Override
    public void startBnvSelectedItem(int mId) {
        switch (mId) {
            case IConstants.BN_MY_GAMES:
                loadMyGameMatches();
                break;
            case IConstants.BN_BONUS:
                loadBonusPredictions(CalendarUtils.getCurrentDate(), false);
                break;
            case IConstants.BN_SPORT:
                // Resets the competitions date to today before loading, because loadCompetitions
                // reads this key both for the request date and to pick the selected day.
                sharedPreferencesUtils.write("LSKCompSelectedDate", DateTime.getCurrentDate(), false);
                loadCompetitions(false);
                break;
            case IConstants.BN_LIVE_NOW:
                loadLiveNowMatches();
                break;
            default:
                break;
                
        }
    }
    
    @Override
    public void loadBonusPredictions(String dateOfGames, boolean dateChanged) {
        
        // Reads the stored list of markets allowed to play bonus. Gson returns null for a null
        // string, so with nothing stored bonusMarkets is null and the check below fails.
        String bonusMarketsJson = sharedPreferencesUtils.read("LSKBonusInit", null);
        Gson gson = new Gson();
        List bonusMarkets = gson.fromJson(bonusMarketsJson, List.class);
        
        UserLocal userLocal = UserLocal.getInstance(sharedPreferencesUtils);
        
        SignInResponse.SignInDataResponse currentLoggedUser = userLocal.getClient();
        
        // Bonus is offered only to a signed-in user whose market is in the stored list. Otherwise,
        // or while no list is stored, the view gets onBonusOpenError.
        if (currentLoggedUser != null && bonusMarkets != null && bonusMarkets.contains(currentLoggedUser.getUserMarket())) {
            //load bonus
            BonusRoundPredictionsRequestBody params = new BonusRoundPredictionsRequestBody(
                    BuildConfig.GAME_ID,
                    dateOfGames,
                    currentLoggedUser.getSessionId());
            
            // The request uses the caller's date, but the selected index below is always computed
            // for today. For example, with sorted days [a, b, today], selected is 2; it is -1 when
            // today is not among the days.
            bonusRepository.getRoundPredictions(params)
                    .subscribeOn(schedulerProvider.computation())
                    .observeOn(schedulerProvider.ui())
                    .doOnNext(response -> {
                        BonusRoundPage bonusRoundPage = ModelRowCreatorService
                                .createBonusRoundPage(response.getData());
                        
                        HashMap<String, Boolean> dates = response.getData().getDays();
                        
                        // A TreeSet sorts the day keys by natural string order, so the index
                        // matches the position of the day in a sorted strip, not the HashMap's
                        // iteration order.
                        Set<String> keys = new TreeSet(dates.keySet());
                        
                        List<String> ids = new ArrayList<>(keys);
                        
                        int selected = ids.indexOf(DateTime.getCurrentDate());
                        // On a date change the view only gets the page, the days, and whether the
                        // chosen date is today. Local storage and push subscriptions happen only
                        // on the first load.
                        if (dateChanged) {
                            mView.onDateChangeBonusLoad(bonusRoundPage, dates,
                                    dateOfGames.equals(DateTime.getCurrentDate()));
                        } else {
                            mView.onBonusLoad(bonusRoundPage, dates, selected);
                            
                            BonusMatchesLocal bonusMatches = new BonusMatchesLocal();
                            bonusMatches.setDate(dateOfGames);
                            // A round can be absent in the response, so an empty list is stored
                            // instead of null to keep readers of this entry from handling null.
                            bonusMatches.setBonusMatches(
                                    response.getData().getRound() != null ?
                                            response.getData().getRound().getMatches() :
                                            new ArrayList<>()
                            );
                            
                            // Committed rather than applied, since commit is true here, so the
                            // bonus matches are written before the push subscriptions below are
                            // requested.
                            saveToSP("LSKBonusMatchesLocal", bonusMatches, true);
                            
                            for (BonusRow bonusRow : bonusRoundPage.getRows()) {
                                // Each bonus match gets a push subscription; subToMpn still skips
                                // it when the user has turned game notifications off.
                                subToMpn(true, bonusRow.getMatchExtId());
                            }
                        }
                    })
                    .subscribe();
        } else { //no user or market not allowed:
            mView.onBonusOpenError();
        }
        
        
    }
    
    /**
     * Called to load the available competitions for the day.<br>
     */
    public void loadCompetitions(boolean dateChanged) {
        // The date comes from the "LSKCompSelectedDate" preference, which startBnvSelectedItem
        // sets to today. A caller changing the date must write the new value there before calling
        // with dateChanged set.
        CompetitionsRequestBody body = new CompetitionsRequestBody(
                sharedPreferencesUtils.read("LSKCompSelectedDate", null),
                loadSportId()
        );
        competitionsRepository.loadCompetitions(body)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(response -> {
                    ArrayList<CompetitionRow> competitionRows = createCompetitionsRow(response);
                    HashMap<String, Boolean> dates = response.getData().getDays();
                    if (dateChanged) {
                        mView.onDateChangeCompetitionLoad(dates, competitionRows);
                    } else {
                        // The saved date is read again inside the callback, so a value written
                        // after the request went out decides the selected index.
                        String savedDate = sharedPreferencesUtils.read("LSKCompSelectedDate", null);
                        
                        Set<String> keys = new TreeSet<>(dates.keySet());
                        
                        List<String> ids = new ArrayList<>(keys);
                        
                        // indexOf gives -1 when the saved date is not among the returned days.
                        int selected = ids.indexOf(savedDate);
                        mView.onCompetitionLoad(dates, selected, competitionRows);
                    }
                    
                })
                .subscribe();
        
    }
    
    /**
     * Load matches for the selected sport.
     */
    @Override
    public void loadMatches(MatchesRequestBody body, boolean dateChanged, String spKeyDate) {
        // Remembered so a later user-menu event can reload the list for the same date key.
        this.spSelectedDateKeyTemp = spKeyDate;
        // Sort order defaults to "league_name" when the user has not picked one.
        String eventOrderBy = sharedPreferencesUtils.read("order_events_by", "league_name");
        
        // Date, sport, sort and timezone always overwrite what the caller put in the body. Only
        // fields such as the competition id survive from the caller.
        body.setDate(sharedPreferencesUtils.read(spKeyDate, null));
        body.setSportId(loadSportId());
        body.setSortBy(eventOrderBy);
        body.setTimezone(DateTime.getLocalOffset());
        
        MatchesListAdapterType type = MatchesListAdapterType.ALL_MATCHES;
        // A competition id marks a single competition's list; without one the list covers all
        // matches of the sport for the date.
        if (body.getCompetitionId() != null) {
            type = MatchesListAdapterType.COMPETITION_MATCHES;
        }
        
        // Sports without a case here produce no request and no view callback.
        SupportedSportType supportedSportType = SupportedSportType.getEnum(body.getSportId(), false);
        
        switch (supportedSportType) {
            case SOCCER:
                loadSoccerMatches(body, type, dateChanged);
                break;
            case BASKETBALL:
                loadBasketBallMatches(body, type);
                break;
            case TENNIS:
                loadTennisMatches(body, type);
                break;
            default:
                break;
        }
    }
    
    /**
     * Load SOCCER matches.
     */
    private void loadSoccerMatches(MatchesRequestBody body, MatchesListAdapterType type, boolean dateChanged) {
        matchesRepository.loadSoccerMatches(body)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(response -> {
                    // The stored My Games map goes to the row builder along with the response. A
                    // null map from loadMyGames is passed through unchanged.
                    ArrayList<MatchRow> matchesRow = createSoccerMatchRow(response,
                            sharedPreferencesUtils.loadMyGames());
                    
                    HashMap<String, Boolean> dates = response.getData().getDays();
                    
                    // A date change only replaces the rows. The first load also sends the day
                    // strip and the index of the requested date in the sorted days, or -1 if
                    // absent.
                    if (dateChanged) {
                        mView.onDateChangeSoccerMatchesLoad(matchesRow, type);
                    } else {
                        Set<String> keys = new TreeSet<>(dates.keySet());
                        
                        List<String> ids = new ArrayList<>(keys);
                        
                        int selected = ids.indexOf(body.getDate());
                        
                        mView.onSoccerMatchesLoad(matchesRow, dates, selected, type);
                    }
                    
                })
                .subscribe();
    }
    
    /**
     * Load TENNIS matches.
     */
    private void loadTennisMatches(MatchesRequestBody body, MatchesListAdapterType type) {
        // Tennis results skip the day strip and the dateChanged path, so the same loader serves
        // both date lists and the live list, told apart only by type.
        matchesRepository.loadTennisMatches(body)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(response -> {
                    ArrayList<TennisMatchRow> matchesRow = createTennisMatchRow(response);
                    mView.onTennisMatchesLoad(matchesRow, type);
                })
                .subscribe();
    }
    
    /**
     * Load BASKETBALL matches.
     */
    private void loadBasketBallMatches(MatchesRequestBody body, MatchesListAdapterType type) {
        
    }
    
    /**
     * Builds a live-only request with live set to 1 and the saved sort order. No date or timezone
     * is set here, unlike loadMatches.
     */
    private void loadLiveNowMatches() {
        int sportId = loadSportId();
        
        String eventOrderBy = sharedPreferencesUtils.read("order_events_by", "league_name");
        
        MatchesRequestBody body = new MatchesRequestBody();
        body.setLive(1);
        body.setSportId(sportId);
        body.setSortBy(eventOrderBy);
        
        SupportedSportType supportedSportType = SupportedSportType.getEnum(sportId, false);
        
        switch (supportedSportType) {
            case SOCCER:
                loadSoccerLiveMatches(body);
                break;
            case BASKETBALL:
                loadBasketBallLiveMatches(body);
                break;
            case TENNIS:
                loadTennisLiveMatches(body);
                break;
            default:
                break;
        }
    }
    
    private void loadTennisLiveMatches(MatchesRequestBody body) {
        loadTennisMatches(body, MatchesListAdapterType.LIVE_MATCHES);
    }
    
    private void loadBasketBallLiveMatches(MatchesRequestBody body) {
        
    }
    
    private void loadSoccerLiveMatches(MatchesRequestBody body) {
        // Live soccer rows also get the stored My Games map, so rows can be built against the
        // user's saved games.
        matchesRepository.loadSoccerLiveMatches(body)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(response -> {
                    ArrayList<MatchRow> matchesRow = createSoccerLiveMatchRow(response,
                            sharedPreferencesUtils.loadMyGames());
                    
                    mView.onSoccerLiveMatchesLoad(matchesRow);
                    
                })
                .subscribe();
    }
    
    /**
     * Collects the match id of every stored toggle, taken from the map values. With no stored map
     * the id list is empty and the request is still sent with it.
     */
    private void loadMyGameMatches() {
        Map<Integer, MyGamesToggle> myGames = sharedPreferencesUtils.loadMyGames();
        List<Integer> myGameIds = new ArrayList<>();
        if (myGames != null) {
            for (Map.Entry<Integer, MyGamesToggle> entry : myGames.entrySet()) {
                myGameIds.add(entry.getValue().getMatchId());
            }
        }
        
        String eventOrderBy = sharedPreferencesUtils.read("order_events_by", "league_name");
        
        MyGamesRequestBody body = new MyGamesRequestBody(myGameIds, eventOrderBy);
        
        matchesRepository.loadMyGameMatches(body)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(response -> {
                    // The full stored map, or null when none is stored, is passed on to build the
                    // rows.
                    ArrayList<MatchRow> matchesRow = createMyGameMatchRow(response, myGames);
                    mView.onMyGamesLoad(matchesRow);
                })
                .subscribe();
    }
    
    @Override
    public void loadStandings(int standingId, String title, String subtitle) {
        StandingRequestBody body = new StandingRequestBody(standingId, loadSportId());
        
        standingRepository.loadStanding(body)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(response -> {
                    // A status of 1 counts as success; any other status sends only the error
                    // message, with data, title and subtitle null.
                    if (response.getStatus() == 1) {
                        mView.onStandingsLoad(response.getData(), title, subtitle, null);
                    } else {
                        String error = response.getError().getMessage();
                        mView.onStandingsLoad(null,  null, null, error);
                    }
                })
                .subscribe();
    }
    
    @Override
    public void subscribeOnCompetitions(ArrayList<CompetitionRow> competitions) {
        
        // The subscription work runs on a fresh single-thread executor so the caller does not wait
        // for it. shutdown lets the queued task finish and then ends the thread.
        ExecutorService pool = Executors.newSingleThreadExecutor();
        
        pool.execute(() -> {
            String competitionSelectedDate = sharedPreferencesUtils.read("LSKCompSelectedDate", null);
            
            // Live competition updates matter only for today, so another selected date removes the
            // "competitions" subscription instead of creating one.
            boolean subscribe = competitionSelectedDate.equalsIgnoreCase(DateTime.getCurrentDate());
            
            if (subscribe) {
                CompetitionItemManager competitionItemManager = new CompetitionItemManager(
                        new CompetitionItemUpdateListener(), lsClient);
                competitionItemManager.subscribe(competitions);
            } else {
                lsClient.removeSubscription("competitions");
            }
        });
        
        pool.shutdown();
    }
    
    @Override
    public void subscribeOnMatches(ArrayList<MatchRow> matchRows, MatchesListAdapterType type) {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        
        pool.execute(() -> {
            // Existing match subscriptions are always removed first, so a list that ends up not
            // subscribing is left with no match updates at all.
            removeMatchBasicSub();
            String firstGameDate = "1970-01-01 00:00:00";
            
            boolean subscribe = true;
            switch (type) {
                case COMPETITION_MATCHES:
                case ALL_MATCHES:
                    // only subscribe when the first playable game is scheduled for today
                    for (int i = 0; i < matchRows.size(); i++) {
                        if (matchRows.get(i).getStatus() != SportStatusType.INTERRUPTED &&
                                matchRows.get(i).getStatus() != SportStatusType.SUSPENDED) {
                            firstGameDate = matchRows.get(i).getScheduleDate();
                            break;
                        }
                    }
                    
                    String newDateFormat = "yyyy-MM-dd";
                    // Cuts the schedule date down to its day so it can be compared with the
                    // current date. If no playable row was found, the initial placeholder is
                    // compared instead.
                    firstGameDate = DateTime.getNewDateFormat("yyyy-MM-dd H:m", newDateFormat, firstGameDate);
                    
                    subscribe = DateTime.getCurrentDate().equalsIgnoreCase(firstGameDate);
                    
                    break;
                default:
                    break;
            }
            
            // Types other than competition and all-matches lists, such as live lists, always
            // subscribe. The subscription is always made with the soccer sport id.
            if (subscribe) {
                MatchBasicItemManager matchBasicItemManager = new MatchBasicItemManager(
                        new MatchItemUpdateListener(), lsClient);
                matchBasicItemManager.subscribe(matchRows, SupportedSportType.SOCCER.getSportId(true));
            }
            
        });
        
        pool.shutdown();
    }
    
    @Override
    public void deAttachMyGamesSPListener() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
    
    @Override
    public void attachMyGamesSPListener() {
        // Reacts only to the two My Games keys. A missing stored map is replaced by an empty one
        // so the handlers and the view never receive null.
        listener = (sharedPreferences, key) -> {
            
            if ("LSKMyGamesListAddRemove".equalsIgnoreCase(key)) {
                Map<Integer, MyGamesToggle> myGames = sharedPreferencesUtils.loadMyGames();
                if (myGames == null) {
                    myGames = new HashMap<>();
                }
                handleMyGameItemUpdate(key, myGames);
            } else if ("LSKMyGamesListSnapshot".equalsIgnoreCase(key)) {
                Map<Integer, MyGamesToggle> myGames = sharedPreferencesUtils.loadMyGames();
                if (myGames == null) {
                    myGames = new HashMap<>();
                }
                handleMyGameSnapShotUpdate(key, myGames);
            }
            
        };
        
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
    }
    
    @Override
    public void attachUserMenuListener() {
        // The disposable is handed to the publisher, which owns its lifetime. Each call adds
        // another subscriber.
        UserMenuEventPublisher.addDisposable(UserMenuEventPublisher.myEvent
                .doOnNext(userMenuEvent -> {
                    // Reloads only while a soccer list showing all matches is active. The fresh
                    // body has no competition id, and dateChanged is true, so only the rows are
                    // replaced.
                    if (mView.getActiveMatchesFragment() instanceof SoccerMatchesListFragment) {
                        SoccerMatchesListFragment currentFragment = (SoccerMatchesListFragment) mView.getActiveMatchesFragment();
                        if (currentFragment.getAdapterType() == MatchesListAdapterType.ALL_MATCHES) {
                            MatchesRequestBody body = new MatchesRequestBody();
                            loadMatches(body, true, spSelectedDateKeyTemp);
                        }
                    }
                })
                .subscribe());
    }
    
    /**
     * Handles one add or remove toggle stored as JSON under eventName. A missing value ends here,
     * and any action other than "add" (case-insensitive) counts as a removal.
     */
    private void handleMyGameItemUpdate(String eventName, final Map<Integer, MyGamesToggle> myGames) {
        
        Gson gson = new Gson();
        
        String jsonMyGame = sharedPreferencesUtils.read(eventName, null);
        
        if (jsonMyGame == null) {
            return;
        }
        
        MyGamesToggle myGame = gson.fromJson(jsonMyGame, MyGamesToggle.class);
        
        boolean isAdded = myGame.getAction().equalsIgnoreCase("add");
        
        // With the My Games list on screen, the single changed match is fetched so the view gets a
        // full row to insert or remove.
        if (mView.getActiveMatchesFragment() instanceof MyGamesMatchesListFragment) {
            
            List<Integer> myGameIds = new ArrayList<>(Collections.singletonList(myGame.getMatchId()));
            
            String eventOrderBy = sharedPreferencesUtils.read("order_events_by", "league_name");
            
            MyGamesRequestBody body = new MyGamesRequestBody(myGameIds, eventOrderBy);
            
            matchesRepository.loadMyGameMatches(body)
                    .subscribeOn(schedulerProvider.computation())
                    .observeOn(schedulerProvider.ui())
                    .doOnNext(response -> {
                        // no network: retry after 5 seconds
                        if (response.getStatus() == IConstants.NO_NETWORK_ERROR_CODE) {
                            // The retry reads the stored toggle again, so a newer toggle written
                            // in the meantime is the one retried. The Handler is created in the
                            // callback, on the thread of the ui scheduler.
                            new Handler().postDelayed(() -> {
                                handleMyGameItemUpdate(eventName, myGames);
                            }, 5000);
                        } else {
                            // The row builder gets only this match id, mapped to null, instead of
                            // the full stored map. matchesRow.get(0) assumes the response yields
                            // at least one row.
                            HashMap<Integer, MyGamesToggle> myGamesTempId = new HashMap<>();
                            myGamesTempId.put(myGame.getMatchId(), null);
                            ArrayList<MatchRow> matchesRow = createMyGameMatchRow(response, myGamesTempId);
                            
                            mView.onMyGamesListChange(isAdded, matchesRow.get(0), myGames);
                        }
                    })
                    .subscribe();
        } else {
            // With another list on screen no request is made. The view gets a placeholder row
            // whose only set value is the match ext id, taken from the toggle's match id.
            MatchRow dummy = new MatchRow() {
                @Override
                public int describeContents() {
                    return 0;
                }
                
                @Override
                public int getViewType() {
                    return 0;
                }
                
                @Override
                public void setViewType(int viewType) {
                
                }
                
                @Override
                public void writeToParcel(Parcel parcel, int i) {
                
                }
            };
            dummy.setMatchExtId(Integer.toString(myGame.getMatchId()));
            mView.onMyGamesListChange(isAdded, dummy, myGames);
        }
    }
    
    /**
     * Handles a batch of toggles stored as a JSON array under eventName. A missing or empty array
     * stops here, which is how the empty value written at the end is ignored.
     */
    private void handleMyGameSnapShotUpdate(String eventName, Map<Integer, MyGamesToggle> myGames) {
        Gson gson = new Gson();
        
        String json = sharedPreferencesUtils.read(eventName, null);
        
        if (json == null) {
            return;
        }
        
        MyGamesToggle[] myGamesList = gson.fromJson(json, MyGamesToggle[].class);
        
        if (myGamesList.length == 0) {
            return;
        }
        
        List<Integer> myGameIds = new ArrayList<>();
        
        // Every id maps to null, so the rows are built against exactly the snapshot's matches,
        // while the view still receives the full stored map.
        final Map<Integer, MyGamesToggle> myGamesTempId = new HashMap<>();
        
        for (MyGamesToggle myGame : myGamesList) {
            myGameIds.add(myGame.getMatchId());
            myGamesTempId.put(myGame.getMatchId(), null);
        }
        
        String eventOrderBy = sharedPreferencesUtils.read("order_events_by", "league_name");
        
        MyGamesRequestBody body = new MyGamesRequestBody(myGameIds, eventOrderBy);
        
        matchesRepository.loadMyGameMatches(body)
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(response -> {
                    // no network: retry after 5 seconds, by storing the snapshot again, since
                    // the key was emptied once the request went out
                    if (response.getStatus() == IConstants.NO_NETWORK_ERROR_CODE) {
                        new Handler().postDelayed(() -> {
                            sharedPreferencesUtils.write(eventName, json, false);
                        }, 5000);
                    } else {
                        ArrayList<MatchRow> matchesRow = createMyGameMatchRow(response, myGamesTempId);
                        
                        mView.onMyGamesSnapShotListChange(matchesRow, myGames);
                    }
                    
                })
                .subscribe();
        // Empties the snapshot right after the request is set up, without waiting for the
        // response. The write fires the listener again, and the empty array is dropped by the
        // length check above.
        sharedPreferencesUtils.write("LSKMyGamesListSnapshot", new ArrayList<>(), false);
    }
    
    @Override
    public void submitBonusPredictions(BonusRoundPage roundBonusPage, String deviceId) {
        
        UserLocal userLocal = UserLocal.getInstance(sharedPreferencesUtils);
        // Nothing is sent, and the view gets no callback, when no user is logged in.
        if (userLocal.isLogIn()) {
            BonusPredictionRequest requestParams = new BonusPredictionRequest();
            
            String sessionId = userLocal.getClient().getSessionId();
            
            String roundId = roundBonusPage.getRoundId();
            
            requestParams.setDeviceId(deviceId);
            requestParams.setTicketId(roundBonusPage.getTicketId());
            requestParams.setGameId(BuildConfig.GAME_ID);
            requestParams.setRoundId(roundId);
            requestParams.setSessionId(sessionId);
            
            // LinkedHashMap keeps the predictions in row order. Each match id maps to its two
            // predicted scores as strings, for example 2 and 1 give ["2", "1"]; a repeated match
            // id keeps only its last row.
            Map<String, String[]> predictions = new LinkedHashMap<>();
            
            for (BonusRow row : roundBonusPage.getRows()) {
                String[] scoreArr = {
                        Integer.toString(row.getPredictedScore1()),
                        Integer.toString(row.getPredictedScore2())};
                predictions.put(row.getMatchId(), scoreArr);
            }
            requestParams.setPredictions(predictions);
            
            bonusRepository.submitPredictions(requestParams)
                    .subscribeOn(schedulerProvider.computation())
                    .observeOn(schedulerProvider.ui())
                    .doOnNext(response -> {
                        mView.onPredictionsSubmitted(response);
                        // The first submission of a page has no ticket yet. The returned data
                        // becomes the ticket id, and the bonus winner push subscription is made
                        // once per page; later submissions reuse the ticket id and skip this.
                        if (roundBonusPage.getTicketId() == null) {
                            roundBonusPage.setTicketId(response.getData());
                            
                            String mpnTicketTag = LSMpnClient.getBonusWinnerItem(response.getData());
                            lsMpnClient.subscribeToBonusMpn(mpnTicketTag);
                        }
                    })
                    .subscribe();
        }
    }
    
    @Override
    public void subscribeOnBonusMatches(ArrayList<BonusRow> bonusRows, boolean subscribe) {
        
        // Subscribing runs on a short-lived background executor like the other subscriptions.
        // Unsubscribing removes the match subscriptions shared with the regular match lists.
        if (subscribe) {
            ExecutorService pool = Executors.newSingleThreadExecutor();
            
            pool.execute(() -> {
                MatchBasicItemManager bonusItemManager = new MatchBasicItemManager(
                        new BonusItemUpdateListener(), lsClient);
                bonusItemManager.subscribe(bonusRows, SupportedSportType.SOCCER.getSportId(true));
            });
            pool.shutdown();
        } else {
            removeMatchBasicSub();
        }
    }
    
    @Override
    public void removeMatchBasicSub() {
        // Both named subscriptions are removed together, since regular match lists and bonus
        // matches both use them.
        lsClient.removeSubscription("match_basic");
        lsClient.removeSubscription("match_time");
    }
    
    @Override
    public List<SportItem> loadLeftMenuSports() {
        // An empty string is passed to the parser when no sports are stored.
        String sportsStr = sharedPreferencesUtils.read("LSKSupportedSports", "");
        return SportMenuUtils.parseSports(sportsStr);
    }
    
    @Override
    public <T> void saveToSP(String key, T object, boolean commit) {
        sharedPreferencesUtils.write(key, object, commit);
    }
    
    @Override
    public void subToMpn(boolean subscribe, String matchExtId) {
        // Notifications count as on unless the stored value is something other than "true"; a
        // missing value defaults to "true".
        if (sharedPreferencesUtils.read("LSKGamesNotifications", "true").equals("true")) {
            if (subscribe) {
                lsMpnClient.subscribeToMatchMpn(matchExtId, "1");
            } else {
                lsMpnClient.unsubscribeFromMatchMpn(matchExtId, "1");
            }
        }
    }
    
    /**
     * Forwards match updates to the view with the row's adapter position. Updates whose "data"
     * field did not change are dropped, and the view call is not posted to mHandler.
     */
    private class MatchItemUpdateListener implements BaseSubscriptionListener.OnItemUpdateListener {
        
        @Override
        public void itemUpdate(final ItemUpdate itemUpdate, final Integer adapterItemPosition) {
            
            if (!itemUpdate.isValueChanged("data")) return;
            
            Log.d("light_streamer_receive", itemUpdate.getValue("data"));
            
            mView.matchItemUpdate(itemUpdate, adapterItemPosition);
        }
    }
    
    /**
     * Turns a competition event into a flag that is true only for "ADD_LIVE" (case-insensitive).
     * The view call is posted through mHandler, so it runs on that handler's thread rather than
     * the Lightstreamer callback thread.
     */
    private class CompetitionItemUpdateListener implements BaseSubscriptionListener.OnItemUpdateListener {
        @Override
        public void itemUpdate(final ItemUpdate itemUpdate, final Integer adapterItemPosition) {
            
            Log.d("light_streamer_receive", itemUpdate.getValue("event"));
            
            final Boolean liveMatchStarted = itemUpdate.getValue("event").equalsIgnoreCase("ADD_LIVE");
            
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mView.competitionItemUpdate(liveMatchStarted, adapterItemPosition);
                }
            });
        }
    }
    
    /**
     * Same filtering as MatchItemUpdateListener, but the update goes to the bonus rows in the
     * view.
     */
    private class BonusItemUpdateListener implements BaseSubscriptionListener.OnItemUpdateListener {
        
        @Override
        public void itemUpdate(final ItemUpdate itemUpdate, final Integer adapterItemPosition) {
            if (!itemUpdate.isValueChanged("data")) return;
            
            Log.d("light_streamer_receive", itemUpdate.getValue("data"));
            
            mView.bonusMatchItemUpdate(itemUpdate, adapterItemPosition);
        }
    }
    
    /**
     * Wrappers over ModelRowCreatorService, overloaded by response type. Soccer, live soccer and
     * My Games rows take a My Games map, while competitions and tennis do not.
     */
    private ArrayList<MatchRow> createSoccerMatchRow(MatchesResponse soccerResponse,
                                                     Map<Integer, MyGamesToggle> myGames) {
        return ModelRowCreatorService.createModelsRow(soccerResponse, myGames);
    }
    
    private ArrayList<MatchRow> createSoccerLiveMatchRow(SoccerLiveMatchesResponse soccerResponse,
                                                         Map<Integer, MyGamesToggle> myGames) {
        return ModelRowCreatorService.createModelsRow(soccerResponse, myGames);
    }
    
    private ArrayList<MatchRow> createMyGameMatchRow(MatchesResponse soccerResponse,
                                                     Map<Integer, MyGamesToggle> myGames) {
        return ModelRowCreatorService.createModelsRow(soccerResponse, myGames);
    }
    
    private ArrayList<CompetitionRow> createCompetitionsRow(CompetitionsResponse competitionsResponse) {
        return ModelRowCreatorService.createModelsRow(competitionsResponse);
    }
    
    /**
     * Tennis rows are built with no My Games map, and each row is cast to TennisMatchRow, so a row
     * of another type would throw ClassCastException.
     */
    private ArrayList<TennisMatchRow> createTennisMatchRow(TennisMatchesResponse rawResponse) {
        ArrayList<TennisMatchRow> tennisMatchRows = new ArrayList<>();
        for (MatchRow matchRow : ModelRowCreatorService.createModelsRow(rawResponse, null)) {
            tennisMatchRows.add((TennisMatchRow) matchRow);
        }
        return tennisMatchRows;
    }
}
