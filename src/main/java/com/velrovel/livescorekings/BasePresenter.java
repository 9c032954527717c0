package com.velrovel.livescorekings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.domain.network.request.TimezoneRequestBody;
import com.velrovel.livescorekings.data.domain.network.response.allandlivenumbermatches.AllAndLiveNumberMatchesResponse;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.local.UserLocal;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;
import com.velrovel.livescorekings.utils.Utils;
import com.velrovel.livescorekings.utils.sports.SportItem;
import com.velrovel.livescorekings.utils.sports.SportMenuUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Shared by every presenter: the stored settings, the streaming client and the My games toggle.
 * The injected fields are filled by the screen's Dagger component, in this order.
 */
public class BasePresenter implements BaseContract.Presenter {

    @Inject
    protected SharedPreferencesUtils sharedPreferencesUtils;
    @Inject
    protected MyGamesListener myGamesListener;
    @Inject
    protected LSClient lsClient;
    @Inject
    protected SchedulerProvider schedulerProvider;
    @Inject
    protected MatchCountRepository matchCountRepository;

    /**
     * The internal id of the sport the user is looking at.
     */
    protected int loadSportId() {
        return sharedPreferencesUtils.readCurrSportId();
    }

    /**
     * Reads a value stored as JSON; null when nothing is stored under the key.
     */
    protected <T> T loadDataFromSP(String key, Class<T> clazz) {
        return new Gson().fromJson(sharedPreferencesUtils.read(key, null), clazz);
    }

    @Override
    public Map<String, String> loadTranslation() {
        Map<String, String> translations = new Gson().fromJson(sharedPreferencesUtils.read("LSKTranslations", null),
                new TypeToken<HashMap<String, String>>() {
                }.getType());
        return translations != null ? translations : new HashMap<>();
    }

    public UserLocal getUser() {
        return UserLocal.getInstance(sharedPreferencesUtils);
    }

    /**
     * Adds the match to My games when isFavorite is true, else removes it. A signed-in user's
     * toggle goes to the server, whose echo on the user's My games item reaches MyGamesListener;
     * without a user MyGamesListener takes the toggle directly.
     */
    public void onStarClick(String matchExtId, Boolean isFavorite) {
        UserLocal user = getUser();
        if (user.isLogIn()) {
            lsClient.sendMessage(Utils.getMyGamesLSMsg(user.getClient().getClientId(), matchExtId, isFavorite,
                    loadSportId()));
        } else {
            Map<String, Object> toggle = new HashMap<>();
            toggle.put("matchId", Integer.parseInt(matchExtId));
            toggle.put("sportId", loadSportId());
            toggle.put("action", isFavorite ? "add" : "remove");
            myGamesListener.handleItemUpdate(new Gson().toJson(toggle));
        }
    }

    @Override
    public void startBnvSelectedItem(int itemId) {
    }

    @Override
    public List<SportItem> loadLeftMenuSports() {
        return SportMenuUtils.parseSports(sharedPreferencesUtils.read("LSKSupportedSports", "{}"));
    }

    @Override
    public void refreshMatchCounts(Runnable onRefreshed) {
        matchCountRepository.loadAllAndLiveNumberMatches(new TimezoneRequestBody())
                .subscribeOn(schedulerProvider.computation())
                .observeOn(schedulerProvider.ui())
                .doOnNext(response -> {
                    if (response.getStatus() != 1) {
                        return;
                    }
                    JsonObject sports = new JsonParser().parse(sharedPreferencesUtils.read("LSKSupportedSports", "{}"))
                                                        .getAsJsonObject();
                    for (AllAndLiveNumberMatchesResponse.MatchNumberCounter counter : response.getData()) {
                        JsonObject sport = sports.getAsJsonObject(counter.getId());
                        if (sport != null) {
                            sport.addProperty("live", counter.getLive());
                            sport.addProperty("all", counter.getAll());
                        }
                    }
                    sharedPreferencesUtils.write("LSKSupportedSports", sports.toString(), false);
                    onRefreshed.run();
                })
                .subscribe();
    }
}
