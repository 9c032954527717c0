/*
 * Adapter for a competition's tennis matches that inflates tennis_list_item_competition_matches
 * for every row. Each bind shows or hides the category and competition header depending on the
 * row's competition name. It then hands the same row to the base bind for names and stripe color.
 * The constructor is protected, so code outside this package gets an instance through
 * FactoryAdapter with COMPETITION_MATCHES.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.tennis;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.TennisMatchRow;

import java.util.List;

public class CompetitionMatchesListAdapter extends BaseListAdapter<CompetitionMatchesListAdapter.ViewHolder> {

    protected CompetitionMatchesListAdapter(Context mContext, @NonNull List<TennisMatchRow> tennisMatchesRow) {
        super(mContext, tennisMatchesRow);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and the RecyclerView
        // attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tennis_list_item_competition_matches, parent, false);
        return new CompetitionMatchesListAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CompetitionMatchesListAdapter.ViewHolder holder, int position) {
        TennisMatchRow tennisMatchRow = tennisMatchesRow.get(position);
        // Both branches set visibility because holders are recycled: a holder that showed a header
        // for an earlier row must be hidden again. GONE also removes the space the header takes.
        if (tennisMatchRow.getCompetitionName() != null) {
            holder.categoryCompetitionContainer.setVisibility(View.VISIBLE);
            holder.categoryName.setText(tennisMatchRow.getCategoryName());
            holder.competitionName.setText(tennisMatchRow.getCompetitionName());
        } else {
            holder.categoryCompetitionContainer.setVisibility(View.GONE);
        }
        // The row is fetched once above and passed along, so the base bind works on the same item.
        super.onBindViewHolder(holder, position, tennisMatchRow);
    }

    @Override
    public int getItemCount() {
        return tennisMatchesRow.size();
    }

    @Override
    public TennisMatchRow getItem(int position) {
        return tennisMatchesRow.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.category_competition_container)
        LinearLayout categoryCompetitionContainer;

        @BindView(R.id.league_table_container)
        RelativeLayout leagueTableContainer;

        @BindView(R.id.text_category_name)
        TextView categoryName;

        @BindView(R.id.text_competition_name)
        TextView competitionName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
