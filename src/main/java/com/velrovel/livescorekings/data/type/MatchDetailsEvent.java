/*
 * Lists the kinds of event shown in match details, with a lookup from an incoming name string to a
 * constant.
 */
package com.velrovel.livescorekings.data.type;

import java.util.HashMap;
import java.util.Map;

public enum MatchDetailsEvent {
    YELLOW_CARD, RED_CARD, GOAL, SUBSTITUTION, MATCH_STATUS, PENALTY_SHOOTOUT, PENALTY_SHOOTOUT_EVENT_DEEP_COVERAGE, EVENT_NOT_EXIST;

    private static Map<String, MatchDetailsEvent> shortCutToEnum = new HashMap<>();

    static {
        for (MatchDetailsEvent currentEnum : MatchDetailsEvent.values()) {
            // The name PENALTY_SHOOTOUT is mapped to PENALTY_SHOOTOUT_EVENT_DEEP_COVERAGE, so the
            // lookup never returns PENALTY_SHOOTOUT itself.
            shortCutToEnum.put(currentEnum.name(), currentEnum == PENALTY_SHOOTOUT ? PENALTY_SHOOTOUT_EVENT_DEEP_COVERAGE : currentEnum);
        }
    }

    /**
     * A name that is not listed returns null, not EVENT_NOT_EXIST.
     */
    public static MatchDetailsEvent getEnumByName(String name) {
        return shortCutToEnum.get(name);
    }
}
