/*
 * Shows live soccer matches. Rows of the upcoming type get an empty placeholder, and every other
 * row gets the full soccer row. The holder's bind toggles the competition header and wires clicks.
 * It draws the rest of the row through the inherited binding, using a position translated by the
 * positionMapping given at construction.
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
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.BaseViewHolder;

import java.util.List;
import java.util.Map;

public class LiveMatchesListAdapter extends BaseListAdapter<BaseViewHolder<SoccerMatchRow>> {

    /**
     * Maps an adapter position to the position passed to the inherited row binding. Volatile makes
     * a reference written by one thread visible to others; here it is written only in the
     * constructor.
     */
    volatile private Map<Integer, Integer> positionMapping;

    public LiveMatchesListAdapter(Context mContext, @NonNull List<SoccerMatchRow> matches, Map<Integer, Integer> positionMapping) {
        super(mContext, matches);
        this.positionMapping = positionMapping;
    }

    /**
     * The row's own view type decides whether onCreateViewHolder builds a placeholder or a full
     * soccer row.
     */
    @Override
    public int getItemViewType(int position) {
        return soccerMatchesRow.get(position).getViewType();
    }


    @NonNull
    @Override
    public BaseViewHolder<SoccerMatchRow> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // An upcoming match gets the empty placeholder layout; every other type gets the full soccer
        // row.
        if (viewType == MatchRow.UPCOMING_MATCH_VIEW_TYPE) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_item, parent, false);
            return new EmptyViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.soccer_list_item_all_matches, parent, false);
        return new ViewHolder(itemView, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<SoccerMatchRow> holder, int position) {
        // The holder was created for this row's view type, so an upcoming row reaches
        // EmptyViewHolder and does nothing.
        SoccerMatchRow soccerMatchRow = soccerMatchesRow.get(position);
        holder.bind(soccerMatchRow, position);
    }






    /**
     * An inner class, so bind can read the adapter's positionMapping and onItemClickListener.
     */
    public class ViewHolder extends SoccerViewHolder {

        @BindView(R.id.match_row_container)
        LinearLayout matchRowContainer;


        @BindView(R.id.category_competition_container)
        LinearLayout categoryCompetitionContainer;


        public ViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void bind(SoccerMatchRow match, int position) {

            // Both branches are needed because recycled holders keep the previous row's header
            // state.
            if (match.getHasCompetitionHeader()) {
                categoryCompetitionContainer.setVisibility(View.VISIBLE);
                categoryName.setText(match.getCategoryName());
                competitionName.setText(match.getCompetitionName());
            } else {
                categoryCompetitionContainer.setVisibility(View.GONE);
            }


            // The inherited binding gets the mapped position, not the raw one. For example, a
            // mapping {5→2} binds row 5 with 2. The Integer is unboxed, so every bound position
            // needs an entry in the map.
            onBindViewHolder(this, positionMapping.get(position), match);



            // Click callbacks report the raw bind-time position, not the mapped one used for
            // drawing.
            imageViewStar.setOnClickListener(v -> onItemClickListener.onStarClick(v, match, position));

            matchRowContainer.setOnClickListener(v -> onItemClickListener.onMatchClick(v, match, position));
        }
    }

    /**
     * Placeholder for upcoming rows. Its empty bind leaves the empty_item layout as inflated.
     */
    public class EmptyViewHolder extends BaseViewHolder<SoccerMatchRow> {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SoccerMatchRow match, int position) {

        }
    }
}
