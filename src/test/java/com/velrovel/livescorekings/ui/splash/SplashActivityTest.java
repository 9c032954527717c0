/*
 * Runs SplashActivity under Robolectric with no active network and checks that it stays on the
 * splash with the logo shown. It also checks that it repeats the network-issue toast as the main
 * looper's clock moves on, and that it never starts another activity.
 */
package com.velrovel.livescorekings.ui.splash;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.velrovel.livescorekings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String NETWORK_ISSUE = "Network issue. Live updates paused. Attempting to reconnect ...";

    @Test
    public void withoutNetworkTheSplashShowsTheLogoAndKeepsRetrying() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared before the activity is built, so the first connectivity
        // check the splash makes already finds no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(View.VISIBLE, splash.findViewById(R.id.image_ls_trans_logo).getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(NETWORK_ISSUE));
        assertEquals(1, ShadowToast.shownToastCount());

        // Moving the paused main looper clock 11 seconds ahead runs every delayed task due in that
        // window. The count going from 1 to 3 toasts means two more attempts fell inside it.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);

        assertEquals(3, ShadowToast.shownToastCount());
        // No start intent queued means the retries never left the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
