/*
 * Fills bonus rows with random predicted scores. generateGoalPairs makes one pair of goal counts
 * for each row. setLuckyDipPredictions then copies each pair, by matching index, into that row's
 * first and second predicted scores.
 */
package com.velrovel.livescorekings.utils;

import com.velrovel.livescorekings.ui.bonus.BonusRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BonusUtils {

    public static final int MAX_GOALS = 20;
    public static final int MAX_GOALS_FOR_LUCKY_DIP = 4;

    /**
     * @return List<Integer[]> each value in the array is give a random value 0-4
     */
    private static List<Integer[]> generateGoalPairs(int rowsCount) {

        List<Integer[]> goalPairs = new ArrayList<>();

        for (int i=0; i < rowsCount; i ++ ){

            Random random = new Random();
            // nextInt's bound is exclusive, so adding 1 gives each score a range of 0 to 4
            // inclusive.
            Integer[] pair = new Integer[]{random.nextInt(MAX_GOALS_FOR_LUCKY_DIP + 1), random.nextInt(MAX_GOALS_FOR_LUCKY_DIP + 1)};
            goalPairs.add(pair);
        }

        return goalPairs;
    }

    public static void setLuckyDipPredictions(List<BonusRow> boRows) {

        List<Integer[]> goalPairs = BonusUtils.generateGoalPairs(boRows.size());
        for (int i = 0; i < boRows.size(); i++) {

            boRows.get(i).setPredictedScore1(goalPairs.get(i)[0]);
            boRows.get(i).setPredictedScore2(goalPairs.get(i)[1]);
        }
    }
}
