package com.velrovel.livescorekings.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps one SharedPreferences instance. Every value is stored as a String.
 */
public class SharedPreferencesUtils {

    private Gson gson;
    private SharedPreferences sharedPreferences;
    private Type myGamesEntityType;

    public SharedPreferencesUtils(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        // The TypeToken keeps the generic type, so Gson rebuilds a LinkedHashMap with Integer keys
        // from the JSON string keys.
        myGamesEntityType = new TypeToken<LinkedHashMap<Integer, MyGamesToggle>>(){}.getType();
        gson = new Gson();
    }

    /**
     * @param key       The key to write.
     * @param value     Write value to SharedPreferences. Can be an object/list/map. When used object gson.toJson is used in order to convert
     *                  the object to JSON format and store it. It is up to the user to use the correct params when saving and when reading the object.
     */
    public <T> void write(String key, T value, boolean saveAsJson) {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(saveAsJson) { // Save as JSON object
            editor.putString(key, gson.toJson(value));

        } else {
            // A null value throws NullPointerException on this path.
            editor.putString(key, value.toString());
        }

        // commit() writes synchronously on the calling thread before returning.
        editor.commit();
    }

    /** Write a value type that can be only one of two values with flipping to the other data.
     *
     * @param key   The key of the value to toggle.
     * @return      The new value of the key.
     */
    public boolean toggleWrite(String key) {

        SharedPreferences.Editor editor = sharedPreferences.edit();
        String trueS = "true";
        String falseS = "false";
        // A missing key counts as "true", so the first toggle stores "false" and returns false.
        // Any value other than "true" flips to "true".
        String val = read(key, trueS);
        if (val.equals("true")) {
            val = falseS;
        } else {
            val = trueS;
        }
        editor.putString(key, val);
        editor.commit();
        return val.equals(trueS);
    }

    public String read(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public int readCurrSportId() {

        // A stored non-integer string throws NumberFormatException.
        return Integer.parseInt(read(IConstants.SP_CURRENT_SPORT_ID, "1"));
    }

    public void saveMyGames(Map<Integer, MyGamesToggle> myGamesToggleMap) {
        // The map is already JSON, so it is stored raw. Passing true would encode it a second time
        // as a quoted string.
        write(IConstants.SP_MY_GAMES_LIST, gson.toJson(myGamesToggleMap, myGamesEntityType), false);
    }

    public Map<Integer, MyGamesToggle>loadMyGames (){
        // Nothing stored yet parses to null
        Map<Integer, MyGamesToggle> myGamesToggles = gson.fromJson(read(IConstants.SP_MY_GAMES_LIST, ""), myGamesEntityType);
        // A stored map comes back as a LinkedHashMap in saved order, and an empty result is a
        // fresh HashMap.
        return myGamesToggles == null ? new HashMap<>() : myGamesToggles;
    }

}
