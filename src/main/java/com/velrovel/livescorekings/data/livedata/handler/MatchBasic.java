/*
 * Single-method callback a live handler implements to apply its decoded update.
 */
package com.velrovel.livescorekings.data.livedata.handler;

@FunctionalInterface
public interface MatchBasic {
    void handle();
}
