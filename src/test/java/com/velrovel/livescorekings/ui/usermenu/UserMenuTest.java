/*
 * Drives the user menu through the simulated device of AppTest, covering sign-up, sign-in,
 * sign-out, forgotten password, list settings, notification switches and the terms, privacy and
 * about pages. Each test taps views found by resource id or text, then checks the screen lines,
 * the saved preferences and the state of the test backend and push servers. Push subscriptions and
 * network replies arrive asynchronously, so most checks poll with waitFor. The helpers open a
 * form, pick a spinner entry, or make one endpoint fail so that its error line can be checked
 * before the same tap is repeated against a working server.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.view.View;

import com.velrovel.livescorekings.AppTest;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class UserMenuTest extends AppTest {

    /**
     * Goes from the menu to the sign-in chooser and then to the form behind the chooser button.
     * The field names a view that only the target form has, so its appearance shows the form is
     * open.
     */
    private void openForm(String chooserButton, String field) {
        openMenu();
        device.tap("user_menu_sign_in");
        device.waitFor(() -> device.find(chooserButton) != null, 15000);
        device.tap(chooserButton);
        device.waitFor(() -> device.find(field) != null, 15000);
    }

    private void select(String spinner, String entry) {
        device.tap(spinner);
        // Requiring a ListView parent picks the row in the open dropdown. Otherwise a view with
        // the same text elsewhere, such as the spinner's own selected item, could be tapped
        // instead.
        device.waitFor(() -> device.find(entry) != null && device.find(entry).getParent() instanceof android.widget.ListView, 15000);
        device.tap(entry);
        device.settle();
    }

    /** Taps the button while the server fails the path, waits for the error line, then lets the path work. */
    private void tapWhileFailing(String path, String button, String errorLine) {
        servers.backend.fail(path);
        device.tap(button);
        waitForLine(errorLine);
        servers.backend.reset();
    }

    @Test
    public void theMenuShowsTheSignInLinkOrTheSignedInUser() {
        startApp();
        openMenu();
        assertTrue(device.screen().contains("user_menu_sign_in: Sign in"));
        // No logout entry exists while nobody is signed in.
        assertNull(device.find("logout"));
        device.tap("user_menu_sign_in");
        waitForLine("header_title: Sign in or sign up");
        // Two backs close the sign-in chooser and then the menu before returning to the
        // competition list.
        device.back();
        device.back();
        backToCompetitions();

        // The ticket-id call is made to fail before signing in, so the menu check below must not
        // depend on that call succeeding.
        servers.backend.fail("/bonusapi/Bonus/clientTicketIds");
        signIn();
        openMenu();
        assertTrue(device.screen().containsAll(Arrays.asList("user_menu_sign_in: demo", "logout: Logout")));
    }

    @Test
    public void signUpCreatesAnAccountOnceAndReportsTheServersErrors() {
        startApp();
        openForm("btn_go_to_sign_up", "signup_email");
        type("signup_email", "new@example.com");
        type("signup_password", "secret99");
        tapWhileFailing("/accountsapi/Auth/Register", "btn_signup", "sign_up_small_err: The account could not be created.");

        device.tap("btn_signup");
        // Going back after the successful sign-up must show the chooser again, which is checked
        // through its sign-up button.
        device.back();
        device.settle();
        assertNotNull(device.find("btn_go_to_sign_up"));

        device.tap("btn_go_to_sign_up");
        device.waitFor(() -> device.find("signup_email") != null, 15000);
        type("signup_email", "new2@example.com");
        type("signup_password", "secret99");
        device.tap("btn_signup");
        backToCompetitions();
        assertEquals("Account created. Check your email.", ShadowToast.getTextOfLatestToast().trim());

        openForm("btn_go_to_sign_up", "signup_email");
        // Reusing the email created by the retried sign-up above must be refused as a duplicate.
        type("signup_email", "new@example.com");
        type("signup_password", "other");
        device.tap("btn_signup");
        waitForLine("sign_up_small_err: An account with this email already exists.");
        type("signup_email", "other@example.com");
        // An empty password gets the validation message even with an email that has no account.
        type("signup_password", "");
        device.tap("btn_signup");
        waitForLine("sign_up_small_err: Enter an email address and a password.");
    }

    @Test
    public void signInStoresTheClientAndStartsItsSubscriptions() {
        startApp();
        openForm("btn_go_to_sign_in", "signin_email");
        type("signin_email", "demo@example.com");
        type("signin_pass", "wrong");
        // The failing Login call gives the generic message. With the server restored, the same
        // wrong password gives the specific message, so the two error lines can be told apart.
        tapWhileFailing("/accountsapi/Auth/Login", "signin_submit", "si_small_err: There was a problem. Check the email and try again.");
        device.tap("signin_submit");
        waitForLine("si_small_err: Wrong email or password.");

        type("signin_pass", "demo1234");
        device.tap("signin_submit");
        backToCompetitions();
        // The stored client id 1001 is the same number the push item MG_1001 carries in the wait
        // below.
        assertEquals("1001", clientId());
        // Signing in must add the MG_1001 item subscription and the bonus round and winner MPN
        // groups. These arrive asynchronously, hence the wait instead of an assertion.
        device.waitFor(() -> servers.push.subscribedItems().contains("MG_1001")
                && mpnGroups().containsAll(Arrays.asList("bonusNotifRound", "bonusNotifWinner_TK1002")), 15000);
    }

    @Test
    public void signOutEndsTheSessionAndItsSubscriptions() {
        startApp();
        signIn();
        // The session id is read from the stored client JSON before logout, because logout
        // overwrites that preference. Keeping the id lets the test ask the backend afterwards
        // whether that session is still signed in.
        String session = new com.google.gson.JsonParser().parse(preferences().getString("client", "{}"))
                .getAsJsonObject().get("sessionId").getAsString();
        device.waitFor(() -> mpnGroups().containsAll(Arrays.asList("bonusNotifRound", "bonusNotifWinner_TK1002"))
                && appSubscribed("bonusNotifRound") && appSubscribed("bonusNotifWinner_TK1002")
                && servers.push.subscribedItems().contains("MG_1001"), 15000);

        openMenu();
        device.tap("logout");
        backToCompetitions();
        assertFalse(servers.backend.isSignedIn(session));
        // After logout the client preference holds the text "null" rather than being removed, so
        // the null default passed to getString is not what the test sees.
        assertEquals("null", preferences().getString("client", null));
        device.waitFor(() -> !servers.push.subscribedItems().contains("MG_1001")
                && mpnGroups().stream().noneMatch(group -> group.startsWith("bonusNotif")), 15000);
        openMenu();
        assertTrue(device.screen().contains("user_menu_sign_in: Sign in"));
    }

    @Test
    public void aForgottenPasswordIsSentForAKnownEmailOnly() {
        startApp();
        // The view waited for is the forgotten-password button, which is on the sign-in form.
        openForm("btn_go_to_sign_in", "btn_go_to_forgotten_pass");
        device.tap("btn_go_to_forgotten_pass");
        device.waitFor(() -> device.find("fp_email") != null, 15000);
        type("fp_email", "nobody@example.com");
        device.tap("fp_submit");
        waitForLine("fp_err: There was a problem. Check the email and try again.");
        // An unknown email gives the error line and no confirmation message view.
        assertNull(device.find("fp_message"));

        type("fp_email", "demo@example.com");
        device.tap("fp_submit");
        // After a successful request for the known email, going back must land on the sign-in
        // form.
        device.back();
        device.settle();
        assertNotNull(device.find("signin_email"));

        device.tap("btn_go_to_forgotten_pass");
        device.waitFor(() -> device.find("fp_email") != null, 15000);
        type("fp_email", "demo@example.com");
        tapWhileFailing("/accountsapi/ForgottenPassword/forgottenPassword", "fp_submit", "fp_err: There was a problem. Check the email and try again.");
        device.tap("fp_submit");
        backToCompetitions();
        // The toast is read only after the retried request, so it must be the success message and
        // not something left over from the failure.
        assertEquals("Recovery link sent. Check your email.", ShadowToast.getTextOfLatestToast().trim());
    }

    @Test
    public void theSettingsOrderTheListAndKeepTheDefaultSport() {
        startApp();
        device.tap("ALL MATCHES");
        waitForLine("header_title: All matches");
        openMenu();
        select("spinner_order", "League");
        // Picking League stores league_name, so the preference holds a field name rather than the
        // label shown in the spinner.
        assertEquals("league_name", preferences().getString("order_events_by", null));
        select("spinner_sports", "Tennis");
        assertEquals("Tennis", preferences().getString("default_sport", null));

        device.back();
        device.waitFor(() -> device.current() instanceof CompetitionsActivity, 15000);
        waitForLine("header_title: All matches");
        java.util.List<String> byLeague = device.screen();
        // Ordered by league, Coastal League must come before Premier Division. After switching to
        // Time, Valley Championship must come before Coastal League instead.
        assertTrue(byLeague.indexOf("text_competition_name: Coastal League") < byLeague.indexOf("text_competition_name: Premier Division"));

        openMenu();
        select("spinner_order", "Time");
        device.back();
        // The list is reordered after the menu closes, so the new order is polled for rather than
        // asserted at once.
        device.waitFor(() -> device.screen().indexOf("text_competition_name: Valley Championship")
                < device.screen().indexOf("text_competition_name: Coastal League"), 15000);
        openMenu();
        // Reopening the menu must show the saved choices, Tennis and Time, as the spinners'
        // current entries.
        assertTrue(device.screen().containsAll(Arrays.asList("Tennis", "Time")));
    }

    @Test
    public void theNotificationSwitchesSubscribeAndUnsubscribe() {
        startApp();
        signIn();
        device.tap("Live");
        device.waitFor(() -> device.find("Lakeshore Wanderers") != null, 15000);
        // Starring the match adds the group matchNotifV2_5101071_1. The wait also requires the
        // bonus round group from sign-in, so both switches have something to remove.
        tapStar("Lakeshore Wanderers");
        device.waitFor(() -> mpnGroups().contains("matchNotifV2_5101071_1") && appSubscribed("matchNotifV2_5101071_1")
                && appSubscribed("bonusNotifRound"), 15000);

        openMenu();
        // switch1 removes the match group and switch2 the bonus round group. Each off state is
        // saved as the text "false".
        device.tap("switch1");
        device.waitFor(() -> !mpnGroups().contains("matchNotifV2_5101071_1"), 15000);
        assertEquals("false", preferences().getString("LSKGamesNotifications", null));
        device.tap("switch2");
        device.waitFor(() -> !mpnGroups().contains("bonusNotifRound"), 15000);
        assertEquals("false", preferences().getString("LSKBonusNotifications", null));

        device.back();
        device.waitFor(() -> device.current() instanceof CompetitionsActivity, 15000);
        openMenu();
        // The off state must survive leaving the menu and opening it again.
        assertFalse(((android.widget.CompoundButton) device.find("switch1")).isChecked());
        device.tap("switch1");
        device.tap("switch2");
        // Turning both switches back on must restore the starred match group and both bonus
        // groups.
        device.waitFor(() -> mpnGroups().containsAll(Arrays.asList("matchNotifV2_5101071_1", "bonusNotifRound", "bonusNotifWinner_TK1002")), 15000);
    }

    @Test
    public void termsPrivacyAndAboutOpenAndGoBack() {
        startApp();
        openMenu();
        device.tap("terms_and_conditions");
        waitForLine("header_title: Terms and conditions");
        assertTrue(device.screen().contains("General"));
        java.util.List<String> terms = host.Device.texts(device.current().findViewById(R.id.terms_content));
        // Each heading must be directly followed by its paragraph, so the text at the heading's
        // index plus one is that paragraph's start.
        assertTrue(terms.get(terms.indexOf("Intellectual Property") + 1).startsWith("Without prior authorisation"));
        assertTrue(terms.get(terms.indexOf("Inactive Accounts") + 1).startsWith("If a Visitor has set up an account"));
        device.back();
        waitForLine("header_title: Settings");

        device.tap("privacyPolicy");
        waitForLine("header_title: Privacy policy");
        device.back();
        waitForLine("header_title: Settings");

        device.tap("about");
        waitForLine("about_title: About Livescore Kings");
        // The about page hides the shared header, which is why its title is checked through
        // about_title rather than header_title.
        assertEquals(View.GONE, device.current().findViewById(R.id.header_holder).getVisibility());
        device.back();
        waitForLine("header_title: Settings");
    }
}
