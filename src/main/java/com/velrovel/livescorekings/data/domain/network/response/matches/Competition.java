/*
 * Groups one competition's matches with its category and competition ids and names. matches is
 * keyed by Integer, while matchOrdering holds the keys as strings, so a caller listing matches in
 * order must convert each entry before looking it up in the map.
 */
package com.velrovel.livescorekings.data.domain.network.response.matches;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * A competition with its matches; matchOrdering lists the match keys in display order.
 */
public class Competition implements Serializable {

    private static final long serialVersionUID = -7394707386102452398L;

    private String categoryId;
    private String categoryName;
    private String competitionId;
    private String competitionName;
    private List<String> matchOrdering;
    private HashMap<Integer, Match> matches;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public List<String> getMatchOrdering() {
        return matchOrdering;
    }

    /**
     * The map itself is returned, so a caller's changes show in this object.
     */
    public HashMap<Integer, Match> getMatches() {
        return matches;
    }
}
