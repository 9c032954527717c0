/*
 * Adapts a list of SoccerMatchRow items to rows inflated from soccer_list_item_all_matches. Each
 * bind shows or hides the category and competition header, passes the rest of the row to
 * SoccerViewHolder.onBindViewHolder, and wires the star and row taps to the item click listener
 * with that row and position.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;

import java.util.List;

public class MatchesListAdapter extends BaseListAdapter<MatchesListAdapter.ViewHolder> {

    public MatchesListAdapter(Context context, @NonNull List<SoccerMatchRow> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.soccer_list_item_all_matches, parent, false);
        return new ViewHolder(rootView, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SoccerMatchRow soccerMatchRow = soccerMatchesRow.get(position);

        // Rows without the header flag must set the container to GONE, because a recycled holder
        // may still show the header of an earlier row.
        if (soccerMatchRow.getHasCompetitionHeader()) {
            holder.categoryCompetitionContainer.setVisibility(View.VISIBLE);
            holder.categoryName.setText(soccerMatchRow.getCategoryName());
            holder.competitionName.setText(soccerMatchRow.getCompetitionName());
        } else {
            holder.categoryCompetitionContainer.setVisibility(View.GONE);
        }

        holder.onBindViewHolder(holder, position, soccerMatchRow);

        // The listeners are replaced on every bind, so each lambda carries the row and position of
        // the current bind, not of an earlier one.
        holder.imageViewStar.setOnClickListener(v -> onItemClickListener.onStarClick(v, soccerMatchRow, position));
        holder.matchRowContainer.setOnClickListener(v -> onItemClickListener.onMatchClick(v, soccerMatchRow, position));
    }

    public class ViewHolder extends SoccerViewHolder {
        @BindView(R.id.category_competition_container)
        LinearLayout categoryCompetitionContainer;

        @BindView(R.id.match_row_container)
        LinearLayout matchRowContainer;

        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        /**
         * Left empty because all filling is done through onBindViewHolder above.
         */
        @Override
        public void bind(SoccerMatchRow model, int position) {
        }
    }
}
