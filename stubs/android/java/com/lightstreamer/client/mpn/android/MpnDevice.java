/*
 * Stand-in for the Lightstreamer client's Android MpnDevice: the device as the push server knows
 * it. Its token stands for the one the device's push service would issue, and is stable for the
 * device and the app.
 */
package com.lightstreamer.client.mpn.android;

import android.content.Context;
import android.provider.Settings;

import com.lightstreamer.client.mpn.MpnDeviceInterface;
import com.lightstreamer.client.mpn.MpnDeviceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MpnDevice implements MpnDeviceInterface {

    private final String applicationId;
    private final String deviceToken;
    private final List<MpnDeviceListener> listeners = new CopyOnWriteArrayList<>();

    private MpnDevice(String applicationId, String deviceToken) {
        this.applicationId = applicationId;
        this.deviceToken = deviceToken;
    }

    public static void create(Context context, String senderId, MpnDeviceCreationListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        MpnDevice device = new MpnDevice(context.getPackageName(), senderId + ":" + androidId);
        new Thread(() -> listener.onSuccess(device), "mpn-device").start();
    }

    @Override
    public String getApplicationId() {
        return applicationId;
    }

    @Override
    public String getDeviceToken() {
        return deviceToken;
    }

    @Override
    public void addListener(MpnDeviceListener listener) {
        listeners.add(listener);
        listener.onListenStart(this);
    }

    /**
     * Called by the client when the server has registered the device.
     */
    public void registered() {
        for (MpnDeviceListener listener : listeners) {
            listener.onStatusChanged("REGISTERED", System.currentTimeMillis());
            listener.onRegistered();
        }
    }

    /**
     * Called by the client when the device's subscription list changed.
     */
    public void subscriptionsUpdated() {
        for (MpnDeviceListener listener : listeners) {
            listener.onSubscriptionsUpdated();
        }
    }

    public interface MpnDeviceCreationListener {

        void onSuccess(MpnDevice device);

        void onFailure(Exception exception);
    }
}
