/*
 * Applies a decoded soccer live message to a match row. Phase changes go to SoccerDataPhaseService
 * first. Then either a penalty-shootout kick or the regular score is applied, and finally red-card
 * counts are copied. A shootout entry takes precedence over the score, and the regular score is
 * ignored while the row is in the PENALTIES phase. Goals set a "Goal" blink marker and flags
 * telling which side scored.
 */
package com.velrovel.livescorekings.data.livedata.handler.soccer;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.data.domain.live.LiveMatchData;
import com.velrovel.livescorekings.data.domain.live.PenaltyShootout;
import com.velrovel.livescorekings.data.livedata.handler.LiveMatch;
import com.velrovel.livescorekings.data.livedata.handler.MatchBasic;
import com.velrovel.livescorekings.data.service.SoccerDataPhaseService;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.utils.Utils;

public class MatchBasicSoccer extends LiveMatch<SoccerMatchRow, LiveMatchData> implements MatchBasic {

    public MatchBasicSoccer(SoccerMatchRow matchRowModel, String data) {
        super(matchRowModel, data, LiveMatchData.class);
    }


    @Override
    public void handle() {
        // Phase runs first so the PENALTIES check below sees whatever phase the service leaves on
        // the row.
        if (liveMatchData.getPhase() != null) {
            handlePhase();
        }
        if (liveMatchData.getPenaltyShootout() != null) {
            handleScorePenaltyTime(liveMatchData.getPenaltyShootout());
        } else if (liveMatchData.getScore() != null && liveMatchData.getScore().getMatchScore() != null && matchRowModel.getPhase() != SoccerPhaseType.PENALTIES) {
            handleScoreRegularTime();
        }
        // Red-card counts are copied whenever present, independent of which score branch ran.
        if (liveMatchData.getRedCards() != null) {
            matchRowModel.setHomeNumOfRedCard(liveMatchData.getRedCards().getHome());
            matchRowModel.setAwayNumOfRedCard(liveMatchData.getRedCards().getAway());
        }
    }

    private void handlePhase() {
        new SoccerDataPhaseService(matchRowModel).handleDataByPhase(liveMatchData.getPhase(), liveMatchData.getRegularTime(), liveMatchData.getExtraTime(), true);
    }

    private void handleScoreRegularTime() {
        if (matchRowModel.getHomeScore() != null && matchRowModel.getAwayScore() != null) {
            // The score the row already shows is no goal.
            if (liveMatchData.getScore().getMatchScore().getHome().toString().equals(matchRowModel.getHomeScore())
                    && liveMatchData.getScore().getMatchScore().getAway().toString().equals(matchRowModel.getAwayScore())) {
                return;
            }
            matchRowModel.setDataForBlink("Goal");
            // Only one side is updated per message: if the home figure is unchanged, the away side
            // is taken as the scorer. Example: row 1:0 with message 1:1 gives awayScoredGoal true
            // and away "1"; row 1:0 with message 2:1 updates only home, to "2".
            if (liveMatchData.getScore().getMatchScore().getHome() == Integer.parseInt(matchRowModel.getHomeScore())) {
                matchRowModel.setAdditionData("awayScoredGoal", true);
                matchRowModel.setAdditionData("homeScoredGoal", false);
                matchRowModel.setAwayScore(liveMatchData.getScore().getMatchScore().getAway().toString());
            } else {
                matchRowModel.setAdditionData("homeScoredGoal", true);
                matchRowModel.setAdditionData("awayScoredGoal", false);
                matchRowModel.setHomeScore(liveMatchData.getScore().getMatchScore().getHome().toString());
            }
        } else {
            // A row with no score yet takes both figures without any blink marker or scorer flags.
            matchRowModel.setHomeScore(liveMatchData.getScore().getMatchScore().getHome().toString());
            matchRowModel.setAwayScore(liveMatchData.getScore().getMatchScore().getAway().toString());
        }
    }

    private void handleScorePenaltyTime(PenaltyShootout penaltyShootout) {
        // Only kicks with status "scored" change the tally; other statuses leave the counts and
        // label as they are.
        if ("scored".equals(penaltyShootout.getStatus())) {
            if (penaltyShootout.getSide().equals("HOME")) {
                matchRowModel.setHomeScoreAP(matchRowModel.getHomeScoreAP() + 1);
            }
            if (penaltyShootout.getSide().equals("AWAY")) {
                matchRowModel.setAwayScoreAP(matchRowModel.getAwayScoreAP() + 1);
            }
            // E.g. home 3 and away 2 produce "(3:2)", appended directly after the localized pen
            // text.
            String score = "(" + matchRowModel.getHomeScoreAP() + ":" + matchRowModel.getAwayScoreAP() + ")";
            matchRowModel.setTimeLabel(Utils.getString(R.string.pen) + score);
        }
    }
}
