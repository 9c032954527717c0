/*
 * Drives the Bonus tab end to end through AppTest's simulated device and its fake backend and push
 * servers. It covers when the tab asks for a sign-in, and how today's round takes, submits and
 * edits predictions. It also covers lucky dip, a round that closes before the submit, settled past
 * days and an empty future day, and pushed scores reaching the round's rows. Rows are found by a
 * team label, and scores are changed or read through views in that same row, so the helpers depend
 * on the row's layout. Each explicit wait allows 15 seconds.
 */
package com.velrovel.livescorekings.ui.bonus;

import android.view.View;
import android.widget.TextView;

import com.velrovel.livescorekings.AppTest;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.components.FooterNavigation;
import com.velrovel.livescorekings.ui.usermenu.UserMenuActivity;

import org.junit.Test;

import java.time.LocalDate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BonusTest extends AppTest {

    /**
     * Round id that the fake backend uses for today's round; it is built from today's date, so it
     * matches whenever the suite runs.
     */
    private static final String ROUND_TODAY = "R" + LocalDate.now();
    /**
     * Match id under which the backend stores the predictions for the Kingsbridge Athletic row.
     */
    private static final int KINGSBRIDGE_MATCH = 101073;

    /**
     * Waits for a known row to appear, because the round loads after the tab opens.
     */
    private void openBonus() {
        device.tap("Bonus");
        device.waitFor(() -> device.find("Kingsbridge Athletic") != null, 15000);
    }

    /**
     * The team label's grandparent is taken as the whole row, so each button is found within that
     * one match. A layout that nests the label at a different depth breaks this lookup.
     */
    private void tapInRow(String team, int viewId) {
        ((View) device.find(team).getParent().getParent()).findViewById(viewId).performClick();
    }

    private String predicted(String team, int viewId) {
        return ((TextView) ((View) device.find(team).getParent().getParent()).findViewById(viewId)).getText().toString();
    }

    /**
     * Today's button is date07, and the offset is added to 7 and padded to two digits: -1 taps
     * date06 and 1 taps date08.
     */
    private void tapDay(int offset) {
        device.tap("date" + String.format("%02d", 7 + offset));
    }

    @Test
    public void signedOutTheBonusTabAsksForASignInAndGoesBackToCompetitions() {
        startApp();
        device.tap("Bonus");
        // Signed out, Bonus opens the user menu with its sign-in message instead of a round.
        device.waitFor(() -> device.current() instanceof UserMenuActivity && device.find("bonus_login_msg") != null, 15000);
        assertTrue(device.screen().contains("bonus_login_msg: Sign in to play Bonus"));

        // Back lands on the competitions screen with footer index 1 selected, the index that
        // screen starts with.
        device.back();
        device.waitFor(() -> device.current() instanceof CompetitionsActivity && device.find("Premier Division") != null, 15000);
        assertEquals(1, ((FooterNavigation) device.current().findViewById(R.id.footer_navigation)).getSelectedIndex());
    }

    @Test
    public void aMarketTheGameDoesNotTakeAsksForASignInToo() {
        startApp();
        openMenu();
        device.tap("user_menu_sign_in");
        // Even after signing in through the chooser with a guest account, the tab still shows the
        // sign-in prompt.
        signInFromChooser("guest@example.com", "guest1234");
        device.tap("Bonus");
        device.waitFor(() -> device.current() instanceof UserMenuActivity && device.find("bonus_login_msg") != null, 15000);
    }

    @Test
    public void withoutTheGamesMarketsTheTabAsksForASignInToo() {
        // When the bonus init call fails, a signed-in user also gets the prompt.
        servers.backend.fail("/bonusapi/Bonus/init");
        startApp();
        signIn();
        device.tap("Bonus");
        device.waitFor(() -> device.current() instanceof UserMenuActivity && device.find("bonus_login_msg") != null, 15000);
    }

    @Test
    public void todaysRoundTakesPredictionsAndKeepsTheTicket() {
        startApp();
        signIn();
        openBonus();
        assertTrue(device.screen().contains("lucky_dip: Lucky dip"));

        // Scores start at 0. Two ups give the home side 2, while one up and two downs leave the
        // away side at 0, so a down press does not go below zero.
        tapInRow("Kingsbridge Athletic", R.id.up_team1);
        tapInRow("Kingsbridge Athletic", R.id.up_team1);
        tapInRow("Kingsbridge Athletic", R.id.up_team2);
        tapInRow("Kingsbridge Athletic", R.id.down_team2);
        tapInRow("Kingsbridge Athletic", R.id.down_team2);
        assertEquals("2", predicted("Kingsbridge Athletic", R.id.predicted_score_team1));
        assertEquals("0", predicted("Kingsbridge Athletic", R.id.predicted_score_team2));

        // Submitting removes the submit button, stores {2, 0} at the backend and registers a push
        // group whose name starts with bonusNotifWinner_TK.
        device.tap("submit_predictions");
        waitForLine("prediction_submitted_msg: Your predictions have been submitted.");
        assertNull(device.find("submit_predictions"));
        assertArrayEquals(new int[]{2, 0}, servers.backend.prediction(clientId(), ROUND_TODAY, KINGSBRIDGE_MATCH));
        device.waitFor(() -> mpnGroups().stream().anyMatch(group -> group.startsWith("bonusNotifWinner_TK")), 15000);

        // Edit brings the submit button back. The second submit is checked by polling the backend,
        // because the stored value changes only after the request completes.
        device.tap("edit_predictions");
        device.waitFor(() -> device.find("submit_predictions") != null, 15000);
        tapInRow("Kingsbridge Athletic", R.id.up_team2);
        device.tap("submit_predictions");
        device.waitFor(() -> java.util.Arrays.equals(new int[]{2, 1},
                servers.backend.prediction(clientId(), ROUND_TODAY, KINGSBRIDGE_MATCH)), 15000);

        // Leaving for another tab and coming back reloads the round as already submitted, showing
        // the follow-live message, the edit button and the earlier home prediction of 2.
        device.tap("Sport");
        waitForLine("text_competition_name: Premier Division");
        openBonus();
        waitForLine("prediction_submitted_msg: Follow your predictions live.");
        assertTrue(device.screen().contains("edit_predictions: Edit predictions"));
        assertEquals("2", predicted("Kingsbridge Athletic", R.id.predicted_score_team1));
    }

    @Test
    public void luckyDipFillsTheScoresAndAClosedRoundRefusesTheSubmit() {
        startApp();
        signIn();
        openBonus();
        device.tap("lucky_dip");
        // settle lets the lucky-dip fill finish before the six scores are read.
        device.settle();
        int total = 0;
        for (String team : new String[]{"Kingsbridge Athletic", "Seabrook SC", "Dune Park"}) {
            for (int score : new int[]{R.id.predicted_score_team1, R.id.predicted_score_team2}) {
                int value = Integer.parseInt(predicted(team, score));
                // Every filled score must lie between 0 and 20, and the total across the three
                // rows must be above zero.
                assertTrue(value >= 0 && value <= 20);
                total += value;
            }
        }
        assertTrue(total > 0);

        // After this FIRST_HALF phase push, the submit is expected to be refused with the
        // round-closed message, and the score buttons are expected to disappear.
        push("matchBasic_5101073_1", "data", "{\"phase\":\"FIRST_HALF\"}");
        device.tap("submit_predictions");
        waitForLine("bonus_main_message: This round is closed. Predictions can no longer be changed.");
        assertNull(device.find("submit_predictions"));
        assertNull(device.find("up_team1"));
    }

    @Test
    public void otherDaysShowSettledRoundsOrNone() {
        startApp();
        signIn();
        openBonus();
        tapDay(-1);
        // Yesterday's round is settled with two correct results.
        waitForLine("round_status_message: Round complete");
        assertTrue(device.screen().contains("bonus_main_message: You predicted 2 correct results."));
        assertTrue(device.screen().contains("bonus_secondary_message: Check your email to claim your prize."));
        android.view.ViewGroup rows = device.current().findViewById(R.id.bonus_rows_container);
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View score = rows.getChildAt(i).findViewById(R.id.predicted_score_team1);
            // Reads the fill colour of the score's GradientDrawable background; a background of
            // another drawable type would throw on this cast.
            colours.add(((android.graphics.drawable.GradientDrawable) score.getBackground()).getColor().getDefaultColor());
        }
        // Exactly two distinct colours are expected across the rows' home predictions.
        assertEquals("a winner's and a miss's scores", 2, colours.size());

        // Two days back is also complete but lacks the two-correct message. Tomorrow shows no
        // active rounds.
        tapDay(-2);
        device.waitFor(() -> device.screen().contains("round_status_message: Round complete")
                && !device.screen().contains("bonus_main_message: You predicted 2 correct results."), 15000);

        tapDay(1);
        device.waitFor(() -> device.find("no_active_rounds") != null, 15000);
    }

    @Test
    public void pushedUpdatesMoveTodaysRoundRows() {
        startApp();
        signIn();
        openBonus();
        // Submits the untouched predictions so that the round is in its submitted state before the
        // score push arrives.
        device.tap("submit_predictions");
        waitForLine("prediction_submitted_msg: Your predictions have been submitted.");
        push("matchBasic_5102071_1", "data", "{\"phase\":\"FIRST_HALF\",\"score\":{\"matchScore\":{\"home\":1,\"away\":0}}}");
        // The row's score_team1 view is read through the same helper as the predictions, and it
        // should change to 1 once the pushed 1:0 reaches the round.
        device.waitFor(() -> "1".equals(predicted("Seabrook SC", R.id.score_team1)), 15000);
    }
}
