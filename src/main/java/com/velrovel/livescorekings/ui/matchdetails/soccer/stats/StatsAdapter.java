/*
 * Shows one row per match statistic, each with a title, the home and away values as text, and two
 * progress bars giving each side's share of their sum. The adapter keeps the list it was given by
 * reference, so edits to its items show up once the adapter is told which row changed.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.stats;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.Stats;

import java.util.List;

public class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.ViewHolder> {

    private List<Stats> stats;

    StatsAdapter (List<Stats> stats) {
        this.stats = stats;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_details_stats_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Stats statsItem = stats.get(holder.getAdapterPosition());

        // Both values are strings parsed as floats; a value that is not a number throws
        // NumberFormatException here.
        Float totalStat = Float.parseFloat(statsItem.getHome()) + Float.parseFloat(statsItem.getAway());
        // Each share is the value over the total, rounded: home "3" and away "1" give 3/4*100 = 75
        // and 25. When both are "0" the division gives NaN and Math.round returns 0, so both bars
        // stay empty.
        Integer homeStatsProgressPercent = Math.round(Float.parseFloat(statsItem.getHome()) / totalStat * 100);
        Integer awayStatsProgressPercent = Math.round(Float.parseFloat(statsItem.getAway()) / totalStat * 100);
        String homeStat;
        String awayStat;
        // Only a type equal to BALL_POSSESSION, in any letter case, gets a percent sign after each
        // value; the bars use the computed shares either way.
        if (statsItem.getType().equalsIgnoreCase("BALL_POSSESSION")) {
            homeStat = statsItem.getHome() + "%";
            awayStat = statsItem.getAway() + "%";
        } else {
            homeStat = statsItem.getHome();
            awayStat = statsItem.getAway();
        }

        holder.statName.setText(statsItem.getTitle());
        holder.homeStats.setText(homeStat);
        holder.homeStatsProgressBar.setProgress(homeStatsProgressPercent);
        holder.awayStats.setText(awayStat);
        holder.awayStatsProgressBar.setProgress(awayStatsProgressPercent);
    }

    @Override
    public int getItemCount() {
        return stats.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_stats)
        TextView homeStats;

        @BindView(R.id.away_stats)
        TextView awayStats;

        @BindView(R.id.stat_name)
        TextView statName;

        @BindView(R.id.home_stats_progress_bar)
        ProgressBar homeStatsProgressBar;

        @BindView(R.id.away_stats_progress_bar)
        ProgressBar awayStatsProgressBar;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
