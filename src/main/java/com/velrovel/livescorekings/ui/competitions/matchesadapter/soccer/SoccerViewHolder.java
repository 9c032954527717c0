/*
 * Fills the views of one soccer match row from a SoccerMatchRow: competitor names, favourite star
 * tint, alternating row colour, score, text colours, an optional Goal or HT badge that flashes,
 * and up to four red card icons per side. onBindViewHolder drives everything and calls the private
 * helpers in a fixed order, so later steps such as the phase check can override visibility set by
 * earlier ones. A flash is a ValueAnimator kept in blinkAnimation, and its start time is stored on
 * the row model. Rebinding the same row restarts the flash only while no more than 180 seconds
 * have passed since it first appeared; after that its end step runs at once.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.BaseViewHolder;
import com.velrovel.livescorekings.utils.DateTime;
import com.velrovel.livescorekings.utils.IConstants;

public abstract class SoccerViewHolder extends BaseViewHolder<SoccerMatchRow> {
    /**
     * Context used for every colour, drawable and string lookup in this holder.
     */
    private Context mContext;
    /**
     * Four icons per side, filled in the constructor in order 1 to 4, so index i holds the icon
     * for the (i+1)th red card.
     */
    private ImageView[] homeRedCardList;
    private ImageView[] awayRedCardList;
    /**
     * The flash this holder runs, if any.
     */
    private ValueAnimator blinkAnimation;

    @BindView(R.id.time_status)
    TextView timeLabel;

    @BindView(R.id.data_for_blink)
    TextView dataForBlink;

    @BindView(R.id.match_competitors_container)
    LinearLayout matchCompContainer;

    @BindView(R.id.match_score_container)
    LinearLayout matchScoreContainer;

    @BindView(R.id.text_category_name)
    public TextView categoryName;

    @BindView(R.id.text_competition_name)
    public TextView competitionName;

    @BindView(R.id.home_competitor)
    TextView homeCompetitor;

    @BindView(R.id.away_competitor)
    TextView awayCompetitor;

    @BindView(R.id.home_score)
    TextView homeScore;

    @BindView(R.id.away_score)
    TextView awayScore;

    @BindView(R.id.home_red_card_1)
    ImageView homeRedCard1;
    @BindView(R.id.home_red_card_2)
    ImageView homeRedCard2;
    @BindView(R.id.home_red_card_3)
    ImageView homeRedCard3;
    @BindView(R.id.home_red_card_4)
    ImageView homeRedCard4;

    @BindView(R.id.away_red_card_1)
    ImageView awayRedCard1;
    @BindView(R.id.away_red_card_2)
    ImageView awayRedCard2;
    @BindView(R.id.away_red_card_3)
    ImageView awayRedCard3;
    @BindView(R.id.away_red_card_4)
    ImageView awayRedCard4;

    @BindView(R.id.favorite_star_off)
    public ImageView imageViewStar;

    public SoccerViewHolder(View itemView, Context context) {
        super(itemView);

        mContext = context;
        // Binding must run before the arrays below are built, since the red card fields are null
        // until it has assigned them.
        ButterKnife.bind(this, itemView);

        homeRedCardList = new ImageView[]{homeRedCard1, homeRedCard2, homeRedCard3, homeRedCard4};
        awayRedCardList = new ImageView[]{awayRedCard1, awayRedCard2, awayRedCard3, awayRedCard4};
    }

    /**
     * holder is passed in separately, but the helpers called here (paintTextViewLabel, the flash
     * starters and setRedIconsVisible) use this holder's own fields, so callers pass the holder
     * itself, as MatchesListAdapter does.
     */
    public void onBindViewHolder(SoccerViewHolder holder, int position, SoccerMatchRow soccerMatchRow) {
        holder.homeCompetitor.setText(soccerMatchRow.getHomeCompetitor());
        holder.awayCompetitor.setText(soccerMatchRow.getAwayCompetitor());

        if (soccerMatchRow.getIsFavorite()) {
            holder.imageViewStar.setColorFilter(IConstants.STAR_SELECTED);
        } else {
            holder.imageViewStar.setColorFilter(null);
        }

        // Even positions get ebony_clay and odd ones oxford_blue: position 3 gives 3 % 2 == 1, so
        // oxford_blue.
        if (position % 2 == 0) {
            holder.matchCompContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ebony_clay));
        } else {
            holder.matchCompContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.oxford_blue));
        }

        // The score block shows only when both scores are present, and one missing value hides it.
        if (soccerMatchRow.getHomeScore() != null && soccerMatchRow.getAwayScore() != null) {
            holder.matchScoreContainer.setVisibility(View.VISIBLE);
            holder.homeScore.setText(soccerMatchRow.getHomeScore());
            holder.awayScore.setText(soccerMatchRow.getAwayScore());
        } else {
            holder.matchScoreContainer.setVisibility(View.GONE);
        }

        paintTextViewLabel(soccerMatchRow);

        // Both score backgrounds are cleared on every bind so that a goal highlight from an
        // earlier row does not stay on a recycled view; startGoalAnimation then sets a new one on
        // one side only.
        holder.homeScore.setBackground(null);
        holder.awayScore.setBackground(null);
        // A flash still running from an earlier bind stops without its end step, so that it
        // touches neither these views nor the row it was started for.
        if (holder.blinkAnimation != null) {
            holder.blinkAnimation.removeAllListeners();
            holder.blinkAnimation.cancel();
        }
        if (soccerMatchRow.getDataForBlink() != null) {
            holder.dataForBlink.setVisibility(View.VISIBLE);
            holder.dataForBlink.setText(soccerMatchRow.getDataForBlink());
            // The label is hidden while the badge shows, but the phase check below sets it visible
            // again for any phase other than HALFTIME. It therefore stays hidden during the blink
            // only at half time.
            holder.timeLabel.setVisibility(View.INVISIBLE);

            // Only the exact texts Goal and HT start a flash; any other text is shown in the badge
            // without animation.
            if ("Goal".equals(soccerMatchRow.getDataForBlink())) {
                startGoalAnimation(soccerMatchRow);
            }

            if ("HT".equals(soccerMatchRow.getDataForBlink())) {
                startHTAnimation(soccerMatchRow);
            }
        } else {
            holder.dataForBlink.setVisibility(View.GONE);
        }

        // At HALFTIME the text is cleared but visibility is left as set above; the end step of the
        // HT flash later writes the ht string.
        if (soccerMatchRow.getPhase() == SoccerPhaseType.HALFTIME) {
            holder.timeLabel.setText(null);
        } else {
            holder.timeLabel.setVisibility(View.VISIBLE);
            holder.timeLabel.setText(soccerMatchRow.getTimeLabel());
        }

        // Counts are expected in the range 0 to 4, the length of each icon array.
        setRedIconsVisible(soccerMatchRow.getHomeNumOfRedCard(), "HOME");
        setRedIconsVisible(soccerMatchRow.getAwayNumOfRedCard(), "AWAY");
    }

    /**
     * Colour priority is yellow first, then gray, then white. The competitor names are gray only
     * in the gray branch.
     */
    private void paintTextViewLabel(SoccerMatchRow soccerMatchRow) {
        timeLabel.setSelected(true);

        // Only presence is tested here. Any non-null value under paintScoreYellow wins, even when
        // paintMatchGray is also set.
        if (soccerMatchRow.getAdditionData("paintScoreYellow") != null) {
            timeLabel.setTextColor(ContextCompat.getColor(mContext, R.color.score_yellow));
            homeScore.setTextColor(ContextCompat.getColor(mContext, R.color.score_yellow));
            awayScore.setTextColor(ContextCompat.getColor(mContext, R.color.score_yellow));

            homeCompetitor.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            awayCompetitor.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else if (soccerMatchRow.getAdditionData("paintMatchGray") != null) {
            timeLabel.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            homeScore.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            awayScore.setTextColor(ContextCompat.getColor(mContext, R.color.gray));

            homeCompetitor.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
            awayCompetitor.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
        } else {
            timeLabel.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            homeScore.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            awayScore.setTextColor(ContextCompat.getColor(mContext, R.color.white));

            homeCompetitor.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            awayCompetitor.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    /**
     * The badge background and one score background fade between black and ebony_clay, 200 ms each
     * way. The fade repeats 100 times after the first run, which takes about 101 × 200 ms = 20.2
     * seconds before the end step if nothing cancels it.
     */
    private void startGoalAnimation(SoccerMatchRow matchModel) {
        int colorFrom = ContextCompat.getColor(mContext, R.color.black);
        int colorTo = ContextCompat.getColor(mContext, R.color.ebony_clay);

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        blinkAnimation = colorAnimation;
        colorAnimation.setRepeatCount(100);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.setDuration(200);

        // The backgrounds of the badge and of the chosen score must be GradientDrawable, or these
        // casts throw ClassCastException.
        GradientDrawable background1 = (GradientDrawable) dataForBlink.getBackground();
        GradientDrawable background2;
        // The additional value awayScoredGoal picks the side: when it is true the away score
        // flashes, otherwise the home score does.
        if (matchModel.getAdditionData("awayScoredGoal")) {
            this.awayScore.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blink_animation_shape_score));
            background2 = (GradientDrawable) this.awayScore.getBackground();
        } else {
            this.homeScore.setBackground(ContextCompat.getDrawable(mContext, R.drawable.blink_animation_shape_score));
            background2 = (GradientDrawable) this.homeScore.getBackground();
        }

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                background1.setColor((int) animator.getAnimatedValue());
                background2.setColor((int) animator.getAnimatedValue());
            }
        });

        // The end step runs both when the flash finishes and when end() is called below. It clears
        // the blink text and start time on the model, so the next bind of this row shows no badge.
        colorAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dataForBlink.setVisibility(View.INVISIBLE);
                timeLabel.setVisibility(View.VISIBLE);
                homeScore.setBackground(null);
                awayScore.setBackground(null);
                matchModel.setDataForBlink(null);
                matchModel.setValueAnimatorStartTime(null);
            }
        });

        // The start time is set only by the first bind that shows this flash. It survives rebinds
        // because it lives on the model, not on the holder.
        if (matchModel.getValueAnimatorStartTime() == null) {
            matchModel.setValueAnimatorStartTime(DateTime.getEpochSeconds());
        }

        // Example: with a start time of 1000, a rebind at 1100 gives 100 s, which is not elapsed,
        // so the flash restarts from its beginning. At 1181 the result is 181 > 180, so end() runs
        // the end step at once.
        if (!goalAnimationElapsed(matchModel)) {
            colorAnimation.start();
        } else {
            colorAnimation.end();
        }
    }

    /**
     * Uses the same timing and start-time rule as startGoalAnimation, but only the badge
     * background flashes. Its end step writes the ht string into the time label instead of
     * clearing score backgrounds.
     */
    private void startHTAnimation(SoccerMatchRow matchModel) {
        int colorFrom = ContextCompat.getColor(mContext, R.color.black);
        int colorTo = ContextCompat.getColor(mContext, R.color.ebony_clay);

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        blinkAnimation = colorAnimation;
        colorAnimation.setRepeatCount(100);
        colorAnimation.setRepeatMode(ValueAnimator.REVERSE);
        colorAnimation.setDuration(200);

        GradientDrawable background1 = (GradientDrawable) dataForBlink.getBackground();

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                background1.setColor((int) animator.getAnimatedValue());
            }
        });

        colorAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dataForBlink.setVisibility(View.INVISIBLE);
                timeLabel.setVisibility(View.VISIBLE);
                timeLabel.setText(mContext.getString(R.string.ht));
                matchModel.setDataForBlink(null);
                matchModel.setValueAnimatorStartTime(null);
            }
        });

        if (matchModel.getValueAnimatorStartTime() == null) {
            matchModel.setValueAnimatorStartTime(DateTime.getEpochSeconds());
        }

        if (!goalAnimationElapsed(matchModel)) {
            colorAnimation.start();
        } else {
            colorAnimation.end();
        }
    }

    /**
     * Returns the seconds since the model's stored start time compared against 180: more than 180
     * counts as elapsed, exactly 180 does not. The start time must already be set, which both
     * callers do just before calling.
     */
    private boolean goalAnimationElapsed(SoccerMatchRow matchModel) {
        long elapsedTime = DateTime.getEpochSeconds() - matchModel.getValueAnimatorStartTime();
        return elapsedTime > 180;
    }

    /**
     * The first loop shows icons 0 to numOfRedCard - 1 and the second hides the rest up to index
     * 3; for example, a count of 2 shows cards 1 and 2 and hides 3 and 4. Any where other than
     * HOME updates the away icons.
     */
    private void setRedIconsVisible(int numOfRedCard, String where) {
        for(int i = 0; i < numOfRedCard; i++){
            if ("HOME".equals(where)) {
                homeRedCardList[i].setVisibility(View.VISIBLE);
            } else {
                awayRedCardList[i].setVisibility(View.VISIBLE);
            }
        }

        for(int i = numOfRedCard; i < 4; i++){
            if ("HOME".equals(where)) {
                homeRedCardList[i].setVisibility(View.GONE);
            } else {
                awayRedCardList[i].setVisibility(View.GONE);
            }
        }
    }
}
