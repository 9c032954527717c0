/*
 * Callback returning whether a received match time was applied to the row.
 */
package com.velrovel.livescorekings.data.livedata.handler;

@FunctionalInterface
public interface MatchTime {
    Boolean newTimeReceived();
}
