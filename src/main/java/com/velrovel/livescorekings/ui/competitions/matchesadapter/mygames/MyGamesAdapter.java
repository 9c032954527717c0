/*
 * Shows a mixed list of MatchRow items in a RecyclerView. Each row's own view type picks the
 * holder. Soccer and tennis rows get MyGamesSoccerViewHolder, and any other type gets a
 * DefaultViewHolder that draws nothing. The soccer holder fills the optional competition header,
 * passes the rest of the row to the inherited SoccerViewHolder binding, and sends star and row
 * clicks to the OnItemClickListener. That listener must be set before any row is clicked.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.mygames;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.BaseViewHolder;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer.SoccerViewHolder;

import java.util.List;

public class MyGamesAdapter extends RecyclerView.Adapter<BaseViewHolder<? extends MatchRow>> {

    /**
     * Holds the caller's list by reference. If the caller changes the list, it must notify the
     * adapter itself.
     */
    private List<? extends MatchRow> mList;

    private LayoutInflater mInflator;

    private Context mContext;

    /**
     * The click lambdas use this without a null check, so it must be set before any star or row is
     * tapped.
     */
    protected OnItemClickListener onItemClickListener;


    public MyGamesAdapter(Context mContext, List<? extends MatchRow> mList) {
        this.mList = mList;
        this.mInflator = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Soccer and tennis rows both get the soccer row layout. Any other type gets the default
        // view, whose bind does nothing.
        switch (viewType) {
            case MatchRow.SOCCER_VIEW_TYPE:
                return new MyGamesSoccerViewHolder(mInflator.inflate(R.layout.soccer_list_item_all_matches,
                        parent, false));
            case MatchRow.TENNIS_VIEW_TYPE:
                return new MyGamesSoccerViewHolder(mInflator.inflate(R.layout.soccer_list_item_all_matches,
                        parent, false));
            default:
                return new DefaultViewHolder(mInflator.inflate(R.layout.my_games_default_view,
                        parent, false));
        }
    }


    /**
     * The holder was created for this same row's view type by getItemViewType, so each holder
     * receives the row it was built for.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }


    /**
     * The view type comes from the row itself, so the list can mix soccer, tennis and other rows
     * in any order.
     */
    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getViewType();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Casts the row to the requested class. For example, getItem(0, SoccerMatchRow.class) works
     * only if row 0 is a SoccerMatchRow; otherwise it throws ClassCastException.
     */
    public <T> T getItem(int position, Class<T> clazz) {
        return clazz.cast(mList.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onStarClick(View view, MatchRow match, int position);
        void onMatchClick(View view, MatchRow match, int position);
    }

    /**
     * Used for any unrecognised view type. Its empty bind leaves the row showing only the
     * my_games_default_view layout.
     */
    public class DefaultViewHolder extends BaseViewHolder<SoccerMatchRow> {


        public DefaultViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(SoccerMatchRow match, int position) {

        }
    }


    /**
     * An inner class, not static, so it can pass the adapter's mContext to its parent and reach
     * onItemClickListener.
     */
    public class MyGamesSoccerViewHolder extends SoccerViewHolder {

        @BindView(R.id.match_row_container)
        LinearLayout matchRowContainer;

        @BindView(R.id.category_competition_container)
        LinearLayout categoryCompetitionContainer;


        public MyGamesSoccerViewHolder(View itemView) {
            super(itemView, mContext);
        }


        @Override
        public void bind(SoccerMatchRow match, int position) {



            // Both branches set visibility because holders are recycled. Without the GONE branch,
            // a row without a header could keep a header shown for an earlier row.
            if (match.getHasCompetitionHeader()) {
                categoryCompetitionContainer.setVisibility(View.VISIBLE);
                categoryName.setText(match.getCategoryName());
                competitionName.setText(match.getCompetitionName());
            } else {
                categoryCompetitionContainer.setVisibility(View.GONE);
            }


            // Passes the remaining row binding to the inherited three-argument onBindViewHolder,
            // with the list position as given.
            onBindViewHolder(this, position, match);


            // Reads getAdapterPosition when the click happens, not at bind time, so the reported
            // position follows later inserts or removals.
            imageViewStar.setOnClickListener(v -> onItemClickListener.onStarClick(v, match, getAdapterPosition()));


            matchRowContainer.setOnClickListener(v -> onItemClickListener.onMatchClick(v, match, getAdapterPosition()));
        }
    }
}
