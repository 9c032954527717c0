/*
 * Stand-in for the Lightstreamer client's MpnDeviceListener: receives the registration status of
 * an MPN device.
 */
package com.lightstreamer.client.mpn;

public interface MpnDeviceListener {

    void onListenStart(MpnDeviceInterface device);

    void onListenEnd(MpnDeviceInterface device);

    void onRegistered();

    void onSuspended();

    void onResumed();

    void onStatusChanged(String status, long timestamp);

    void onRegistrationFailed(int code, String message);

    void onSubscriptionsUpdated();
}
