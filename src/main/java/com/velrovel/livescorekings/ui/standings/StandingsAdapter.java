/*
 * Lists standings tables, one card per SoccerStanding in a StandingsAdapterModel. Binding a card
 * sets its title and builds a fresh, non-scrolling StandingTeamAdapter for its competitors. It
 * then fills legend rows from the outcome-colour map stored for that card's position and hides the
 * unused ones. The same position picks both the legend map and the badge colours of that table's
 * rows, and every table shares the model's highlighted ids.
 */
package com.velrovel.livescorekings.ui.standings;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.network.response.common.SoccerStanding;

import java.util.List;
import java.util.Map;

public class StandingsAdapter extends RecyclerView.Adapter<StandingsAdapter.ViewHolder> {

    private Context mContext;
    private StandingsAdapterModel model;

    StandingsAdapter(Context context, StandingsAdapterModel model) {
        this.mContext = context;
        this.model = model;
    }

    @NonNull
    @Override
    public StandingsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View card = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.match_details_standings_table, viewGroup, false);
        return new StandingsAdapter.ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull StandingsAdapter.ViewHolder standingsVH, int i) {
        SoccerStanding standing = model.getSoccerStandings().get(standingsVH.getAdapterPosition());
        // A standing with no name takes its title and league from tableName split on "|||", so
        // "A|||B" gives "A" and "B"; tableName must then hold the separator. A named standing
        // shows its own name and an empty league label.
        standingsVH.standingName.setText(standing.getName() == null ? model.getTableName().split("\\|\\|\\|")[0] : standing.getName());
        standingsVH.standingLeague.setText(standing.getName() == null ? model.getTableName().split("\\|\\|\\|")[1] : "");

        // Passes the bind position so the inner model takes this table's colour map.
        standingsVH.bindStandingTeamRV(standing.getCompetitors(), i);

        int position = 1;
        // The map for this position must exist; entries fill legend rows in the map's own
        // iteration order, numbered from 1.
        for (Map.Entry<String, Integer> outcome : model.getOutcomeColors().get(i).entrySet()) {

            RelativeLayout row = standingsVH.getLegendRowByPosition(position);
            row.setVisibility(View.VISIBLE);

            // Converts the colour resource to a colour value for the legend swatch.
            int color = ContextCompat.getColor(mContext, outcome.getValue());
            ((TextView) row.findViewById(R.id.current_outcome_color)).setBackgroundColor(color);
            ((TextView) row.findViewById(R.id.current_outcome_name)).setText(outcome.getKey());

            position++;
        }
        // Legend rows that an earlier table filled and this one does not are hidden.
        for (; position <= 6; position++) {
            standingsVH.getLegendRowByPosition(position).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return model.getSoccerStandings().size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow a table if the list is reordered.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.standing_name)
        TextView standingName;
        @BindView(R.id.standing_league)
        TextView standingLeague;
        @BindView(R.id.match_details_lineups_standings_team_rv)
        RecyclerView standingsTeamRv;
        @BindView(R.id.legend_row_1)
        RelativeLayout legendRow1;
        @BindView(R.id.legend_row_2)
        RelativeLayout legendRow2;
        @BindView(R.id.legend_row_3)
        RelativeLayout legendRow3;
        @BindView(R.id.legend_row_4)
        RelativeLayout legendRow4;
        @BindView(R.id.legend_row_5)
        RelativeLayout legendRow5;
        @BindView(R.id.legend_row_6)
        RelativeLayout legendRow6;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A new layout manager and adapter are made on every bind, so a recycled card never shows
         * another table's rows. Vertical scrolling is turned off so this inner list does not
         * scroll by itself within the outer list.
         */
        private void bindStandingTeamRV(List<SoccerStanding.Competitor> competitors, int position) {
            LinearLayoutManager linearLayoutManagerStandingsTeam = new LinearLayoutManager(mContext) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            standingsTeamRv.setLayoutManager(linearLayoutManagerStandingsTeam);

            StandingTeamAdapterModel modelTeam = new StandingTeamAdapterModel();
            modelTeam.setCompetitors(competitors);
            // The same highlight id list is handed to every table, so one id is marked wherever it
            // appears.
            modelTeam.setCompetitorsId(model.getCompetitorsId());
            modelTeam.setOutcomeColors(model.getOutcomeColors().get(position));

            StandingTeamAdapter adapter = new StandingTeamAdapter(mContext, modelTeam);
            standingsTeamRv.setAdapter(adapter);
        }

        /**
         * Maps 1 to 6 onto the legend rows; any other value returns the first row.
         */
        private RelativeLayout getLegendRowByPosition(int position) {
            switch (position) {
                case 1:
                    return legendRow1;
                case 2:
                    return legendRow2;
                case 3:
                    return legendRow3;
                case 4:
                    return legendRow4;
                case 5:
                    return legendRow5;
                case 6:
                    return legendRow6;
                default:
                    return legendRow1;
            }
        }
    }
}
