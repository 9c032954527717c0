/*
 * Renders one standings table as rows, one per competitor in a StandingTeamAdapterModel. Each
 * row's layout is picked by whether the competitor has a rank-change value. Binding gives the row
 * a background by parity and highlights competitors whose id is in the model's id list. It then
 * colours the rank badge from the outcome-colour map, sets a rank-change arrow when the layout has
 * one, and fills in rank, name, matches, goal difference and points. The model's lists are read on
 * every call, so changes to them show once the adapter is notified.
 */
package com.velrovel.livescorekings.ui.standings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;

import java.util.Map;

public class StandingTeamAdapter extends RecyclerView.Adapter<StandingTeamAdapter.ViewHolder> {

    private static final int STANDING = 0;
    private static final int LIVE_STANDING = 1;
    /**
     * Source of the rows; its competitor list is read on every count, view-type and bind call.
     */
    private StandingTeamAdapterModel model;
    private Context mContext;
    private LayoutInflater mInflator;

    StandingTeamAdapter(Context context, StandingTeamAdapterModel model) {
        this.mContext = context;
        this.model = model;
        // The inflater is built once from the given context and reused for every row created.
        mInflator = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Yields -1000 when the competitor has no rank change and 1000 otherwise;
        // onCreateViewHolder tests only for 1000.
        return model.getCompetitors().get(position).getRankChange() == null ? -1000 : 1000;
    }

    @NonNull
    @Override
    public StandingTeamAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 1000 (rank change present) selects the live row layout; any other type selects the
        // plain row.
        int layout = viewType == 1000 ? R.layout.match_details_standings_table_row_live : R.layout.match_details_standings_table_row;
        View card = mInflator.inflate(layout, viewGroup, false);
        return new StandingTeamAdapter.ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull StandingTeamAdapter.ViewHolder standingTeamVH, int position) {
        // The competitor comes from getAdapterPosition, while the background below uses the
        // position argument.
        SoccerStanding.Competitor competitor = model.getCompetitors().get(standingTeamVH.getAdapterPosition());

        // Even positions get one colour and odd ones the other, so rows 0, 2, 4 share a shade and
        // rows 1, 3, 5 the other.
        if ((position % 2) == 0) {
            standingTeamVH.rowContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.oxford_blue));
        } else {
            standingTeamVH.rowContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ebony_clay));
        }
        int textColor = R.color.white;
        // A competitor whose id is in the model's id list overrides the background with a
        // highlight and switches to the score_yellow text colour; a null list skips this.
        if (model.getCompetitorsId() != null && model.getCompetitorsId().contains(competitor.getId())) {
            standingTeamVH.rowContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.east_bay));
            textColor = R.color.score_yellow;
        }
        // Text colour is set on every bind so a recycled row that was highlighted earlier does not
        // keep that colour.
        paintText(textColor, standingTeamVH);

        Map<String, Integer> outcomeColors = model.getOutcomeColors();
        // An outcome with an entry in the map gets a filled badge in its colour, and any other
        // outcome gets the plain border. The map is used without a null check, so the model must
        // supply one.
        if (outcomeColors.containsKey(competitor.getCurrentOutcome())) {
            GradientDrawable shape = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.table_outcomes);
            if (shape != null) {
                // Mutated, so that the colour is this badge's alone.
                shape.mutate();
                shape.setColor(ContextCompat.getColor(mContext, outcomeColors.get(competitor.getCurrentOutcome())));
            }
            // If the drawable could not be loaded, shape is null and the rank background is
            // cleared.
            standingTeamVH.textStandingsRank.setBackground(shape);
        } else {
            Drawable border = ContextCompat.getDrawable(mContext, R.drawable.table_border);
            standingTeamVH.textStandingsRank.setBackground(border);
        }

        // Null when the inflated layout lacks the image, and then no rank-change arrow is set.
        if (standingTeamVH.imageRankIdentifier != null) {
            int drawableId;
            // Matching ignores case; any other value, including null, shows the unchanged icon.
            if (SoccerStanding.RankChange.UP.getId().equalsIgnoreCase(competitor.getRankChange())) {
                drawableId = R.drawable.table_standings__td_team_up;
            } else if (SoccerStanding.RankChange.DOWN.getId().equalsIgnoreCase(competitor.getRankChange())) {
                drawableId = R.drawable.table_standings__td_team_down;
            } else {
                drawableId = R.drawable.table_standings__td_team_quo;
            }
            standingTeamVH.imageRankIdentifier.setImageResource(drawableId);
        }

        standingTeamVH.textStandingsRank.setText(String.valueOf(competitor.getRank()));
        standingTeamVH.textStandingsCompetitorName.setText(String.valueOf(competitor.getName()));
        standingTeamVH.textStandingsMatchPlayed.setText(String.valueOf(competitor.getMatches()));
        standingTeamVH.textStandingsGoalDiff.setText(String.valueOf(competitor.getGoalDifference()));
        standingTeamVH.textStandingsPoints.setText(String.valueOf(competitor.getPoints()));
    }

    /**
     * Applies one colour resource to the name, matches, goal-difference and points text; the rank
     * text is left as it is.
     */
    private void paintText(@ColorRes int color, @NonNull ViewHolder standingTeamVH) {
        int colorRes = ContextCompat.getColor(mContext, color);
        standingTeamVH.textStandingsCompetitorName.setTextColor(colorRes);
        standingTeamVH.textStandingsMatchPlayed.setTextColor(colorRes);
        standingTeamVH.textStandingsGoalDiff.setTextColor(colorRes);
        standingTeamVH.textStandingsPoints.setTextColor(colorRes);
    }


    @Override
    public int getItemCount() {
        return model.getCompetitors().size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they do not follow an item if the list is reordered.
        return position;
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor; only imageRankIdentifier may stay
     * null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.standings_table_row_container)
        LinearLayout rowContainer;
        @BindView(R.id.text_standings_rank)
        TextView textStandingsRank;
        @BindView(R.id.text_standings_competitor_name)
        TextView textStandingsCompetitorName;
        @BindView(R.id.text_standings_match_played)
        TextView textStandingsMatchPlayed;
        @BindView(R.id.text_standings_goal_diff)
        TextView textStandingsGoalDiff;
        @BindView(R.id.text_standings_points)
        TextView textStandingsPoints;
        @Nullable
        @BindView(R.id.image_standings_rank_identifier)
        ImageView imageRankIdentifier;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
