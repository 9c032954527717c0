/*
 * Shows a match's statistics as a list that does not scroll, and keeps rows current as single
 * statistics change. The host activity supplies the list in onCreate, and the same list object
 * goes to the adapter. notifyAdapterAboutChange therefore edits items in place and only has to
 * tell the adapter which row changed, on the UI thread through the host.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.stats;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.Stats;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;
import com.velrovel.livescorekings.ui.matchdetails.soccer.ISoccerFragment;

import java.util.List;

public class StatsFragment extends Fragment {

    private RecyclerView recyclerViewStats;
    private List<Stats> stats;
    private StatsAdapter statsAdapter;
    private ISoccerFragment containerActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs containerActivity from onAttach, which runs first but sets it only when the host
        // is a MatchDetailsActivity.
        stats = containerActivity.getStatsData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.match_details_stats_fragment, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // vertical scrolling of the list is disabled
                return false;
            }
        };

        recyclerViewStats = fragmentView.findViewById(R.id.match_details_stats_rv);
        recyclerViewStats.setLayoutManager(layoutManager);

        handleFormAdapter();

        return fragmentView;
    }

    private void handleFormAdapter() {
        statsAdapter = new StatsAdapter(stats);
        recyclerViewStats.setAdapter(statsAdapter);
    }

    public void notifyAdapterAboutChange (Stats stats) {
        // Only the first item whose type equals the incoming one is updated; with no match nothing
        // changes and no row is refreshed.
        for (Stats item : this.stats) {
            if (item.getType().equals(stats.getType())) {
                item.setHome(stats.getHome());
                item.setAway(stats.getAway());
                // The index goes into a final local so the posted lambda can still use it after
                // the loop has broken off.
                final int index = this.stats.indexOf(item);

                containerActivity.runTuskOnUiThread(() -> statsAdapter.notifyItemChanged(index));
                break;
            }
        }
    }

    // Mandatory empty constructor
    public StatsFragment() {}

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof MatchDetailsActivity) {
            containerActivity = (ISoccerFragment) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity it has left.
        containerActivity = null;
    }
}
