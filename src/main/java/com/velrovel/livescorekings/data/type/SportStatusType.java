/*
 * Lists the states a sport event can be in, with a lookup from the exact constant name to its
 * constant.
 */
package com.velrovel.livescorekings.data.type;

import java.util.HashMap;
import java.util.Map;

public enum SportStatusType {
    NOT_STARTED,
    STARTED,
    ENDED,
    INTERRUPTED,
    SUSPENDED;

    private static Map<String, SportStatusType> shortCutToEnum = new HashMap<>();

    static {
        for (SportStatusType currentEnum : SportStatusType.values()) {
            shortCutToEnum.put(currentEnum.name(), currentEnum);
        }
    }

    /**
     * Returns null for null, for a name in a different case, or for any name not listed.
     */
    public static SportStatusType getEnumByName(String name) {
        return shortCutToEnum.get(name);
    }
}
