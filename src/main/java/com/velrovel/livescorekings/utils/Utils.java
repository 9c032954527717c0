package com.velrovel.livescorekings.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.velrovel.livescorekings.app.LivescoreKingsApp;

public class Utils {

    /**
     * @return The my games message in the form MG|score|action|sportId|toggleValue
     */

    public static String getMyGamesLSMsg(String score, String action, boolean toggleValue, int sportId) {
        // ("2-1", "add", true, 1) gives "MG|2-1|add|1|true". A '|' inside score or action would
        // shift the fields.
        return "MG|" + score + "|" + action + "|" + sportId + "|" + toggleValue;
    }
    /**
     *
     * Get from the resources.
     *
     * @param message
     * @return String equivalent of the resource id.
     */
    public static String getString(@StringRes int message) {
        // Reads through a static Resources field, so no Context is needed.
        return LivescoreKingsApp.resources.getString(message);
    }


    /**
     * The following method is used to show toast messages
     * @param context
     * @param message
     */
    public static void showToast(Context context, String message) {

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setText("   " + message + "  ");
        int message_id = android.R.id.message;
        TextView mess = (TextView) toast.getView().findViewById(message_id);
        // The message view may not be found. The toast then shows with its default text alignment.
        if (null != mess) {
            mess.setGravity(Gravity.CENTER);
        }
        toast.show();
    }


    /*
    * A method to check whether then is an internet access
    * */
    public static  boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null ConnectivityManager is treated as no network.
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // False with no active network. isConnected reports link state, not whether a server
            // is reachable.
            return netInfo != null && netInfo.isConnected();
        }
        return false;
    }
}
