/*
 * Runs the app's start screen. It builds and injects an InitPresenter and, once the network check
 * allows it, runs the my-games, bonus and init calls. When init data arrives, the presenter calls
 * back onInitDataLoad. That method either hides the logo and shows a blocking update dialog or,
 * half a second later, opens the next screen in a fresh task. Extras from a notification launch
 * choose that screen and are passed on to it.
 */
package com.velrovel.livescorekings.ui.splash;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.FirebaseApp;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.data.lightstreamer.MpnListenerService;
import com.velrovel.livescorekings.data.service.network.CNetwork;
import com.velrovel.livescorekings.di.component.DaggerInitPresenterComponent;
import com.velrovel.livescorekings.di.modules.InitRepositoryModule;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;
import com.velrovel.livescorekings.utils.Utils;

import java.util.Map;

/**
 * Splash screen showing the logo. Meanwhile init data is loaded in background, and a force
 * update dialog is shown when the app version is no longer supported.
 */
public class SplashActivity extends AppCompatActivity implements InitContract.View {

    private InitPresenter initPresenter;

    @BindView(R.id.image_ls_trans_logo)
    ImageView lskLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        FirebaseApp.initializeApp(getApplicationContext());

        // The presenter must be injected before any of its methods runs, so injection happens
        // here, ahead of the network callback that calls them.
        initPresenter = new InitPresenter(this);
        handleDependencyInjection();

        // The three calls are independent of each other; init is last, and only its result moves
        // the app on, through onInitDataLoad.
        CNetwork.networkAvailableRetry(this, () -> {
            initPresenter.subscribeOnMyGames();
            initPresenter.bonusInit();
            initPresenter.init();
        });
    }

    private void handleDependencyInjection() {
        LivescoreKingsApp app = (LivescoreKingsApp) getApplication();

        // The component takes the application's component and a new InitRepositoryModule, then
        // fills the presenter's fields.
        DaggerInitPresenterComponent.builder()
                .livescoreKingsAppComponent(app.getLivescoreKingsAppComponent())
                .initRepositoryModule(new InitRepositoryModule())
                .build()
                .inject(initPresenter);
    }

    @Override
    protected void onDestroy() {
        // An init answer still on its way opens no screen once the splash is gone.
        initPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        Utils.showToast(this, msg);
    }

    /**
     * Called when init data is loaded: shows the force update dialog or opens the next screen.
     */
    @Override
    public void onInitDataLoad(Map<String, String> forceUpdateData) {
        if (forceUpdateRequired(forceUpdateData)) {
            // The logo is hidden so only the dialog shows, and the splash stays open behind it.
            lskLogo.setVisibility(View.GONE);
            showForceUpdateDialog(forceUpdateData);
        } else {
            // open next screen after 0.5 second
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Extras of the launching intent, which may be null for a normal start.
                    Bundle bundle = getIntent().getExtras();
                    Intent intent = getNewIntent(bundle);

                    // start in a cleared task so back does not return to the splash screen
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }, 500);
        }
    }

    private boolean forceUpdateRequired(Map<String, String> forceUpdateData) {
        // True when the server's minimum version is newer than "2.0.8", part by part, a longer
        // number being the larger. For example, "2.0.9" and "2.0.10" show the dialog and "2.0.8"
        // does not. A missing value throws NullPointerException.
        String[] current = "2.0.8".split("\\.");
        String[] minimum = forceUpdateData.get("MinSupportedVersion").split("\\.");
        for (int i = 0; i < Math.min(current.length, minimum.length); i++) {
            // Part lengths are compared first, so "10" ranks above "9"; only parts of equal length
            // fall back to string order, which for digits matches number order.
            int order = current[i].length() != minimum[i].length()
                    ? current[i].length() - minimum[i].length() : current[i].compareTo(minimum[i]);
            if (order != 0) {
                return order < 0;
            }
        }
        return current.length < minimum.length;
    }

    private void showForceUpdateDialog(Map<String, String> forceUpdateData) {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_force_update, null);

        TextView msgView = contentView.findViewById(R.id.force_update_msg);
        msgView.setText(forceUpdateData.get("force_update_msg"));

        TextView updateNowButton = contentView.findViewById(R.id.update_now);
        TextView closeAppButton = contentView.findViewById(R.id.close_app);

        updateNowButton.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(forceUpdateData.get("PlayStoreUrl")))));

        closeAppButton.setOnClickListener(view -> closeApp());

        // Not cancelable, so back and outside taps cannot dismiss it. The user can only open the
        // store link, which leaves the dialog in place, or close the app.
        AlertDialog mDialog = new AlertDialog.Builder(this)
                .setView(contentView)
                .setCancelable(false)
                .create();

        mDialog.show();
    }

    private void closeApp() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
        // After the task is finished, the process itself is ended, so nothing of the app keeps
        // running.
        System.exit(0);
    }

    private Intent getNewIntent(Bundle bundle) {
        // Null extras count as a normal start, and only the value 1 selects the notification
        // route.
        int isNotification = (null != bundle) ?
                bundle.getInt("BRunByNotifService", 0) : 0;

        if (isNotification == 1) {
            return getNotificationIntent(bundle);
        } else {
            return new Intent(this, CompetitionsActivity.class);
        }
    }

    private Intent getNotificationIntent(Bundle bundle) {
        Intent intent;
        String notifyType = bundle.getString("BNotifServiceType");

        // A MATCH notification opens match details; any other type, or none, opens the competition
        // list with BITEM_ID set to 4.
        if (MpnListenerService.NOTIF_TYPE.MATCH.name().equals(notifyType)) {
            intent = new Intent(this, MatchDetailsActivity.class);
        } else {
            // by default showing competition list
            intent = new Intent(this, CompetitionsActivity.class);
            bundle.putInt("BITEM_ID", 4);
        }

        // The whole bundle, with the notification extras, is passed on to the next screen.
        intent.putExtras(bundle);

        return intent;
    }

    @Override
    public boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(this);
    }
}
