/*
 * Drives the match details screen through the simulated device and fake servers. It covers opening
 * a match from a competition row or from a match notification, and the tabs built from the match
 * data. It also covers pushed changes to the minute, events, stats and odds, and dropping
 * subscriptions on leaving. The remaining cases are data that arrives before the activity starts,
 * the header star, and the bet slip link opened from an odd. Explicit waits allow 15 seconds, and
 * 20 for the notification launch.
 */
package com.velrovel.livescorekings.ui.matchdetails;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrovel.livescorekings.AppTest;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MatchDetailsTest extends AppTest {

    /**
     * Starts the app, enters the competition and taps the competitor's row, then returns once the
     * details screen shows its MATCH tab.
     */
    private void open(String competition, String competitor) {
        startApp();
        device.tap(competition);
        device.waitFor(() -> device.find(competitor) != null, 15000);
        device.tap(competitor);
        device.waitFor(() -> device.current() instanceof MatchDetailsActivity && device.find("MATCH") != null, 15000);
    }

    private void tab(String title) {
        device.tap(title);
        // settle lets the tapped tab's page finish loading before its lines are read.
        device.settle();
    }

    @Test
    public void aMatchOpensFromItsRowWithItsHeader() {
        open("Premier Division", "Lakeshore Wanderers");
        // The in-play header shows the competition and its sub-title, both sides, the 0-1 score
        // and the 23rd minute.
        assertTrue(device.screen().containsAll(Arrays.asList("header_title: Premier Division", "header_sub_title: Westland",
                "text_home_competitor: Lakeshore Wanderers", "text_away_competitor: Northgate United",
                "text_home_competitor_score: 0", "text_away_competitor_score: 1", "text_match_status: 23'")));
        // The star is untinted while the match is not in My games.
        assertNull(((ImageView) device.find("img_favorite_star_off")).getColorFilter());
        // The market logo's URL is exposed as the image's content description.
        assertEquals("https://logos.example/sportsbook-ng.png", device.find("img_market_logo").getContentDescription());

        device.back();
        device.waitFor(() -> device.find("Riverside FC") != null, 15000);
        // With matchDetails failing, tapping another match shows the network toast.
        servers.backend.fail("/api/sports/matchDetails");
        device.tap("Riverside FC");
        device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().trim().equals("Network issue. Please try again later."), 15000);
    }

    @Test
    public void aMatchNotificationOpensTheMatchThroughTheSplash() {
        // The extras mimic a match notification, and the splash must forward it to the details
        // screen for that match and sport.
        Intent notification = new Intent(app(), SplashActivity.class)
                .putExtra("BRunByNotifService", 1).putExtra("BNotifServiceType", "MATCH")
                .putExtra("BMatches", "5101073").putExtra("sportId", "1");
        device.launch(notification);
        device.waitFor(() -> device.current() instanceof MatchDetailsActivity
                && device.find("text_home_competitor") != null, 20000);
        // Before kick-off both scores read "-", and the status reads Today followed by the start
        // time.
        assertTrue(device.screen().containsAll(Arrays.asList("text_home_competitor: Kingsbridge Athletic",
                "text_home_competitor_score: -", "text_away_competitor_score: -")));
        assertTrue(device.screen().stream().anyMatch(line -> line.matches("text_match_status: Today \\d+:\\d+")));
    }

    @Test
    public void theTabsFollowTheDataAndShowIt() {
        open("Premier Division", "Lakeshore Wanderers");
        // All six tabs exist for this match, while the Riverside FC match later gets no ODDS tab.
        assertTrue(device.screen().containsAll(Arrays.asList("MATCH", "LINEUPS", "ODDS", "FORM", "STANDINGS", "STATS")));
        assertTrue(device.screen().containsAll(Arrays.asList("text_match_phase: 1st half", "text_match_result: 0-1")));

        tab("LINEUPS");
        assertTrue(device.screen().containsAll(Arrays.asList("lineups_team_name_home: Lakeshore Wanderers", "Starting", "Substitutes")));
        tab("ODDS");
        // The double chance labels pair each side with the draw or with each other, and the over
        // line names 2.5.
        assertTrue(device.screen().containsAll(Arrays.asList("text_odds_double_chance: Double chance",
                "text_odds_dc_home_comp: Lakeshore Wanderers or draw", "text_odds_dc_draw_comp: Lakeshore Wanderers or Northgate United",
                "text_odds_dc_away_comp: Draw or Northgate United", "text_odds_over: Over (2.5)")));
        tab("FORM");
        assertTrue(device.screen().containsAll(Arrays.asList("form_main_competitor: Lakeshore Wanderers",
                "form_main_competitor: Northgate United", "form_main_competitor: HEADS UP")));
        tab("STANDINGS");
        assertTrue(device.screen().contains("standing_league: Premier Division"));
        tab("STATS");
        assertTrue(device.screen().containsAll(Arrays.asList("stat_name: Ball possession", "home_stats: 45%")));

        device.back();
        device.waitFor(() -> device.find("Riverside FC") != null, 15000);
        device.tap("Riverside FC");
        device.waitFor(() -> device.current() instanceof MatchDetailsActivity && device.find("STATS") != null, 15000);
        assertFalse(device.screen().contains("ODDS"));
    }

    @Test
    public void pushedUpdatesChangeTheMinuteTheEventsTheStatsAndTheOdds() {
        open("Premier Division", "Lakeshore Wanderers");
        // 33:00 elapsed reads as 34'.
        push("matchTime_5101071_1", "data", "{\"regularTime\":\"33:00\"}");
        waitForLine("text_match_status: 34'");
        // A goal event raises the score and adds a scorer line.
        push("matchDetails_5101071_1", "data", "{\"score\":{\"matchScore\":{\"home\":1,\"away\":1}},\"event\":{\"id\":\"e77\","
                + "\"name\":\"GOAL\",\"team\":\"HOME\",\"player1\":\"K. Star\",\"time\":{\"regularTime\":\"33:00\"}}}");
        waitForLine("text_home_competitor_score: 1");
        waitForLine("text_match_player_2: K. Star");
        // Re-sending event e77 with a new player name replaces its line rather than adding a
        // second one.
        push("matchDetails_5101071_1", "data", "{\"event\":{\"id\":\"e77\",\"name\":\"GOAL\","
                + "\"player1\":\"K. Starr\",\"time\":{\"regularTime\":\"33:00\"}}}");
        waitForLine("text_match_player_2: K. Starr");
        assertFalse(device.screen().contains("text_match_player_2: K. Star"));
        assertTrue(device.screen().contains("text_match_result: 1-1"));

        // Odds arrive on their own item, one field at a time. A value of 2.10 shows as text, while
        // a value of 1 hides the away odd's text and shows its icon instead.
        push("E801071", "s_1x2_1", "2.10");
        waitForLine("text_odds_ftr_home_comp_odd: 2.10");
        push("E801071", "s_1x2_2", "1");
        device.waitFor(() -> device.find("text_odds_ftr_away_comp_odd") == null, 15000);
        assertEquals(View.VISIBLE, device.current().findViewById(R.id.icon_odds_ftr_away_comp_odd).getVisibility());

        tab("STATS");
        push("statistic_5101071_1", "data", "{\"type\":\"CORNER_KICKS\",\"home\":\"7\",\"away\":\"9\"}");
        waitForLine("home_stats: 7");

        device.back();
        // Leaving the screen must drop both the match details subscription and the odds
        // subscription, without raising a network error toast.
        device.waitFor(() -> !servers.push.subscribedItems().contains("matchDetails_5101071_1")
                && !servers.push.subscribedItems().contains("E801071"), 15000);
        device.settle();
        assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("Network issue"));
    }

    /** An answer that comes before the screen is in its window still gets its tab pages. */
    @Test
    public void theTabsComeEvenWhenTheMatchArrivesBeforeTheWindow() {
        startApp();
        // The activity is only created, not started, so its data can arrive before it is in a
        // window.
        ActivityController<MatchDetailsActivity> details = Robolectric.buildActivity(MatchDetailsActivity.class,
                new Intent(app(), MatchDetailsActivity.class).putExtra("BMatches", "101071")).create();
        TextView home = details.get().findViewById(R.id.text_home_competitor);
        device.waitFor(() -> home.getText().length() > 0, 15000);
        // Once the header text shows that the data has arrived, the activity is taken through
        // start, resume and visible. Its first fragment must then have a view.
        details.start().postCreate(null).resume().visible();
        device.waitFor(() -> details.get().getSupportFragmentManager().getFragments().size() > 0
                && details.get().getSupportFragmentManager().getFragments().get(0).getView() != null, 15000);
    }

    @Test
    public void theStarInTheHeaderTogglesMyGames() {
        open("Premier Division", "Lakeshore Wanderers");
        // The header star toggles My games both ways, tinting the star and saving the match id.
        device.tap("img_favorite_star_off");
        waitForLine("text_my_games_count: 1");
        assertNotNull(((ImageView) device.find("img_favorite_star_off")).getColorFilter());
        assertTrue(preferences().getString("LSKMyGamesList", "").contains("5101071"));

        device.tap("img_favorite_star_off");
        waitForLine("text_my_games_count: 0");
        assertNull(((ImageView) device.find("img_favorite_star_off")).getColorFilter());
    }

    @Test
    public void anOddOpensTheBetSlipWithItsSelectionBeforeKickOffOnly() {
        open("Premier Division", "Kingsbridge Athletic");
        device.waitFor(() -> device.find("text_odds_ftr_home_comp_odd") != null, 15000);
        // Before kick-off, the home odd opens a view intent whose URL carries the selection for
        // that odd.
        device.tap("full_time_result_home_container");
        device.settle();
        Intent betSlip = device.opened().get(0);
        assertEquals(Intent.ACTION_VIEW, betSlip.getAction());
        assertEquals("https://mobile.sportsbook-ng.example/Mobile?sel=801073$S_1X2_1", betSlip.getDataString());

        device.back();
        device.waitFor(() -> device.find("Lakeshore Wanderers") != null, 15000);
        // For the in-play match, the same tap opens the bare market URL with no selection.
        device.tap("Lakeshore Wanderers");
        device.waitFor(() -> device.current() instanceof MatchDetailsActivity && device.find("text_odds_ftr_home_comp_odd") != null, 15000);
        device.tap("full_time_result_home_container");
        device.settle();
        assertEquals("https://mobile.sportsbook-ng.example/Mobile", device.opened().get(1).getDataString());
    }
}
