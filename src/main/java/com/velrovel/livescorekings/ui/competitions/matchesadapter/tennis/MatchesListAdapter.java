/*
 * Adapter for the all-matches tennis list that inflates tennis_list_item_all_matches for every
 * row. Binding works like the competition adapter: the category and competition header appears
 * only when the row has a competition name. The base bind then sets the competitor names and the
 * stripe color. The constructor is public, so the adapter can be built directly as well as through
 * FactoryAdapter.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.tennis;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.TennisMatchRow;

import java.util.List;

public class MatchesListAdapter extends BaseListAdapter<MatchesListAdapter.ViewHolder> {


    public MatchesListAdapter(Context mContext,
                              @NonNull List<TennisMatchRow> tennisMatchesRow) {
        super(mContext, tennisMatchesRow);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.tennis_list_item_all_matches, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TennisMatchRow tennisMatchRow = tennisMatchesRow.get(position);
        // Visibility is set in both branches so a recycled holder never keeps a header from the
        // row it showed before.
        if (tennisMatchRow.getCompetitionName() != null) {
            holder.categoryCompetitionContainer.setVisibility(View.VISIBLE);
            holder.categoryName.setText(tennisMatchRow.getCategoryName());
            holder.competitionName.setText(tennisMatchRow.getCompetitionName());
        } else {
            holder.categoryCompetitionContainer.setVisibility(View.GONE);
        }
        // The base bind receives the same row object, so the list is read only once per bind.
        super.onBindViewHolder(holder, position, tennisMatchRow);
    }

    public class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.category_competition_container)
        LinearLayout categoryCompetitionContainer;

        @BindView(R.id.match_row_container)
        LinearLayout matchRowContainer;

        @BindView(R.id.text_category_name)
        TextView categoryName;

        @BindView(R.id.text_competition_name)
        TextView competitionName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
