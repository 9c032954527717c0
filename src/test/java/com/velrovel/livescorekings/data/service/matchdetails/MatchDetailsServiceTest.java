/*
 * Checks the map of header strings that MatchDetailsService.getInitialMatchHeaderData derives from
 * a parsed MatchHeader and a table of translated literals. It also covers two smaller helpers:
 * parsing a start time, and the tab creator factory's choice for a sport id outside its list. The
 * header method reads translated texts from the literals map by key, so the map must hold every
 * key that the tested phases look up.
 */
package com.velrovel.livescorekings.data.service.matchdetails;

import com.google.gson.Gson;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.MatchHeader;
import com.velrovel.livescorekings.data.service.matchdetails.tab.creator.MatchDetailsTabCreatorFactory;
import com.velrovel.livescorekings.data.service.matchdetails.tab.creator.soccer.SoccerTabCreatorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailsServiceTest {

    /**
     * Translated strings keyed the way the service reads them; only the keys needed by the
     * cancelled and penalties cases are present.
     */
    private static final Map<String, String> LITERALS = new HashMap<>();

    static {
        LITERALS.put("penalties", "Penalties");
        LITERALS.put("cancelled", "Cancelled");
        LITERALS.put("event_has_been_cancelled", "The match has been cancelled");
    }

    private static Map<String, String> header(String json) {
        return MatchDetailsService.getInitialMatchHeaderData(new Gson().fromJson(json, MatchHeader.class), LITERALS);
    }

    @Test
    public void aSecondLegAddsTheCurrentScoreToTheFirstLegs() {
        Map<String, String> data = header("{competitors:{HOME:{name:A,score:'2'},AWAY:{name:B,score:'0'}},phase:SECOND_HALF,"
                + "status:STARTED,currentTime:'70:00',competitionRound:{label:'Agg ',homeScore:'1',awayScore:'2'}}");
        // The aggregate adds each side's current score to its first-leg score: 2 + 1 = 3 and 0 + 2
        // = 2. The result follows the round's own label text "Agg ".
        assertEquals("Agg 3 : 2", data.get("previousRoundResult"));
        // 70:00 played reads as the 71st minute.
        assertEquals("71'", data.get("label"));
        assertEquals("y", data.get("matchScoreColor"));
    }

    @Test
    public void aCancelledMatchSaysSoAndAShootoutShowsItsScore() {
        Map<String, String> cancelled = header("{competitors:{HOME:{name:A},AWAY:{name:B}},phase:CANCELLED,status:INTERRUPTED}");
        // A cancelled match with no scores in the JSON shows "-", puts the cancellation message in
        // the previous-round slot and has no shootout label.
        assertEquals("-", cancelled.get("hScore"));
        assertEquals("Cancelled", cancelled.get("label"));
        assertEquals("The match has been cancelled", cancelled.get("previousRoundResult"));
        assertNull(cancelled.get("penLabel"));

        Map<String, String> shootout = header("{competitors:{HOME:{name:A,score:'1'},AWAY:{name:B,score:'1'}},phase:PENALTIES,"
                + "status:STARTED,additional:{scoreMessage2:'3 - 2 on penalties'}}");
        assertEquals("Penalties", shootout.get("label"));
        // penLabel is taken verbatim from additional.scoreMessage2.
        assertEquals("3 - 2 on penalties", shootout.get("penLabel"));
    }

    @Test
    public void aStartTimeThatDoesNotParseIsLeftEmpty() {
        // A start time that does not parse yields null rather than an exception.
        assertNull(MatchDetailsService.getStartTime("soon", "Today"));
    }

    @Test
    public void aSportOutsideTheSupportedListGetsTheSoccerTabs() {
        // Sport id 9 is not one of the supported ids, so the factory falls back to the soccer tab
        // creator.
        assertTrue(MatchDetailsTabCreatorFactory.getTabCreator(9, new ArrayList<>(), null) instanceof SoccerTabCreatorService);
    }
}
