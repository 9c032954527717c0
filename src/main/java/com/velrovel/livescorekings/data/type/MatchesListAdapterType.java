/*
 * Fixed set of the four variants of match list that an adapter can be set up for.
 */
package com.velrovel.livescorekings.data.type;

public enum MatchesListAdapterType {
    LIVE_MATCHES,
    ALL_MATCHES,
    COMPETITION_MATCHES,
    MY_GAMES_MATCHES
}
