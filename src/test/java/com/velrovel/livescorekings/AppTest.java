package com.velrovel.livescorekings;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrovel.livescorekings.app.LivescoreKingsApp;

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

    @BeforeClass
    public static void startServers() {
        servers = StubServers.start();
    }

    @Before
    public void resetServers() {
        servers.reset();
    }

    @After
    public void stopStreaming() {
        app().getLivescoreKingsAppComponent().provideLSClient().stop();
    }

    /** Starts the app and waits for today's soccer competitions. */
    protected void startApp() {
        device.launchApp();
        device.waitFor(() -> device.find("Premier Division") != null, 20000);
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
