/*
 * Builds and parses competition topic strings of the form competition_id_sport_offset.
 * implodeTopic always joins with "_", while explodeTopic splits on the given separator. A round
 * trip therefore needs "_" as that separator and an integer time.
 */
package com.velrovel.livescorekings.data.livedata.topicparser;

public class CompetitionParser{

    private static final String COMP_TAG = "competition";

    /**
     * competition_[competitionId]_[sportId]_[offset]
     * @param topic to explode, based on value of the topic separator
     * @param topicSeparator Separator
     * @return ExplodedItems - POJO, containing parsed items from the topic
     */
    public ExplodedItems explodeTopic(String topic, String topicSeparator){
        // The separator is a regular expression for String.split; fewer than four parts throws
        // ArrayIndexOutOfBoundsException, and a non-numeric id, sport or offset throws
        // NumberFormatException.
        String[] topicItems = topic.split(topicSeparator);

        ExplodedItems explodedItems = new ExplodedItems();
        explodedItems.setCompetitionTag(topicItems[0]); //label
        explodedItems.setCompetitionId(Integer.parseInt(topicItems[1]));
        explodedItems.setSportId(Integer.parseInt(topicItems[2]));
        explodedItems.setOffset(Integer.parseInt(topicItems[3]));
        return explodedItems;
    }

    public String implodeTopic(int competitionId, int sportId, String time){
        // E.g. competitionId 5, sportId 1 and time "60" give "competition_5_1_60", which
        // explodeTopic with "_" reads back as tag "competition", id 5, sport 1, offset 60.
        StringBuilder topic = new StringBuilder(COMP_TAG);
        return topic
                .append("_")
                .append(competitionId)
                .append("_")
                .append(sportId)
                .append("_")
                .append(time)
                .toString();
    }

    /**
     * Holder for the four parsed parts; the tag is kept as read, not checked against COMP_TAG.
     */
    private class ExplodedItems{

        private String competitionTag;
        private int competitionId;
        private int sportId;
        private int offset;

        public String getCompetitionTag() {
            return competitionTag;
        }

        public void setCompetitionTag(String competitionTag) {
            this.competitionTag = competitionTag;
        }

        public int getCompetitionId() {
            return competitionId;
        }

        public void setCompetitionId(int competitionId) {
            this.competitionId = competitionId;
        }

        public int getSportId() {
            return sportId;
        }

        public void setSportId(int sportId) {
            this.sportId = sportId;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

    }
}
