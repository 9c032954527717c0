/*
 * Lists the supported sports, each with an internal id and an external id, and keeps reverse
 * lookups from either id back to the sport.
 */
package com.velrovel.livescorekings.data.type;

import java.util.HashMap;
import java.util.Map;

public enum SupportedSportType {
    SOCCER(1, 1),
    TENNIS(2, 5),
    BASKETBALL(3, 2);

    /**
     * The two id spaces do not line up: 2 means TENNIS internally but BASKETBALL externally, and
     * only SOCCER has the same id in both.
     */
    private final int sportId;
    private final int sportExId;
    private static Map<Integer, SupportedSportType> sportIdToEnum = new HashMap<>();
    private static Map<Integer, SupportedSportType> sportExIdToEnum = new HashMap<>();

    static {
        for (SupportedSportType currentEnum : SupportedSportType.values()) {
            sportIdToEnum.put(currentEnum.sportId, currentEnum);
        }
        for (SupportedSportType currentEnum : SupportedSportType.values()) {
            sportExIdToEnum.put(currentEnum.sportExId, currentEnum);
        }
    }

    SupportedSportType(int sportId, int sportExId) {
        this.sportId = sportId;
        this.sportExId = sportExId;
    }

    public final int getSportId(boolean external) {
        return external ? this.sportExId : this.sportId;
    }

    /**
     * The flag picks which map to search. For example, getEnum(5, true) returns TENNIS, while
     * getEnum(5, false) returns null, as does any id that is not listed.
     */
    public static SupportedSportType getEnum(int id, boolean external) {
        return (external ? sportExIdToEnum : sportIdToEnum).get(id);
    }
}
