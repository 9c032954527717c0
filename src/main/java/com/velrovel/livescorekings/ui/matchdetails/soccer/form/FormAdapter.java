/*
 * Shows one list of past-match form rows, drawing only the first few and growing by a "view more"
 * tap on the last shown row. getItemCount reports a visible count rather than the list size, so
 * RecyclerView binds only that many rows. Each bind fills the texts, bolds the main competitor's
 * side, alternates row colours and picks a W, L or D badge. The tap handler changes the count that
 * getItemCount reads and then redraws the whole list.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.form;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.MatchDetailsFormRow;

import java.util.List;

public class FormAdapter
        extends RecyclerView.Adapter<FormAdapter.ViewHolder> {
    private Context mContext;
    private List<MatchDetailsFormRow> formRows;
    /**
     * Rows shown before any "view more" tap.
     */
    private static int LIST_ITEM_COUNT = 4;
    /**
     * How many rows RecyclerView is told about. It only grows, by taps, and never passes
     * formRows.size().
     */
    private int itemCount = LIST_ITEM_COUNT;

    /**
     * The count starts at four, or at the list size if that is smaller, so a list of two shows two
     * rows and an empty list shows none.
     */
    FormAdapter(Context context, @NonNull List<MatchDetailsFormRow> formRows) {
        mContext = context;
        this.formRows = formRows;

        if (formRows.size() < LIST_ITEM_COUNT) {
            itemCount = formRows.size();
        }
    }

    @NonNull
    @Override
    public FormAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                     int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.match_details_form_list_items, parent, false);
        return new FormAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FormAdapter.ViewHolder holder, final int position) {
        // Row data is picked by the holder's adapter position, while the colour and "view more"
        // checks below use the position argument.
        MatchDetailsFormRow formRow = formRows.get(holder.getAdapterPosition());

        // Only rows carrying a main competitor show the heading line, and FormFragment sets one
        // only on the first row of each list. Holders are reused, so the hide branch is needed
        // too.
        if (formRow.getMainCompetitor() != null) {
            holder.mainCompetitor.setVisibility(View.VISIBLE);
            holder.mainCompetitor.setText(formRow.getMainCompetitor());
        } else {
            holder.mainCompetitor.setVisibility(View.GONE);
        }

        // Even positions get grey and odd ones blue, so rows alternate starting with grey at the
        // top.
        boolean isEvenRow = (position % 2) ==0;
        int iColourBlue = ContextCompat.getColor(mContext, R.color.oxford_blue);
        int iColourGrey = ContextCompat.getColor(mContext, R.color.ebony_clay);
        int currentItemCount = position + 1;
        // The link shows only on the last visible row, never at position 0, and only while rows
        // remain hidden. With 12 rows and a count of 4, position 3 gives 4 == 4 and 4 != 12, so it
        // shows; once the count reaches 12 it hides.
        if (currentItemCount == itemCount && position != 0 && currentItemCount != formRows.size()) {
            holder.viewMoreContainer.setVisibility(View.VISIBLE);
        } else {
            holder.viewMoreContainer.setVisibility(View.GONE);
        }
        if (isEvenRow) {
            holder.matchDetailsContainer.setBackgroundColor(iColourGrey);
        } else {
            holder.matchDetailsContainer.setBackgroundColor(iColourBlue);
        }

        // Bolds the main competitor's side. Rows with neither HOME nor AWAY, such as head-to-head
        // rows, get both plain.
        if ("HOME".equalsIgnoreCase(formRow.getSideForBold())) {
            holder.homeCompetitor.setTypeface(Typeface.DEFAULT_BOLD);
            holder.awayCompetitor.setTypeface(null);
        } else if ("AWAY".equalsIgnoreCase(formRow.getSideForBold())) {
            holder.awayCompetitor.setTypeface(Typeface.DEFAULT_BOLD);
            holder.homeCompetitor.setTypeface(null);
        } else {
            holder.homeCompetitor.setTypeface(null);
            holder.awayCompetitor.setTypeface(null);
        }

        // Each tap adds five rows, capped at the list size, so with 12 rows the count goes 4, 9,
        // 12. The whole list is redrawn, so the new rows show and "view more" moves to the last.
        holder.viewMoreSubContainer.setOnClickListener(view -> {
            itemCount += 5;
            if (itemCount > formRows.size()) {
                itemCount = formRows.size();
            }
            notifyDataSetChanged();
        });

        // Every text is set on each bind because holders are recycled across rows. A null value
        // shows an empty field, as on head-to-head rows, which have no result letter.
        holder.matchDate.setText(formRow.getMatchDate());
        holder.homeCompetitor.setText(formRow.getHomeCompetitor());
        holder.homeCompetitorScore.setText(formRow.getHomeScore());
        holder.awayCompetitor.setText(formRow.getAwayCompetitor());
        holder.awayCompetitorScore.setText(formRow.getAwayScore());
        holder.mainCompetitorExit.setText(formRow.getMainCompetitorExit());

        // Only W, L or D, in either case, picks a badge. -1 means no match, and the background is
        // then left clear.
        holder.mainCompetitorExit.setBackground(null);
        String result = formRow.getMainCompetitorExit();
        if (result != null) {
            int iFormResultDrawable = -1;
            if (result.toLowerCase().compareTo("w") == 0) {
                iFormResultDrawable = R.drawable.form_win;
            }
            if (result.toLowerCase().compareTo("l") == 0) {
                iFormResultDrawable = R.drawable.form_lose;
            }
            if (result.toLowerCase().compareTo("d") == 0) {
                iFormResultDrawable = R.drawable.form_draw;
            }
            if (iFormResultDrawable != -1) {
                holder.mainCompetitorExit.setBackground(ContextCompat.getDrawable(mContext, iFormResultDrawable));
            }
        }
    }

    /**
     * Rows past itemCount are never created or bound, which is how the list stays shortened.
     */
    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * The id is the position itself, so ids follow positions rather than row contents.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holds one row's views. ButterKnife fills the fields when the holder is built, and they must
     * match the ids the binding class looks up.
     */
    public class ViewHolder
            extends RecyclerView.ViewHolder {

        @BindView(R.id.form_container_match_details)
        LinearLayout matchDetailsContainer;
        @BindView(R.id.form_main_competitor)
        TextView mainCompetitor;
        @BindView(R.id.form_text_date)
        TextView matchDate;
        @BindView(R.id.form_text_home_competitor)
        TextView homeCompetitor;
        @BindView(R.id.form_text_home_score)
        TextView homeCompetitorScore;
        @BindView(R.id.form_text_away_competitor)
        TextView awayCompetitor;
        @BindView(R.id.form_text_away_score)
        TextView awayCompetitorScore;
        @BindView(R.id.form_text_main_competitor_exit)
        TextView mainCompetitorExit;

        @BindView(R.id.form_container_view_more)
        RelativeLayout viewMoreContainer;
        @BindView(R.id.form_sub_container_view_more)
        RelativeLayout viewMoreSubContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
