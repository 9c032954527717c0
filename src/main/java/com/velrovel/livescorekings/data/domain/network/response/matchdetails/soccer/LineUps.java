/*
 * Holds one team's line-up as two lists of the nested Player type, each player carrying a name,
 * whether he came on or went off, and counts of red cards, yellow cards and goals. Both classes
 * expose only getters, so nothing in them changes a value once it is set, and both are
 * Serializable so a line-up can be stored or passed whole.
 */
package com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer;

import java.io.Serializable;
import java.util.List;

/**
 * One team's line-up: the starting players and the substitutes.
 */
public class LineUps implements Serializable {

    private static final long serialVersionUID = -2307958302914000519L;

    /**
     * Either list stays null if the data never set it; the getters return the list itself, not a
     * copy.
     */
    private List<Player> starting;
    private List<Player> substitutes;

    public List<Player> getStarting() {
        return starting;
    }

    public List<Player> getSubstitutes() {
        return substitutes;
    }

    /**
     * A player, whether he came on or went off, his cards and his goals.
     */
    public static class Player implements Serializable {

        private static final long serialVersionUID = 2969584011612593166L;

        private String name;
        private boolean in;
        private boolean out;
        /**
         * An int count like yellowCards, not a boolean flag.
         */
        private int redCard;
        private int yellowCards;
        private int goals;

        public String getName() {
            return name;
        }

        public boolean isIn() {
            return in;
        }

        public boolean isOut() {
            return out;
        }

        public int getRedCard() {
            return redCard;
        }

        public int getYellowCards() {
            return yellowCards;
        }

        public int getGoals() {
            return goals;
        }
    }
}
