/*
 * End-to-end tests of push notifications on the device host: the device registering with the push
 * server, the subscriptions that stars and the bonus tab make, notifications built from delivered
 * messages, and what tapping them opens. deliver hands the device a message as if it were a
 * received push, notifications reads what the app posted to the shadowed NotificationManager, and
 * texts renders a notification's content view to read its text views in order. Each test first
 * starts the app.
 */
package com.velrovel.livescorekings.data.lightstreamer;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.velrovel.livescorekings.AppTest;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationsTest extends AppTest {

    /**
     * The arguments alternate between key and value; a LinkedHashMap keeps that order in the
     * message, and an odd count throws on the last key.
     */
    private void deliver(String... keysAndValues) {
        Map<String, String> message = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        device.deliverPush(message);
    }

    private static List<Notification> notifications() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static List<String> texts(Notification notification) {
        // The content view is applied with no parent, and its texts are read in view order; the
        // tests index them as title, time and body.
        return Device.texts(notification.contentView.apply(app(), null));
    }

    @Test
    public void theDeviceRegistersAndFollowsStarsAndBonusRounds() {
        startApp();
        // The test waits for the device's registration before tapping a star, so that the star's
        // subscription can reach the push server.
        device.waitFor(() -> mpnDevice() != null, 15000);
        device.settle();
        device.tap("Live");
        device.waitFor(() -> device.find("Lakeshore Wanderers") != null, 15000);
        tapStar("Lakeshore Wanderers");
        // The group name is "matchNotifV2_" plus the match's ext id and the sport id. The test
        // waits both for the server and for the app's own client to confirm, so the second tap has
        // a subscription to drop.
        device.waitFor(() -> mpnGroups().contains("matchNotifV2_5101071_1") && appSubscribed("matchNotifV2_5101071_1"), 15000);
        tapStar("Lakeshore Wanderers");
        device.waitFor(() -> !mpnGroups().contains("matchNotifV2_5101071_1"), 15000);

        device.tap("Sport");
        // Once signed in, opening the Bonus tab subscribes the bonus round group and one match
        // group for each bonus match.
        signIn();
        device.tap("Bonus");
        device.waitFor(() -> mpnGroups().containsAll(Arrays.asList("bonusNotifRound",
                "matchNotifV2_5101073_1", "matchNotifV2_5102071_1", "matchNotifV2_5102072_1")), 15000);
    }

    @Test
    public void aPushMessageShowsANotificationAndAnUpdateMakesOne() {
        startApp();
        // A "message" key carries pipe-separated match text plus the ids and gives a match
        // notification, while a "msg" key gives a bonus notification.
        deliver("message", "x|Goal!|Port Alder 1 - 1 Cliffside United", "matchId", "5102070", "sportId", "1");
        deliver("msg", "You won this week's bonus round!");

        List<Notification> shown = notifications();
        assertEquals(2, shown.size());
        // Sorting by the first line gives a fixed order, in which the assertions expect the bonus
        // notification first and the match second.
        shown.sort(java.util.Comparator.comparing(notification -> texts(notification).get(0)));
        assertEquals("lsk_builder_channel_id", shown.get(0).getChannelId());
        List<String> match = texts(shown.get(1));
        assertEquals(Arrays.asList("Goal!", "Port Alder 1 - 1 Cliffside United"), Arrays.asList(match.get(0), match.get(2)));
        // The second line is a clock time such as 9:05 or 21:30.
        assertTrue(match.get(1).matches("\\d{1,2}:\\d{2}"));
        assertEquals("You won this week's bonus round!", texts(shown.get(0)).get(2));

        device.tap("Live");
        device.waitFor(() -> device.find("Port Alder") != null && mpnDevice() != null, 15000);
        device.settle();
        tapStar("Port Alder");
        device.waitFor(() -> mpnGroups().contains("matchNotifV2_5102070_1"), 15000);
        Map<String, String> goal = new LinkedHashMap<>();
        goal.put("matchId", "5102070");
        goal.put("sportId", "1");
        goal.put("message", "x|Goal!|Port Alder 2 - 1 Cliffside United");
        // Publishing to the subscribed group makes the push server send a notification, whose data
        // must carry the published matchId and message.
        servers.push.publish("matchNotifV2_5102070_1", goal);
        JsonObject data = servers.push.notifications().get(0).getAsJsonObject("data");
        assertEquals("5102070", data.get("matchId").getAsString());
        assertEquals("x|Goal!|Port Alder 2 - 1 Cliffside United", data.get("message").getAsString());
    }

    @Test
    public void tappingAMatchNotificationOpensTheMatch() throws Exception {
        startApp();
        deliver("message", "x|Goal!|Harbor City 1 - 1 Eastfield Town", "matchId", "5101072", "sportId", "1");
        Notification goal = notifications().get(0);
        // The auto-cancel flag makes a tap dismiss the notification.
        assertTrue((goal.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // Sending the content intent acts as the tap; it must open the details of match 5101072.
        goal.contentIntent.send();
        device.waitFor(() -> device.current() instanceof MatchDetailsActivity
                && device.screen().contains("text_home_competitor: Harbor City"), 20000);
    }

    @Test
    public void tappingABonusNotificationOpensTheBonusTab() throws Exception {
        startApp();
        signIn();
        deliver("msg", "You won this week's bonus round!");
        // The last notification in the list is the one tapped, the bonus message just delivered.
        notifications().get(notifications().size() - 1).contentIntent.send();
        device.waitFor(() -> device.current() instanceof CompetitionsActivity
                && device.screen().contains("header_title: Bonus") && device.find("Kingsbridge Athletic") != null, 20000);
    }
}
