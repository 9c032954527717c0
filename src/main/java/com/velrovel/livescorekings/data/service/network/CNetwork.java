package com.velrovel.livescorekings.data.service.network;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.app.Fragment;

import com.velrovel.livescorekings.utils.Utils;

public class CNetwork {
    /**
     * Calls available() right away when connected. Otherwise it shows a toast and checks again
     * every 5000 ms with no retry limit, until the screen is destroyed. Each call runs the
     * callback at most once, after the first successful check.
     */
    public static void networkAvailableRetry(Context mContext, OnNetworkAvailable onNetworkAvailable) {
        if (networkAvailable(mContext)) {
            onNetworkAvailable.available();
        } else {
            Utils.showToast(mContext, "Network issue. Live updates paused. Attempting to reconnect ...");
            (new Handler()).postDelayed(() -> {
                if (!(mContext instanceof Activity && ((Activity) mContext).isDestroyed())) {
                    networkAvailableRetry(mContext, onNetworkAvailable);
                }
            }, 5000);
        }
    }

    /**
     * The same for a form in a fragment: it checks through the fragment's activity and stops once
     * the fragment is destroyed, so a form that was left is neither retried nor submitted.
     */
    public static void networkAvailableRetry(Fragment fragment, OnNetworkAvailable onNetworkAvailable) {
        if (networkAvailable(fragment.getActivity())) {
            onNetworkAvailable.available();
        } else {
            Utils.showToast(fragment.getActivity(), "Network issue. Live updates paused. Attempting to reconnect ...");
            (new Handler()).postDelayed(() -> {
                if (fragment.getActivity() != null) {
                    networkAvailableRetry(fragment, onNetworkAvailable);
                }
            }, 5000);
        }
    }

    /**
     * False when there is no ConnectivityManager or no active network.
     */
    public static boolean networkAvailable(final Context context) {
        boolean isNetworkAvailable = false;
        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                isNetworkAvailable = info.isConnected();
            }
        }
        return isNetworkAvailable;
    }
}
