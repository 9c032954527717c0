/*
 * Feeds MyGamesListener raw JSON updates and checks their effect on the stored my-games map and on
 * the raw update kept in preferences.
 */
package com.velrovel.livescorekings.app;

import com.velrovel.livescorekings.AppTest;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyGamesListenerTest extends AppTest {

    @Test
    public void togglesAddAndRemoveGamesAndAreHandedOnRaw() {
        MyGamesListener listener = app().getLivescoreKingsAppComponent().provideMyGamesListener();
        SharedPreferencesUtils preferences = app().getLivescoreKingsAppComponent().provideSharedPreferencesUtils();

        // Adds 11, adds 12 with an upper-case action, and then removes 11. Only 12 is expected to
        // remain, so "ADD" has to count as an add, and a remove has to drop only its own match.
        listener.handleItemUpdate("{\"matchId\":11,\"sportId\":1,\"action\":\"add\"}");
        listener.handleItemUpdate("{\"matchId\":12,\"sportId\":1,\"action\":\"ADD\"}");
        listener.handleItemUpdate("{\"matchId\":11,\"sportId\":1,\"action\":\"remove\"}");

        assertEquals(1, preferences.loadMyGames().size());
        assertTrue(preferences.loadMyGames().containsKey(12));
        // The stored string equals the last update character for character, so each update is kept
        // raw.
        assertEquals("{\"matchId\":11,\"sportId\":1,\"action\":\"remove\"}", preferences.read("LSKMyGamesListAddRemove", null));
    }
}
