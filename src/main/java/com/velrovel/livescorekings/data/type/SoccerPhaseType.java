/*
 * Lists the phases a soccer match can be in, and maps a phase name string back to its constant.
 */
package com.velrovel.livescorekings.data.type;

import java.util.HashMap;
import java.util.Map;

public enum SoccerPhaseType {
    NOT_STARTED,
    FIRST_HALF,
    HALFTIME,
    SECOND_HALF,
    REGULAR_PERIOD,
    FIRST_HALF_OT,
    SECOND_HALF_OT,
    EXTRA_TIME,
    INTERRUPTED,
    CANCELLED,
    POSTPONED,
    ABANDONED,
    DELAYED,
    AFTER_OT,
    AFTER_PENALTIES,
    PENALTY_SHOOTING,
    PENALTIES,
    EXTRA_TIME_WAIT,
    HALFTIME_EXTRA_TIME,
    PENALTIES_WAIT;

    /**
     * Keyed by the exact constant name, so the lookup is case-sensitive: getEnumByName("HALFTIME")
     * returns HALFTIME, while "halftime", null or any unlisted name returns null.
     */
    private static Map<String, SoccerPhaseType> shortCutToEnum = new HashMap<>();

    static {
        for (SoccerPhaseType currentEnum : SoccerPhaseType.values()) {
            shortCutToEnum.put(currentEnum.name(), currentEnum);
        }
    }

    public static SoccerPhaseType getEnumByName(String name) {
        return shortCutToEnum.get(name);
    }
}
