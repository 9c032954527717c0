/*
 * Covers the Live and Games tabs. It checks which matches Live now shows as pushed phases start
 * and end them, and the star that toggles a match in My games, either locally or through the push
 * server when signed in. It also checks how the local list in LSKMyGamesList and the server's list
 * merge at sign-in, at a new launch and on a pushed snapshot. Several steps make a backend call
 * fail first and expect the app to recover once the failure is reset. Explicit waits allow 15
 * seconds, and 20 for the relaunch.
 */
package com.velrovel.livescorekings.ui.competitions.matchesfragment;

import android.view.View;
import android.widget.ImageView;

import com.velrovel.livescorekings.AppTest;
import com.velrovel.livescorekings.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LiveAndMyGamesTest extends AppTest {

    /**
     * Home side of the live match whose id 5101071 appears in preferences and in pushes.
     */
    private static final String HOME_LIVE = "Lakeshore Wanderers";

    /**
     * Sends the payload under the data field, which the match items use.
     */
    private void push(String item, String data) {
        push(item, "data", data);
    }

    @Test
    public void liveNowShowsTheMatchesInPlayAndFollowsTheirPhases() {
        startApp();
        device.tap("Live");
        device.waitFor(() -> device.find(HOME_LIVE) != null && device.find("Port Alder") != null, 15000);
        assertNull(device.find("Orchard United"));

        // A FIRST_HALF push brings a not-started match into Live now, and a REGULAR_PERIOD push
        // drops a live one. A time push of 70:05 then reads 71'.
        push("matchBasic_5104070_1", "{\"phase\":\"FIRST_HALF\"}");
        device.waitFor(() -> device.find("Orchard United") != null, 15000);
        push("matchBasic_5101071_1", "{\"phase\":\"REGULAR_PERIOD\"}");
        device.waitFor(() -> device.find(HOME_LIVE) == null, 15000);
        push("matchTime_5101072_1", "{\"phase\":\"SECOND_HALF\",\"regularTime\":\"70:05\"}");
        waitForLine("time_status: 71'");

        device.tap("Menu");
        waitForLine("sport_menu_item_label: Tennis");
        // Switching to tennis replaces the soccer live rows with tennis ones.
        device.tap("Tennis");
        device.waitFor(() -> device.find("T. Okafor") != null && device.find("Port Alder") == null, 15000);
    }

    @Test
    public void liveNowSaysSoWhenNothingIsInPlay() {
        // All three live matches are ended on the push server before the app starts, and the first
        // Live load is expected to show the placeholder.
        for (String match : Arrays.asList("5101071", "5101072", "5102070")) {
            servers.push.publish("matchBasic_" + match + "_1", Collections.singletonMap("data", "{\"phase\":\"REGULAR_PERIOD\"}"));
        }
        startApp();
        device.tap("Live");
        waitForLine("currently_no_matches_placeholder: Currently no live matches");
    }

    @Test
    public void aStarAddsTheMatchToMyGamesAndASecondTapRemovesIt() {
        startApp();
        device.tap("Live");
        device.waitFor(() -> device.find(HOME_LIVE) != null, 15000);

        tapStar(HOME_LIVE);
        waitForLine("text_my_games_count: 1");
        // After the star, the overlay must be gone, the star tinted and the match id saved
        // locally; the second tap reverses both the count and the tint.
        assertEquals(View.GONE, device.current().findViewById(R.id.overlay).getVisibility());
        assertNotNull(((ImageView) row(HOME_LIVE).findViewById(R.id.favorite_star_off)).getColorFilter());
        assertTrue(preferences().getString("LSKMyGamesList", "").contains("5101071"));

        tapStar(HOME_LIVE);
        waitForLine("text_my_games_count: 0");
        assertNull(((ImageView) row(HOME_LIVE).findViewById(R.id.favorite_star_off)).getColorFilter());
    }

    @Test
    public void aSignedInStarGoesThroughThePushServer() {
        startApp();
        signIn();
        device.tap("Live");
        device.waitFor(() -> device.find(HOME_LIVE) != null, 15000);

        tapStar(HOME_LIVE);
        waitForLine("text_my_games_count: 1");
        // Signed in, the star goes through the push server, which must then hold exactly this
        // match for the client.
        assertEquals(Collections.singleton(5101071), servers.push.myGamesOf(clientId()).keySet());

        tapStar(HOME_LIVE);
        waitForLine("text_my_games_count: 0");
        assertTrue(servers.push.myGamesOf(clientId()).isEmpty());
    }

    @Test
    public void myGamesListsTheStarredMatchesWithLiveUpdates() {
        startApp();
        device.tap("Games");
        waitForLine("currently_no_matches_placeholder: Currently no matches");

        device.tap("Live");
        device.waitFor(() -> device.find(HOME_LIVE) != null, 15000);
        tapStar(HOME_LIVE);
        waitForLine("text_my_games_count: 1");
        tapStar("Port Alder");
        waitForLine("text_my_games_count: 2");

        device.tap("Games");
        device.waitFor(() -> device.find(HOME_LIVE) != null && device.find("Port Alder") != null, 15000);
        assertTrue(device.screen().containsAll(Arrays.asList("text_competition_name: Premier Division",
                "text_competition_name: Coastal League")));
        push("matchTime_5101071_1", "{\"phase\":\"FIRST_HALF\",\"regularTime\":\"40:00\"}");
        waitForLine("time_status: 41'");

        // While the matches call fails, unstarring leaves the row in place. After the reset, the
        // row is expected to go and the other starred match to stay, which requires a later
        // successful request.
        servers.backend.fail("/api/sports/myGameMatches");
        tapStar(HOME_LIVE);
        device.waitFor(() -> servers.backend.failed() > 0, 15000);
        assertNotNull(device.find(HOME_LIVE));
        servers.backend.reset();
        device.waitFor(() -> device.find(HOME_LIVE) == null, 15000);
        assertNotNull(device.find("Port Alder"));
    }

    @Test
    public void myGamesMeetTheServersAtSignInAndAtTheNextStart() {
        startApp();
        device.tap("Live");
        device.waitFor(() -> device.find(HOME_LIVE) != null, 15000);
        tapStar(HOME_LIVE);
        waitForLine("text_my_games_count: 1");
        // The push server already holds another match for client 1001, and signIn is expected to
        // land on that client id.
        String client = "1001";
        servers.push.addMyGame(client, 5101072, 1);

        device.tap("Sport");
        device.waitFor(() -> device.find("Premier Division") != null, 15000);
        signIn();
        assertEquals(client, clientId());
        // At sign-in the lists merge both ways: the server gains the locally starred match, and
        // preferences gain the server's match.
        device.waitFor(() -> servers.push.myGamesOf(client).keySet().containsAll(Arrays.asList(5101071, 5101072))
                && preferences().getString("LSKMyGamesList", "").contains("5101072"), 15000);

        servers.push.addMyGame(client, 5102070, 1);
        // A relaunch picks up a match added on the server in the meantime; this wait allows 20
        // seconds.
        device.launchApp();
        device.waitFor(() -> preferences().getString("LSKMyGamesList", "").contains("5102070"), 20000);
        assertFalse(preferences().getString("LSKMyGamesList", "").isEmpty());

        device.tap("Games");
        device.waitFor(() -> device.find(HOME_LIVE) != null, 15000);
        servers.backend.fail("/api/sports/myGameMatches");
        // A snapshot on the client's MG_ item adds a match. The first fetch for it fails, and the
        // match appears only after the reset.
        servers.push.publish("MG_" + client, Collections.singletonMap("data_snapshot",
                "[{\"matchId\":5104070,\"sportId\":1,\"action\":\"add\"}]"));
        device.waitFor(() -> servers.backend.failed() > 0, 15000);
        servers.backend.reset();
        device.waitFor(() -> device.find("Orchard United") != null, 15000);
    }
}
