/*
 * Shows one page of bonus-round match rows in a RecyclerView, using one of two layouts for the
 * whole page: an editable row whose arrows change the predicted score, or a read-only row with
 * live score and match status. onCreateViewHolder inflates the layout for the page's view type,
 * and onBindViewHolder looks up the row and calls the holder's bind. Each bind fills the shared
 * views through setTeams and setPredictedScoreForTeams before handling its own views. The page is
 * shared state read on every call, and arrow clicks write new scores straight into its BonusRow
 * objects.
 */
package com.velrovel.livescorekings.ui.bonus;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.utils.BonusUtils;
import com.velrovel.livescorekings.utils.Utils;

public class BonusAdapter extends RecyclerView.Adapter<BonusAdapter.BaseViewHolder> {
    /**
     * Used by BonusViewHolder to resolve colours and the rounded background drawable.
     */
    private Context mContext;
    private BonusRoundPage page;

    BonusAdapter(Context context, BonusRoundPage page) {
        mContext = context;
        this.page = page;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            // The case labels are the page view types that getItemViewType returns.
            case BonusRoundPage.BONUS_EDITED_VIEW_TYPE:
                return new EditedBonusViewHolder(
                        layoutInflater.inflate(R.layout.bonus_row_editable, parent, false));
            case BonusRoundPage.BONUS_VIEW_TYPE:
                return new BonusViewHolder(
                        layoutInflater.inflate(R.layout.bonus_row, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the page's single view type, so a page is either all editable or all
        // read-only.
        return page.getViewType();
    }

    @Override
    public int getItemCount() {
        return page.getRows().size();
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int toolbarPosition) {
        int position = holder.getAdapterPosition();
        BonusRow bonusRow = page.getRows().get(position);
        holder.bind(bonusRow);
    }

    /**
     * Shows the home competitor in team1, the away competitor in team2 and the competition name in
     * league.
     */
    private void setTeams(@NonNull BonusAdapter.BaseViewHolder holder, BonusRow bonusRow) {
        String team1 = bonusRow.getHomeCompetitor();
        String team2 = bonusRow.getAwayCompetitor();
        String leaguePhase = bonusRow.getCompetitionName();
        holder.team1.setText(team1);
        holder.team2.setText(team2);
        holder.league.setText(leaguePhase);
    }

    /**
     * Each side shows "-" when its prediction equals NO_TICKET_SCORE_FLAG and the number
     * otherwise; predictions 2 and the flag show "2" and "-".
     */
    private void setPredictedScoreForTeams(@NonNull BonusAdapter.BaseViewHolder holder, BonusRow bonusRow) {
        String predictedScoreTeam1 = "-";
        String predictedScoreTeam2 = "-";
        int homePrediction = bonusRow.getPredictedScore1();
        int awayPrediction = bonusRow.getPredictedScore2();

        if (homePrediction != BonusRow.NO_TICKET_SCORE_FLAG) {
            predictedScoreTeam1 = String.valueOf(homePrediction);
        }
        if (awayPrediction != BonusRow.NO_TICKET_SCORE_FLAG) {
            predictedScoreTeam2 = String.valueOf(awayPrediction);
        }
        holder.predictedScoreTeam1.setText(predictedScoreTeam1);
        holder.predictedScoreTeam2.setText(predictedScoreTeam2);
    }


    /**
     * Only swaps the reference; no notify call is made here, so the list keeps its old count and
     * rows until the adapter is notified.
     */
    public void setPage(BonusRoundPage page) {
        this.page = page;
    }

    /**
     * Holds the views both layouts share; the constructor binds them from the inflated row, and
     * each subclass fills them in bind.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.league)
        TextView league;
        @BindView(R.id.team1)
        TextView team1;
        @BindView(R.id.team2)
        TextView team2;
        @BindView(R.id.predicted_score_team1)
        TextView predictedScoreTeam1;
        @BindView(R.id.predicted_score_team2)
        TextView predictedScoreTeam2;


        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        abstract void bind(BonusRow bonusRow);
    }


    /**
     * Editable row: the up and down arrows change each team's predicted score within 0 to
     * MAX_GOALS.
     */
    public class EditedBonusViewHolder extends BaseViewHolder {
        @BindView(R.id.up_team1)
        ImageView upTeam1;
        @BindView(R.id.up_team2)
        ImageView upTeam2;
        @BindView(R.id.down_team1)
        ImageView downTeam1;
        @BindView(R.id.down_team2)
        ImageView downTeam2;


        EditedBonusViewHolder(View view) {
            super(view);
        }

        @Override
        void bind(BonusRow bonusRow) {
            // Listeners are set again on every bind and capture this bonusRow, so a recycled
            // holder edits the row it now shows.
            setTeams(this, bonusRow);
            setPredictedScoreForTeams(this, bonusRow);
            setUpButtonBg(bonusRow);
            upTeam1.setOnClickListener(view -> {
                // The shown text is the starting value: text "3" gives 4, which is stored in the
                // row and shown only if it passes the range check; otherwise nothing changes.
                int newScore = incrementScore(Integer.valueOf((String) predictedScoreTeam1.getText()));
                if (checkNewScoreCondition(newScore)) {
                    bonusRow.setPredictedScore1(newScore);
                    // Runs after the row is updated because the arrow dimming reads the scores
                    // from the row, not from the text.
                    setUpButtonBg(bonusRow);
                    predictedScoreTeam1.setText(String.valueOf(newScore));
                }
            });
            upTeam2.setOnClickListener(view -> {
                int newScore = incrementScore(Integer.valueOf((String) predictedScoreTeam2.getText()));
                if (checkNewScoreCondition(newScore)) {
                    bonusRow.setPredictedScore2(newScore);
                    setUpButtonBg(bonusRow);
                    predictedScoreTeam2.setText(String.valueOf(newScore));
                }
            });
            downTeam1.setOnClickListener(view -> {
                // Text "0" gives -1, which checkNewScoreCondition rejects, so the score stays 0
                // and the down arrow stays dimmed.
                int newScore = decrement(Integer.valueOf((String) predictedScoreTeam1.getText()));
                if (checkNewScoreCondition(newScore)) {
                    bonusRow.setPredictedScore1(newScore);
                    setUpButtonBg(bonusRow);
                    predictedScoreTeam1.setText(String.valueOf(newScore));
                }
            });
            downTeam2.setOnClickListener(view -> {
                int newScore = decrement(Integer.valueOf((String) predictedScoreTeam2.getText()));
                if (checkNewScoreCondition(newScore)) {
                    bonusRow.setPredictedScore2(newScore);
                    setUpButtonBg(bonusRow);
                    predictedScoreTeam2.setText(String.valueOf(newScore));
                }
            });

        }

        /**
         * Dims a button to alpha 0.4 when it can go no further: down at 0, up at MAX_GOALS. These
         * limits must match checkNewScoreCondition.
         */
        private void setUpButtonBg(BonusRow bonusRow) {
            // Every branch sets both arrows of a team, so a recycled holder never keeps an alpha
            // left over from an earlier row.
            if (bonusRow.getPredictedScore1() == 0) {
                upTeam1.setAlpha(1f);
                downTeam1.setAlpha(0.4f);
            } else if (bonusRow.getPredictedScore1() == BonusUtils.MAX_GOALS) {
                upTeam1.setAlpha(0.4f);
                downTeam1.setAlpha(1f);
            } else {
                upTeam1.setAlpha(1f);
                downTeam1.setAlpha(1f);
            }

            if (bonusRow.getPredictedScore2() == 0) {
                upTeam2.setAlpha(1f);
                downTeam2.setAlpha(0.4f);
            } else if (bonusRow.getPredictedScore2() == BonusUtils.MAX_GOALS) {
                upTeam2.setAlpha(0.4f);
                downTeam2.setAlpha(1f);
            } else {
                upTeam2.setAlpha(1f);
                downTeam2.setAlpha(1f);
            }
        }

        /**
         * Valid predicted scores are 0 to MAX_GOALS, both ends included.
         */
        private boolean checkNewScoreCondition(int newScore) {
            return newScore <= BonusUtils.MAX_GOALS && newScore >= 0;
        }

        /**
         * Works on the parameter copy and returns one less; 0 gives -1, which the range check then
         * rejects.
         */
        private int decrement(int toDecrement) {
            return --toDecrement;
        }

        private int incrementScore(int toIncrement) {
            return ++toIncrement;
        }
    }

    /**
     * Read-only row: shows the real scores, the match time or status, and a winner-tinted
     * background behind the predictions.
     */
    public class BonusViewHolder extends BaseViewHolder {
        @BindView(R.id.score_team1)
        TextView scoreTeam1;
        @BindView(R.id.score_team2)
        TextView scoreTeam2;
        @BindView(R.id.match_phase)
        TextView matchPhase;

        BonusViewHolder(View progressView) {
            super(progressView);
        }

        @Override
        void bind(BonusRow bonusRow) {
            setTeams(this, bonusRow);
            // Calls this class's overload, which also sets the prediction background.
            setPredictedScoreForTeams(bonusRow);
            setScores(bonusRow);
            handleMatchState(bonusRow);
        }

        private void setScores(BonusRow bonusRow) {
            // Scores arrive as strings; each null side shows "-".
            String homeS = bonusRow.getHomeScore();
            String awayS = bonusRow.getAwayScore();

            if (homeS != null) {
                scoreTeam1.setText(homeS);
            } else {
                scoreTeam1.setText("-");
            }

            if (awayS != null) {
                scoreTeam2.setText(awayS);
            } else {
                scoreTeam2.setText("-");
            }
        }

        /**
         * Picks the label in order: a blink value of "HT" shows "HT", a penalties phase shows the
         * full-time string, and anything else shows the row's time label. A row in penalties with
         * blink "HT" therefore shows "HT".
         */
        private void handleMatchState(BonusRow bonusRow) {
            String timeOrStatusLabel;
            String dataForBlink = bonusRow.getDataForBlink();

            if ("HT".equals(dataForBlink)) {
                timeOrStatusLabel = "HT";
            } else if (SoccerPhaseType.PENALTIES == bonusRow.getPhase()) {
                timeOrStatusLabel = Utils.getString(R.string.ft);
            } else {
                timeOrStatusLabel = bonusRow.getTimeLabel();
            }
            // Colour and score visibility are set before the label text; the visibility check
            // compares the chosen label against status strings.
            paintTextViewLabel(bonusRow);
            hideScoreBasedOnLabel(timeOrStatusLabel);
            matchPhase.setText(timeOrStatusLabel);
        }

        private void paintTextViewLabel(BonusRow bonusRow) {
            // White is the default; gray is checked after yellow, so a row that has both keys is
            // painted gray.
            int color = R.color.white;

            if (bonusRow.getAdditionData("paintScoreYellow") != null) {
                color = R.color.score_yellow;
            }
            if (bonusRow.getAdditionData("paintMatchGray") != null) {
                color = R.color.gray;
            }

            scoreTeam1.setTextColor(ContextCompat.getColor(mContext, color));
            scoreTeam2.setTextColor(ContextCompat.getColor(mContext, color));
            matchPhase.setTextColor(ContextCompat.getColor(mContext, color));

        }

        /**
         * Scores are hidden only when the label equals one of the five status strings, such as the
         * postponed string; any other label, null included, makes them visible. Both branches set
         * visibility, so recycled holders are reset.
         */
        private void hideScoreBasedOnLabel(String timeOrStatusLabel) {
            if (!Utils.getString(R.string.cancelled).equals(timeOrStatusLabel)
                     && !Utils.getString(R.string.interrupted).equals(timeOrStatusLabel)
                     && !Utils.getString(R.string.postponed).equals(timeOrStatusLabel)
                     && !Utils.getString(R.string.abandoned).equals(timeOrStatusLabel)
                     && !Utils.getString(R.string.delayed).equals(timeOrStatusLabel)) {
                scoreTeam1.setVisibility(View.VISIBLE);
                scoreTeam2.setVisibility(View.VISIBLE);
                return;
            }
            scoreTeam1.setVisibility(View.GONE);
            scoreTeam2.setVisibility(View.GONE);
        }

        private void setPredictedScoreForTeams(BonusRow bonusRow) {
            // Qualified with BonusAdapter.this because an unqualified call would resolve to this
            // overload and recurse.
            BonusAdapter.this.setPredictedScoreForTeams(this, bonusRow);
            // One drawable instance is used as the background of both predicted-score views. It is
            // mutated so that its colour is this row's alone.
            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.rounded_shape);
            // If no drawable is returned, the background is left as it was, which may be one set
            // for an earlier row.
            if (drawable != null) {
                drawable.mutate();
                // Winning rows get the selected colour; all other rows get the dark one.
                if (bonusRow.isWinner()) {
                    drawable.setColor(ContextCompat.getColor(mContext, R.color.datepicker_selected));
                } else {
                    drawable.setColor(ContextCompat.getColor(mContext, R.color.ebony_clay_1));
                }
                predictedScoreTeam1.setBackground(drawable);
                predictedScoreTeam2.setBackground(drawable);
            }
        }
    }

}
