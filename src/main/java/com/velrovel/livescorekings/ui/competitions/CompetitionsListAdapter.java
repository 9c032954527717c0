/*
 * Shows competition rows in a RecyclerView and forwards taps on a row to one listener.
 * onCreateViewHolder inflates the competitions_row layout, and its ViewHolder binds the child
 * views through ButterKnife. onBindViewHolder then fills those views from the CompetitionRow at
 * the holder's adapter position. It styles the all-matches row apart from the rest, stripes
 * backgrounds by position and hides the live badge when the count is zero. The list is the
 * caller's own reference, so after setCompetitionRows the caller must notify the adapter before
 * the screen shows the change.
 */
package com.velrovel.livescorekings.ui.competitions;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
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
import com.velrovel.livescorekings.data.domain.CompetitionRow;
import com.velrovel.livescorekings.utils.IConstants;

import java.util.ArrayList;

public class CompetitionsListAdapter extends RecyclerView.Adapter<CompetitionsListAdapter.ViewHolder> {
    /**
     * Backing list, held by reference, so edits the caller makes to row objects show up on the
     * next bind.
     */
    private ArrayList<CompetitionRow> competitionRows;
    private OnItemClickListener onItemClickListener;
    /**
     * Used only to resolve colour resources while binding.
     */
    private Context mContext;

    CompetitionsListAdapter(Context context, @NonNull ArrayList<CompetitionRow> compRowArrayList) {
        this.competitionRows = compRowArrayList;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the row's layout params are resolved against it; attachToRoot is
        // false because the RecyclerView adds the row itself.
        final View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.competitions_row, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Holders are recycled, so each branch below sets both states of visibility, typeface,
        // weight and colour rather than only the non-default one.
        CompetitionRow row = competitionRows.get(viewHolder.getAdapterPosition());

        viewHolder.categoryName.setText(row.getCategory());
        viewHolder.competitionName.setText(row.getCompetition());
        viewHolder.allMatchCount.setText(String.valueOf(row.getAll()));

        // The all-matches row has no flag, a bold category and a wider name holder (weight 10).
        // The else branch restores the flag, the plain category and the layout's weight of 9.
        if (IConstants.ALL_MATCHES_COMPETITION_ID.intValue() == row.getCompetitionId()) {
            viewHolder.imageCategoryFlag.setVisibility(View.GONE);
            viewHolder.categoryName.setTypeface(Typeface.DEFAULT_BOLD);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.nameHolder.getLayoutParams();
            params.weight = 10;
            viewHolder.nameHolder.setLayoutParams(params);
        } else {
            viewHolder.imageCategoryFlag.setVisibility(View.VISIBLE);
            viewHolder.categoryName.setTypeface(Typeface.DEFAULT);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.nameHolder.getLayoutParams();
            params.weight = 9;
            viewHolder.nameHolder.setLayoutParams(params);
        }

        // A null group hides the line; any non-null value, even an empty one, shows it.
        if (row.getCompetitionGroup() == null) {
            viewHolder.competitionGroup.setVisibility(View.GONE);
        } else {
            viewHolder.competitionGroup.setVisibility(View.VISIBLE);
            viewHolder.competitionGroup.setText(row.getCompetitionGroup());
        }

        // Stripes alternate by bound position, for example positions 0, 1, 2 get ebony_clay,
        // oxford_blue, ebony_clay.
        if ((position % 2) == 0) {
            viewHolder.competitionContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.ebony_clay));
        } else {
            viewHolder.competitionContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.oxford_blue));
        }

        // INVISIBLE rather than GONE keeps the badge's space in the row when there are no live
        // matches.
        if (row.getLive() == 0) {
            viewHolder.liveMatchesCount.setVisibility(View.INVISIBLE);
        } else {
            // The badge background is cast to GradientDrawable and recoloured on every bind.
            viewHolder.liveMatchesCount.setVisibility(View.VISIBLE);
            ((GradientDrawable) viewHolder.liveMatchesCount.getBackground()).setColor(ContextCompat.getColor(mContext, R.color.blue_dianne));
            viewHolder.liveMatchesCount.setText(String.valueOf(row.getLive()));
        }

        ((GradientDrawable) viewHolder.allMatchCount.getBackground()).setColor(ContextCompat.getColor(mContext, R.color.ebony_clay_1));
        // The row is captured at bind time, while the position is read when the tap happens, so
        // the listener gets the holder's current place in the list.
        viewHolder.competitionContainer.setOnClickListener(v -> onItemClickListener.onItemClick(v, row, viewHolder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return competitionRows.size();
    }

    /**
     * No bounds check: an index outside 0 to size minus 1 throws from ArrayList.get.
     */
    public CompetitionRow getItem(int position) {
        return competitionRows.get(position);
    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards, as
     * CompetitionsListFragment does.
     */
    public void setCompetitionRows(ArrayList<CompetitionRow> competitionRows) {
        this.competitionRows = competitionRows;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes when rows are inserted or removed before it.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.competition_container)
        LinearLayout competitionContainer;

        @BindView(R.id.name_holder)
        LinearLayout nameHolder;

        @BindView(R.id.text_competition_group)
        TextView competitionGroup;

        @BindView(R.id.text_category_name)
        TextView categoryName;

        @BindView(R.id.text_competition_name)
        TextView competitionName;

        @BindView(R.id.text_all_matches_count)
        TextView allMatchCount;

        @BindView(R.id.text_live_matches_count)
        TextView liveMatchesCount;

        @BindView(R.id.image_category_flag)
        ImageView imageCategoryFlag;

        public ViewHolder(View itemView) {
            super(itemView);
            // The annotated fields stay null until this call fills them from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    @FunctionalInterface
    public interface OnItemClickListener {
        /**
         * adapterPosition is the holder's position at the time of the tap.
         */
        void onItemClick(View view, CompetitionRow competitionRow, int adapterPosition);
    }
}
