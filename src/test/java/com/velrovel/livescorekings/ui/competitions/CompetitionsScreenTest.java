/*
 * Exercises the competitions screen through AppTest's simulated device. It covers the footer tabs
 * and their headers, the double back press, the sport menu, and the date picker with its live
 * counters and pushed events. It also covers a competition's match list, live row updates and the
 * league table's colour legend. The chosen sport and date are checked in preferences under
 * LSKCurrentSportId and LSKCompSelectedDate. Each explicit wait allows 15 seconds.
 */
package com.velrovel.livescorekings.ui.competitions;

import android.view.View;
import android.widget.TextView;

import com.velrovel.livescorekings.AppTest;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.ui.components.FooterNavigation;
import com.velrovel.livescorekings.utils.DateTime;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CompetitionsScreenTest extends AppTest {

    /**
     * Looks the footer up on whichever activity is current, so call it after each navigation
     * rather than keeping the result.
     */
    private FooterNavigation footer() {
        return device.current().findViewById(R.id.footer_navigation);
    }

    @Test
    public void theFooterOpensEachTabUnderItsTranslatedTitle() {
        startApp();
        // The screen opens with footer index 1; Live and Games then select 2 and 3.
        assertEquals(1, footer().getSelectedIndex());
        assertTrue(device.screen().contains("header_title: Competitions"));

        device.tap("Live");
        waitForLine("header_title: Live now");
        assertEquals(2, footer().getSelectedIndex());
        device.waitFor(() -> device.find("Lakeshore Wanderers") != null, 15000);

        device.tap("Games");
        waitForLine("header_title: My games");
        assertEquals(3, footer().getSelectedIndex());
        assertTrue(device.screen().contains("text_my_games_count: 0"));

        device.tap("Sport");
        device.waitFor(() -> device.find("Premier Division") != null, 15000);
        assertEquals(1, footer().getSelectedIndex());

        openMenu();
    }

    @Test
    public void backAsksForASecondPressWithinThreeSeconds() {
        startApp();
        CompetitionsActivity competitions = (CompetitionsActivity) device.current();
        // Toast count baseline, so that only toasts raised by these presses are compared.
        int toasts = ShadowToast.shownToastCount();

        device.back();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast().trim());
        // A second press inside the window adds no toast, and the activity is still expected not
        // to be finishing.
        device.back();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(competitions.isFinishing());

        // Advancing the main looper by 3 seconds lets the window lapse, so the next press raises
        // the toast again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        device.back();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
    }

    @Test
    public void theSportMenuSwitchesBetweenSoccerAndTennis() {
        startApp();
        device.tap("Menu");
        waitForLine("sport_menu_item_label: Tennis");
        // The menu lists both sports along with soccer's live and total match counts.
        assertTrue(device.screen().containsAll(Arrays.asList("sport_menu_item_label: Soccer",
                "sport_menu_live_matches: 1", "sport_menu_matches: 4")));

        device.tap("Tennis");
        device.waitFor(() -> device.find("Capital Open") != null, 15000);
        // Choosing tennis stores sport id "2" and removes the soccer competitions; choosing soccer
        // again stores "1".
        assertEquals("2", preferences().getString("LSKCurrentSportId", null));
        assertNull(device.find("Premier Division"));

        device.tap("Capital Open");
        device.waitFor(() -> device.find("L. Moreau") != null && device.find("J. Lindqvist") != null, 15000);
        // Opening a tennis competition must leave the loading view gone once its players show.
        assertEquals(View.GONE, device.current().findViewById(R.id.loading_view).getVisibility());

        device.tap("Menu");
        waitForLine("sport_menu_item_label: Soccer");
        device.tap("Soccer");
        device.waitFor(() -> device.find("Premier Division") != null, 15000);
        assertEquals("1", preferences().getString("LSKCurrentSportId", null));
    }

    @Test
    public void theCompetitionsListFollowsTheDatePickerAndLiveEvents() {
        startApp();
        // Today's list loads with its counters, both competition groups, and a date07 button
        // labelled with today's day of the month and TODAY.
        device.waitFor(() -> device.screen().containsAll(Arrays.asList("text_category_name: ALL MATCHES",
                "text_all_matches_count: 12", "text_live_matches_count: 3", "text_competition_group: popular",
                "text_competition_group: A-Z", "date07: " + LocalDate.now().getDayOfMonth() + " TODAY")), 15000);
        List<String> today = device.screen();
        // Coastal League must be listed above Highland Cup.
        assertTrue(today.indexOf("text_competition_name: Coastal League") < today.indexOf("text_competition_name: Highland Cup"));

        // The item name embeds DateTime.getLocalOffset(), so it follows the time zone the suite
        // runs in.
        push("competition_101_1_" + DateTime.getLocalOffset(), "event", "ADD_LIVE");
        // One live counter rises from 3 to 4 while another line still reads 3, so not every live
        // counter moves with this event.
        waitForLine("text_live_matches_count: 4");
        assertTrue(device.screen().contains("text_live_matches_count: 3"));

        // Tomorrow shows no live counters, keeps 12 matches and saves the chosen date in
        // preferences as an ISO string.
        device.current().findViewById(R.id.date08).performClick();
        device.waitFor(() -> device.screen().stream().noneMatch(line -> line.startsWith("text_live_matches_count")), 15000);
        assertTrue(device.screen().contains("text_all_matches_count: 12"));
        assertEquals(LocalDate.now().plusDays(1).toString(), preferences().getString("LSKCompSelectedDate", null));
    }

    @Test
    public void aCompetitionListsItsMatchesWithLiveUpdatesAndItsTable() {
        startApp();
        device.tap("Premier Division");
        waitForLine("header_title: Premier Division");
        device.waitFor(() -> device.find("Lakeshore Wanderers") != null, 15000);
        // The rows show a finished match, the 23rd minute and the 67th minute.
        assertTrue(device.screen().containsAll(Arrays.asList("time_status: FT", "time_status: 23'", "time_status: 67'")));

        // A basic push sets a 1-1 score and one home red card. A time push of 31:10 then moves the
        // label to 32'.
        push("matchBasic_5101071_1", "data",
                "{\"phase\":\"FIRST_HALF\",\"score\":{\"matchScore\":{\"home\":1,\"away\":1}},\"redCards\":{\"home\":1,\"away\":0}}");
        push("matchTime_5101071_1", "data", "{\"phase\":\"FIRST_HALF\",\"regularTime\":\"31:10\"}");
        waitForLine("time_status: 32'");
        // Here the row is three parents above the home team label.
        View row = (View) device.find("Lakeshore Wanderers").getParent().getParent().getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.home_score)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.home_red_card_1).getVisibility());

        device.tap("league_table_container");
        waitForLine("standing_league: Premier Division");
        assertTrue(device.screen().contains("current_outcome_name: Relegation"));
        java.util.Set<Integer> badges = new java.util.HashSet<>();
        java.util.Set<Integer> legend = new java.util.HashSet<>();
        // Walks the whole view tree from the decor view with a stack. It collects rank badge
        // colours from gradient backgrounds and the colours of the outcome legend swatches that
        // are shown.
        java.util.Deque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(device.current().getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View view = views.pop();
            // Only rank views with a GradientDrawable background are counted; others are skipped
            // rather than cast.
            if (view.getId() == R.id.text_standings_rank && view.getBackground() instanceof android.graphics.drawable.GradientDrawable) {
                badges.add(((android.graphics.drawable.GradientDrawable) view.getBackground()).getColor().getDefaultColor());
            } else if (view.getId() == R.id.current_outcome_color && view.isShown()) {
                // Legend swatches are cast to ColorDrawable, so a swatch drawn any other way would
                // throw here.
                legend.add(((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor());
            }
            for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                views.push(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
        // At least two outcomes must be coloured, and each of their colours must appear on some
        // rank badge.
        assertTrue(legend.size() > 1);
        assertTrue("each outcome's colour on its rank badges", badges.containsAll(legend));
        device.back();
        device.waitFor(() -> device.find("Lakeshore Wanderers") != null, 15000);

        // Two backs return to the competitions list, and its ALL MATCHES entry lists matches from
        // more than one competition.
        device.back();
        device.waitFor(() -> device.find("ALL MATCHES") != null, 15000);
        device.tap("ALL MATCHES");
        waitForLine("header_title: All matches");
        device.waitFor(() -> device.find("Port Alder") != null && device.find("Meadow Town") != null, 15000);
    }
}
