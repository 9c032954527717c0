/*
 * Builds a one-match bonus round from lenient JSON, runs it through
 * ModelRowCreatorService.createBonusRoundPage and checks the page's view type, ticket id and first
 * row's predicted score. An ACTIVE round without a ticket is expected to give view type 200 and no
 * ticket id. A ticket, or a status other than ACTIVE, is expected to give 100.
 */
package com.velrovel.livescorekings.data.service;

import com.google.gson.Gson;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusRoundPrediction;
import com.velrovel.livescorekings.ui.bonus.BonusRoundPage;
import com.velrovel.livescorekings.ui.bonus.BonusRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BonusRoundPageTest {

    /**
     * Unquoted keys and values parse because Gson reads leniently by default. The trailing %s lets
     * a caller splice in an optional ticket field, and an empty string leaves the match without
     * one.
     */
    private static final String MATCH = "{matchId:'1',matchExtId:'5001',matchStatus:NOT_STARTED,matchPhase:NOT_STARTED,"
            + "competitor1Name:A,competitor2Name:B%s}";

    private static BonusRoundPage page(String status, String ticket) {
        // Wraps the single match in a round with id R1 and the given status, so each case differs
        // only in status and ticket.
        String json = "{round:{id:R1,statusName:" + status + ",matches:[" + String.format(MATCH, ticket) + "]}}";
        return ModelRowCreatorService.createBonusRoundPage(new Gson().fromJson(json, BonusRoundPrediction.class));
    }

    @Test
    public void onlyAnActiveRoundWithoutATicketIsEditable() {
        BonusRoundPage open = page("ACTIVE", "");
        assertEquals(200, open.getViewType());
        assertNull(open.getTicketId());

        BonusRoundPage submitted = page("ACTIVE", ",ticket:{publicId:TK1,prediction:{t1Score:2,t2Score:1}}");
        assertEquals(100, submitted.getViewType());
        assertEquals("TK1", submitted.getTicketId());
        // The ticket's t1Score of 2 becomes the first row's home prediction.
        assertEquals(2, submitted.getRows().get(0).getPredictedScore1());

        BonusRoundPage missed = page("CLOSED", "");
        assertEquals(100, missed.getViewType());
        // A closed round with no ticket gives the row NO_TICKET_SCORE_FLAG in place of a score.
        assertEquals(BonusRow.NO_TICKET_SCORE_FLAG, missed.getRows().get(0).getPredictedScore1());
    }
}
