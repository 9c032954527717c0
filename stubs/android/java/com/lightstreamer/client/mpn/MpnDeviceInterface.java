/*
 * Stand-in for the Lightstreamer client's MpnDeviceInterface: a device that can receive mobile
 * push notifications, known to the push server by its push-service token.
 */
package com.lightstreamer.client.mpn;

public interface MpnDeviceInterface {

    String getApplicationId();

    String getDeviceToken();

    void addListener(MpnDeviceListener listener);
}
