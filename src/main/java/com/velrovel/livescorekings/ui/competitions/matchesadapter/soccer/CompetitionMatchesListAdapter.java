/*
 * Shows soccer matches for a competition, using one row layout that includes a league-table area.
 * All binding happens in the adapter's onBindViewHolder: it toggles the competition header, passes
 * the rest to the inherited SoccerViewHolder binding, and wires three click targets to the
 * listener. The holder's own bind is left empty.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;

import java.util.List;

public class CompetitionMatchesListAdapter extends BaseListAdapter<CompetitionMatchesListAdapter.ViewHolder> {


    /**
     * Protected, so code in this package, such as FactoryAdapter, creates it.
     */
    protected CompetitionMatchesListAdapter(Context context, @NonNull List<SoccerMatchRow> matches) {
        super(context, matches);
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ignores viewType; every row uses the competition-matches layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.soccer_list_item_competition_matches, parent, false);
        return new ViewHolder(itemView, mContext);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SoccerMatchRow match = soccerMatchesRow.get(position);


        // Visibility is set in both branches because recycled holders keep whatever the previous
        // row left.
        if (match.getHasCompetitionHeader()) {
            holder.categoryCompetitionContainer.setVisibility(View.VISIBLE);
            holder.categoryName.setText(match.getCategoryName());
            holder.competitionName.setText(match.getCompetitionName());
        } else {
            holder.categoryCompetitionContainer.setVisibility(View.GONE);
        }

        // The holder's inherited binding draws the rest of the row using the list position.
        holder.onBindViewHolder(holder, position, match);

        // The lambda captures the position from bind time. A callback after later inserts or
        // removals reports that earlier position until the row is bound again.
        holder.imageViewStar.setOnClickListener(v -> onItemClickListener.onStarClick(v, match, position));

        holder.matchRowContainer.setOnClickListener(v -> onItemClickListener.onMatchClick(v, match, position));

        // The league-table area is the only click target unique to this adapter, which is why its
        // listener has three callbacks.
        holder.leagueTableContainer.setOnClickListener(v -> onItemClickListener.onLeagueTableClick(v, match, position));
    }


    @Override
    public int getItemCount() {
        return soccerMatchesRow.size();
    }


    @Override
    public SoccerMatchRow getItem(int i) {
        return soccerMatchesRow.get(i);
    }


    @Override
    public long getItemId(int i) {
        return i;
    }


    public class ViewHolder extends SoccerViewHolder {

        @BindView(R.id.match_row_container)
        LinearLayout matchRowContainer;

        @BindView(R.id.category_competition_container)
        LinearLayout categoryCompetitionContainer;

        @BindView(R.id.league_table_container)
        RelativeLayout leagueTableContainer;


        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        /**
         * Left empty because onBindViewHolder above does all the binding directly on the holder.
         */
        @Override
        public void bind(SoccerMatchRow match, int position) {

        }


    }
}
