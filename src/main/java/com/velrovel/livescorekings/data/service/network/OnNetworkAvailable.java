/*
 * Single-method callback that runs once a connectivity check finds the network connected.
 */
package com.velrovel.livescorekings.data.service.network;

@FunctionalInterface
public interface OnNetworkAvailable {
    void available();
}
