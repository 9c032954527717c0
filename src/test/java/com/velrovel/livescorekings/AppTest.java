package com.velrovel.livescorekings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.usermenu.UserMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Device;
import stubs.StubServers;

/**
 * Runs the app on the device host against the server stand-ins, which start once and go back to
 * their seed before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServers servers;
    protected final Device device = new Device();
    /** What escaped the app's threads and Rx streams; on a device each would end the app. */
    private static final java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startServers() {
        servers = StubServers.start();
    }

    /** The servers go back to their seed; the signed-in user cached in the process is forgotten. */
    @Before
    public void resetServers() throws Exception {
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        servers.reset();
        java.lang.reflect.Field user = com.velrovel.livescorekings.data.local.UserLocal.class.getDeclaredField("INSTANCE");
        user.setAccessible(true);
        user.set(null, null);
    }

    /**
     * The app's screens close and its streaming client drops its items and disconnects, so that
     * they reach no later test.
     */
    @After
    public void stopStreaming() {
        device.closeAll();
        com.velrovel.livescorekings.data.lightstreamer.LSClient client = app().getLivescoreKingsAppComponent().provideLSClient();
        client.removeSubscription();
        client.stop();
    }

    @After
    public void theAppDidNotCrash() {
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    /** Starts the app and waits for today's soccer competitions. */
    protected void startApp() {
        device.launchApp();
        waitForLine("text_competition_name: Premier Division");
    }

    /** Opens the user menu from the header. */
    protected void openMenu() {
        device.tap("user_account");
        device.waitFor(() -> device.current() instanceof UserMenuActivity && device.find("user_menu_sign_in") != null, 15000);
    }

    /** Signs in through the user menu as the seeded user and waits for the competitions screen. */
    protected void signIn() {
        openMenu();
        device.tap("user_menu_sign_in");
        signInFromChooser("demo@example.com", "demo1234");
    }

    /** From the sign-in/sign-up chooser, signs in and waits for the competitions screen. */
    protected void signInFromChooser(String email, String password) {
        device.waitFor(() -> device.find("btn_go_to_sign_in") != null, 15000);
        device.tap("btn_go_to_sign_in");
        device.waitFor(() -> device.find("signin_email") != null, 15000);
        type("signin_email", email);
        type("signin_pass", password);
        device.tap("signin_submit");
        backToCompetitions();
    }

    protected void type(String id, String text) {
        ((TextView) device.find(id)).setText(text);
    }

    /** Waits for the competitions screen with today's soccer competitions. */
    protected void backToCompetitions() {
        device.waitFor(() -> device.current() instanceof CompetitionsActivity
                && device.screen().contains("text_competition_name: Premier Division"), 20000);
    }

    /** The list row that shows the competitor. */
    protected View row(String competitor) {
        return (View) device.find(competitor).getParent().getParent().getParent();
    }

    /** Taps the star of the competitor's match row. */
    protected void tapStar(String competitor) {
        row(competitor).findViewById(R.id.favorite_star_off).performClick();
    }

    /** The client id the server gave the signed-in user. */
    protected static String clientId() {
        return new com.google.gson.JsonParser().parse(preferences().getString("client", "{}"))
                .getAsJsonObject().get("clientId").getAsString();
    }

    /** The push server's id of this device, or null before the device registered. */
    protected static String mpnDevice() {
        return servers.push.deviceOf("YOUR_FCM_SENDER_ID:" + android.provider.Settings.Secure.getString(
                app().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
    }

    /** The item groups this device is subscribed to for push notifications. */
    protected static java.util.Set<String> mpnGroups() {
        String device = mpnDevice();
        java.util.Set<String> groups = new java.util.TreeSet<>();
        for (com.google.gson.JsonObject subscription : servers.push.mpnSubscriptionsOf(device)) {
            groups.add(subscription.get("group").getAsString());
        }
        return groups;
    }

    /** Whether the app's client holds the confirmed push subscription, so that it can drop it again. */
    protected static boolean appSubscribed(String group) {
        com.lightstreamer.client.LightstreamerClient client;
        try {
            java.lang.reflect.Field field = com.velrovel.livescorekings.data.lightstreamer.LSMpnClient.class.getDeclaredField("lsClient");
            field.setAccessible(true);
            client = (com.lightstreamer.client.LightstreamerClient) field.get(app().getLivescoreKingsAppComponent().provideMpnLSClient());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (com.lightstreamer.client.mpn.MpnSubscription subscription : client.getMpnSubscriptions("SUBSCRIBED")) {
            if (subscription.getItemGroup().equals(group)) {
                return true;
            }
        }
        return false;
    }

    /** Publishes the update once the app has settled on a subscription to the item. */
    protected void push(String item, String field, String value) {
        device.waitFor(() -> servers.push.subscribedItems().contains(item), 15000);
        device.settle();
        servers.push.publish(item, java.util.Collections.singletonMap(field, value));
    }

    /** Waits until the screen shows the line ("view id: text", or the activity's name). */
    protected void waitForLine(String line) {
        device.waitFor(() -> device.screen().contains(line), 15000);
    }

    protected static LivescoreKingsApp app() {
        return (LivescoreKingsApp) RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences preferences() {
        return app().getSharedPreferences("com.velrovel.livescorekings", Context.MODE_PRIVATE);
    }
}
