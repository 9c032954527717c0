/*
 * End-to-end start-up tests on the AppTest harness, where a simulated device launches the app
 * against the test backend. The normal start must save the init data (translations, sports, odds
 * and the country from the IP) to preferences and land on CompetitionsActivity with today's
 * competitions. A failing init must leave the splash with an error toast. A minimum supported
 * version newer than the app must stop at an update dialog. Each test polls with waitFor for up to
 * 20 seconds, because the app loads and reacts asynchronously.
 */
package com.velrovel.livescorekings.ui.splash;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velrovel.livescorekings.AppTest;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void theStartStoresTheInitDataAndOpensTodaysCompetitions() {
        device.launchApp();

        // Both conditions are needed, because CompetitionsActivity can already be current before
        // its list has been filled.
        device.waitFor(() -> device.current() instanceof CompetitionsActivity && device.find("Premier Division") != null, 20000);

        assertTrue(preferences().getString("LSKTranslations", "").contains("\"all_matches\":\"All matches\""));
        assertTrue(preferences().getString("LSKSupportedSports", "").contains("\"name\":\"Tennis\""));
        assertTrue(preferences().getString("LSKOdds", "").contains("\"NG\""));
        assertEquals("NG", preferences().getString("LSKCountryCodeByIP", null));
        assertTrue(device.screen().contains("text_competition_name: Coastal League"));
    }

    @Test
    public void aFailingServerIsReportedOnTheSplash() {
        // Both init calls fail, so the splash gets no usable answer from either of them.
        servers.backend.fail("/api/LiveScore/init");
        servers.backend.fail("/bonusapi/Bonus/init");
        SplashActivity splash = (SplashActivity) device.launchApp();

        device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 20000);
        device.settle();

        // The toast text is trimmed before comparing, so whitespace around the message does not
        // affect the check.
        assertEquals("Network issue. Please try again later.", ShadowToast.getTextOfLatestToast().trim());
        assertSame(splash, device.current());
    }

    @Test
    public void aNewerMinimumVersionAsksForAnUpdateAndGoesNoFurther() {
        servers.backend.setMinSupportedVersion("2.0.10");
        SplashActivity splash = (SplashActivity) device.launchApp();

        device.waitFor(() -> ShadowDialog.getLatestDialog() != null, 20000);
        device.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A new version of Livescore Kings is available. Please update to continue.",
                ((TextView) dialog.findViewById(R.id.force_update_msg)).getText().toString());
        // The hidden logo and the splash still being current show that the update dialog stopped
        // the normal start instead of running alongside it.
        assertEquals(View.GONE, splash.findViewById(R.id.image_ls_trans_logo).getVisibility());
        assertSame(splash, device.current());
    }
}
