/*
 * Builds the sport list from a JSON object of sports and finds each sport's icon drawable by name.
 * It also stores the chosen sport id through the shared-preferences wrapper it is given.
 */
package com.velrovel.livescorekings.utils.sports;

import android.content.res.Resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SportMenuUtils {

    private SharedPreferencesUtils sharedPrefUtils;

    private static String DRAWABLE_BASE = "sport_";

    public SportMenuUtils(SharedPreferencesUtils sharedPrefUtils) {
        this.sharedPrefUtils = sharedPrefUtils;
    }

    public static int getSportIcon(Resources resources, String packageName, String sportName) {
        // For example, "Football" becomes "sport_football"; getIdentifier returns 0 when no
        // drawable has that name.
        return resources.getIdentifier(DRAWABLE_BASE + sportName.toLowerCase(), "drawable", packageName);
    }

    public static List<SportItem> parseSports(String sportsString) {
        List<SportItem> sportItems = new ArrayList<SportItem>();

        JsonParser parser = new JsonParser();

        // Malformed JSON, or a top-level value that is not an object, throws here, and no list is
        // returned.
        JsonObject sportsObject = parser.parse(sportsString).getAsJsonObject();

        Iterator<Map.Entry<String, JsonElement>> sportsIterator = sportsObject.entrySet().iterator();
        // The keys are ignored; items follow the object's entry order, and each sport's id comes
        // from its own "id" field.
        while (sportsIterator.hasNext()) {
            Map.Entry<String, JsonElement> mapEntry = sportsIterator.next();
            JsonObject sportJsonObject = mapEntry.getValue().getAsJsonObject();
            SportItem sportItem = new SportItem();
            // Every entry needs "all", "live", "id" and "name"; a missing key makes get return
            // null and the call then throws NullPointerException.
            sportItem.setAllMatches(sportJsonObject.get("all").getAsInt());
            sportItem.setLiveMatches(sportJsonObject.get("live").getAsInt());
            sportItem.setId(sportJsonObject.get("id").getAsInt());
            sportItem.setLabel(sportJsonObject.get("name").getAsString());

            sportItems.add(sportItem);
        }
        return sportItems;
    }

    public void setDefaultSport(int sportId) {
        sharedPrefUtils.write("LSKCurrentSportId", sportId, false);
    }
}
