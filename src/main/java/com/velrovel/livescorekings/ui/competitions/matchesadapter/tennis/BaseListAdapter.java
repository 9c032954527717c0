/*
 * Holds the shared state and row binding for the tennis match lists: the TennisMatchRow list, a
 * click listener slot and a context used to resolve colors. Subclasses inflate their own layouts
 * and bind their own views, then call onBindViewHolder(holder, position, match) here to set the
 * competitor names and the alternating background. The item count, getItem and the item ids all
 * read the same list.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.tennis;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.data.domain.TennisMatchRow;

import java.util.List;

public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    /**
     * Stored as passed, not copied, so later changes to the caller's list show up in counts and
     * binds.
     */
    protected List<TennisMatchRow> tennisMatchesRow;
    protected OnItemClickListener onItemClickListener;

    protected Context mContext;

    protected BaseListAdapter(Context context,
                              @NonNull List<TennisMatchRow> tennisMatchesRow) {
        this.tennisMatchesRow = tennisMatchesRow;
        this.mContext = context;
    }

    public void onBindViewHolder(BaseViewHolder viewHolder, int position, TennisMatchRow match) {
        viewHolder.homeCompetitor.setText(match.getHomeCompetitor());
        viewHolder.awayCompetitor.setText(match.getAwayCompetitor());

        // Even rows get ebony_clay and odd rows get oxford_blue, so rows 0, 2 and 4 share one
        // color and rows 1 and 3 the other, giving a striped list.
        if (position % 2 == 0) {
            viewHolder.matchCompContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ebony_clay));
        } else {
            viewHolder.matchCompContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.oxford_blue));
        }
    }

    public TennisMatchRow getItem(int position) {
        return tennisMatchesRow.get(position);
    }

    @Override
    public int getItemCount() {
        return tennisMatchesRow.size();
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.onItemClickListener = mItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface OnItemClickListener {
        void onMatchClick(View view, SoccerMatchRow obj, int position);

        void onStarClick(View view, SoccerMatchRow obj, int position);

        void onLeagueTableClick(View v, SoccerMatchRow obj, int position);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.match_competitors_container)
        LinearLayout matchCompContainer;

        @BindView(R.id.home_competitor)
        TextView homeCompetitor;

        @BindView(R.id.away_competitor)
        TextView awayCompetitor;

        public BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

}
