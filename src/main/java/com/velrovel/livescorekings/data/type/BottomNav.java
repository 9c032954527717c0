/*
 * Fixed set of the four destinations in the bottom navigation bar.
 */
package com.velrovel.livescorekings.data.type;

public enum BottomNav {
    SPORT,
    LIVE_NOW,
    MY_GAMES,
    BONUS
}
