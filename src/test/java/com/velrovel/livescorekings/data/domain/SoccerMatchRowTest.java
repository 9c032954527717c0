/*
 * Checks BonusRow's Parcelable round trip: a filled row is written to a Parcel, the Parcel is
 * rewound, and a copy is read back through CREATOR so its fields can be compared with the values
 * set.
 */
package com.velrovel.livescorekings.data.domain;

import android.os.Parcel;

import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.ui.bonus.BonusRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Parcel is an Android class, so the test runs under Robolectric to get real Parcel behaviour.
 */
@RunWith(RobolectricTestRunner.class)
public class SoccerMatchRowTest {

    @Test
    public void aParcelledRowKeepsItsMatchAndNames() {
        BonusRow row = new BonusRow();
        row.setMatchId("7");
        row.setMatchExtId("5101071");
        row.setPhase(SoccerPhaseType.SECOND_HALF);
        row.setCompetitionName("Premier Division");
        row.setHomeCompetitor("Lakeshore Wanderers");
        row.setAwayCompetitor("Northgate United");
        row.setHomeScore("1");
        row.setPredictedScore1(2);

        Parcel parcel = Parcel.obtain();
        row.writeToParcel(parcel, 0);
        // Without the rewind, reading would start after the written data.
        parcel.setDataPosition(0);
        BonusRow copy = BonusRow.CREATOR.createFromParcel(parcel);

        assertEquals("5101071", copy.getMatchExtId());
        assertEquals(SoccerPhaseType.SECOND_HALF, copy.getPhase());
        assertEquals("Premier Division", copy.getCompetitionName());
        assertEquals("Lakeshore Wanderers", copy.getHomeCompetitor());
        assertEquals("Northgate United", copy.getAwayCompetitor());
        assertEquals("1", copy.getHomeScore());
        assertEquals(2, copy.getPredictedScore1());
    }
}
