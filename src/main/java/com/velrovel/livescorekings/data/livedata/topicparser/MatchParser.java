/*
 * Builds and parses match topics of the form itemType_matchExtId_sportId; the public tag constants
 * give item type names.
 */
package com.velrovel.livescorekings.data.livedata.topicparser;

public class MatchParser {

    public static final String BASIC_TAG = "matchBasic";
    public static final String MATCH_DETAILS_TAG = "matchDetails";
    public static final String MATCH_DETAILS_STATS = "statistic";
    public static final String TIME_TAG = "matchTime";

    public ExplodedItems explodeTopic(String topic, String topicSeparator) {
        // E.g. "matchBasic_123_1" split on "_" gives itemType "matchBasic", matchExtId 123 and
        // sportId 1; fewer than three parts or non-numeric ids throw.
        String[] topicItems = topic.split(topicSeparator);

        ExplodedItems explodedItems = new ExplodedItems();
        explodedItems.itemType = (topicItems[0]);
        explodedItems.matchExtId = Integer.parseInt(topicItems[1]);
        explodedItems.sportId = Integer.parseInt(topicItems[2]);
        return explodedItems;
    }

    /**
     * [itemType]_[matchExtId]_[sportId]
     *
     * @param itemType    type of match
     * @param matchExtId id of match
     * @param sportId id of sport
     * @return String
     */
    public static String implodeTopic(String itemType, String matchExtId, int sportId) {
        // Static and always joined with "_", unlike explodeTopic, which takes the separator as a
        // parameter.
        return itemType + "_" + matchExtId + "_" + sportId;
    }

    /**
     * Inner, non-static class, so each instance is tied to the MatchParser that created it.
     */
    public class ExplodedItems {
        private String itemType;
        private Integer matchExtId;
        private Integer sportId;
        public String getItemType() {
            return itemType;
        }

        public Integer getMatchExtId() {
            return matchExtId;
        }

        public Integer getSportId() {
            return sportId;
        }
    }
}
