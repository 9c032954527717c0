/*
 * Holds the list of SoccerMatchRow items shared by the soccer list adapters and answers count,
 * item and id queries from it. It also defines the three-callback click listener that subclasses
 * call from their rows. Subclasses supply only the view holders and binding.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velrovel.livescorekings.data.domain.SoccerMatchRow;

import java.util.List;

public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {


    /**
     * Kept by reference, not copied. setMatchesRow swaps the whole list and does not notify the
     * RecyclerView.
     */
    protected List<SoccerMatchRow> soccerMatchesRow;

    protected BaseListAdapter.OnItemClickListener onItemClickListener;

    protected Context mContext;


    protected BaseListAdapter(Context context, @NonNull List<SoccerMatchRow> matches) {
        this.soccerMatchesRow = matches;
        this.mContext = context;
    }



    public SoccerMatchRow getItem(int position) {
        return soccerMatchesRow.get(position);
    }


    @Override
    public int getItemCount() {
        return soccerMatchesRow.size();
    }


    /**
     * A row's id is its position, so row 3 has id 3. Ids follow positions, not matches.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    public List<SoccerMatchRow> getMatchesRow() {
        return soccerMatchesRow;
    }

    /**
     * Only replaces the list. The caller must call a notify method afterwards, or the RecyclerView
     * keeps showing the old rows.
     */
    public void setMatchesRow(List<SoccerMatchRow> soccerMatchesRow) {
        this.soccerMatchesRow = soccerMatchesRow;
    }

    public void setOnItemClickListener(BaseListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Subclasses call these callbacks from their click handlers. onLeagueTableClick is used by
     * CompetitionMatchesListAdapter.
     */
    public interface OnItemClickListener {
        void onStarClick(View view, SoccerMatchRow match, int position);
        void onMatchClick(View view, SoccerMatchRow match, int position);
        void onLeagueTableClick(View view, SoccerMatchRow match, int position);
    }
}
