/*
 * Watches Lightstreamer connection status changes and counts disconnect-related ones, publishing a
 * localized disconnection message through MessagePublisher.myEvent when the count reaches five.
 * Any connected status resets the count, and so does publishing, so each message needs a fresh run
 * of failures. The counter is plain instance state changed only inside onStatusChange.
 */
package com.velrovel.livescorekings.data.lightstreamer;

import android.util.Log;

import com.lightstreamer.client.ClientListener;
import com.lightstreamer.client.LightstreamerClient;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.publisher.MessagePublisher;
import com.velrovel.livescorekings.utils.Utils;

/**
 * Listener class to monitor light streamer connection and publish a message after repeated disconnections
 */

public class LSClientListener implements ClientListener {

    private static final String TAG = "LSClientListener";

    /**
     * Not a raw count of attempts: it is weighted in checkStatus and reset on reconnection or
     * after publishing.
     */
    private int reconnectAttempts = 0;
    private final String DISCONNECTED = "DISCONNECTED";
    private final String CONNECTED = "CONNECTED";

    @Override
    public void onListenEnd(LightstreamerClient lightstreamerClient) {
        Log.d(TAG, "onListenEnd");
    }

    @Override
    public void onListenStart(LightstreamerClient lightstreamerClient) {
        Log.d(TAG, "onListenEnd::" + lightstreamerClient.getStatus());
    }

    @Override
    public void onPropertyChange(String s) {
        // Do nothing
    }

    @Override
    public void onServerError(int errorCode, String s) {
        Log.e(TAG, "Error " + errorCode + ": " + s);
    }

    @Override
    public void onStatusChange(String status) {
        Log.d(TAG, status);
        checkStatus(status);
    }

    /**
     * A status containing DISCONNECTED adds 1, and the exact status DISCONNECTED adds 1 + 5 = 6,
     * so it publishes at once. Statuses that only contain it, such as one with a suffix, publish
     * on the fifth in a row. DISCONNECTED itself contains CONNECTED, which is why the reset also
     * requires DISCONNECTED to be absent.
     */
    private void checkStatus(String status) {

        if (status.contains(DISCONNECTED)) {
            reconnectAttempts++;
        }

        if (status.equals(DISCONNECTED)) {
            reconnectAttempts += 5;
        }

        if (status.contains(CONNECTED) && !status.contains(DISCONNECTED)) {
            reconnectAttempts = 0;
        }

        // Resetting before publishing means the next message needs another full run of disconnect
        // statuses.
        if (reconnectAttempts >= 5) {
            reconnectAttempts = 0;
            MessagePublisher.myEvent.onNext(Utils.getString(R.string.ls_disconnected));
        }
    }
}
