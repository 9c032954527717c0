/*
 * Stand-in for the Lightstreamer client's ClientListener (no Lightstreamer client is served):
 * receives the connection status changes of a LightstreamerClient.
 */
package com.lightstreamer.client;

public interface ClientListener {

    void onListenEnd(LightstreamerClient client);

    void onListenStart(LightstreamerClient client);

    void onPropertyChange(String property);

    void onServerError(int errorCode, String errorMessage);

    void onStatusChange(String status);
}
