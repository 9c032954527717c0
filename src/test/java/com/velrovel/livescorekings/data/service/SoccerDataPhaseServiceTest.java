/*
 * Feeds SoccerDataPhaseService one phase at a time and reads back the time label it writes into a
 * SoccerMatchRow. The cases cover kick-off time, running minutes, stoppage time, final states and
 * the shootout labels.
 */
package com.velrovel.livescorekings.data.service;

import com.velrovel.livescorekings.data.domain.SoccerMatchRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SoccerDataPhaseServiceTest {

    private static String label(String phase, String currentTime, String extraTime) {
        SoccerMatchRow row = new SoccerMatchRow();
        // Scores of 4 and 3 are set up front so that the shootout labels have numbers to show, as
        // in "PEN (4:3)".
        row.setHomeScoreAP(4);
        row.setAwayScoreAP(3);
        new SoccerDataPhaseService(row).handleDataByPhase(phase, currentTime, extraTime, "2026-12-17 18:15");
        return row.getTimeLabel();
    }

    @Test
    public void eachPhaseGetsItsTimeLabel() {
        assertEquals("18:15", label("NOT_STARTED", null, null));
        // The label counts the minute in progress: 22:40 elapsed gives 23'. On the next line,
        // 45:00 plus 2:30 of extra time gives 45'+3.
        assertEquals("23'", label("FIRST_HALF", "22:40", null));
        assertEquals("45'+3", label("SECOND_HALF", "45:00", "2:30"));
        assertEquals("FT", label("REGULAR_PERIOD", null, null));
        assertEquals("AET", label("EXTRA_TIME", "105:00", null));
        assertEquals("PEN (4:3)", label("PENALTIES", null, null));
        assertEquals("AP (4:3)", label("AFTER_PENALTIES", null, null));
        assertEquals("Postponed", label("POSTPONED", null, null));
        assertEquals("Cancelled", label("CANCELLED", null, null));
    }
}
