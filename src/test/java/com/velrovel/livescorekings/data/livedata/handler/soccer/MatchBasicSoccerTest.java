/*
 * Checks that MatchBasicSoccer reports a goal only when the incoming score differs from the row's
 * current score.
 */
package com.velrovel.livescorekings.data.livedata.handler.soccer;

import com.velrovel.livescorekings.data.domain.SoccerMatchRow;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MatchBasicSoccerTest {

    /**
     * A minimal score update whose two %d values are the home and away goals.
     */
    private static final String SCORE = "{\"score\":{\"matchScore\":{\"home\":%d,\"away\":%d}}}";

    @Test
    public void onlyAChangedScoreIsAGoal() {
        SoccerMatchRow row = new SoccerMatchRow();
        row.setHomeScore("1");
        row.setAwayScore("0");

        // The same 1-0 score comes in again, so no blink data is set.
        new MatchBasicSoccer(row, String.format(SCORE, 1, 0)).handle();
        assertNull(row.getDataForBlink());

        // Away goes from 0 to 1, so the row gets "Goal" blink data, the awayScoredGoal flag and
        // the new away score "1".
        new MatchBasicSoccer(row, String.format(SCORE, 1, 1)).handle();
        assertEquals("Goal", row.getDataForBlink());
        assertTrue(row.getAdditionData("awayScoredGoal"));
        assertEquals("1", row.getAwayScore());
    }
}
