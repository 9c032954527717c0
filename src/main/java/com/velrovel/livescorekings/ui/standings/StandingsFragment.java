/*
 * Shows a StandingsAdapter list built from the model its host activity provides. onAttach keeps
 * the host as an IStandingActivity only for two activity types. onCreate reads the model and the
 * scroll flag from that host. onCreateView builds the list with a layout manager that scrolls only
 * when the flag is set. After the shared model changes, notifyAdapterAboutChange redraws the list.
 */
package com.velrovel.livescorekings.ui.standings;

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
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;

/**
 * A fragment containing a list of standing for Match Details Screen or Competitions Screen.
 */
public class StandingsFragment extends Fragment {

    private RecyclerView recyclerViewStandings;
    private StandingsAdapterModel model;
    private StandingsAdapter standingsAdapter;
    private boolean isListsScrollable;
    private IStandingActivity containerActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a host stored by onAttach; with any other activity type containerActivity is
        // still null here.
        model = containerActivity.getStandingsAdapterModel();
        isListsScrollable = containerActivity.isListsScrollable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_details_standings_fragment, container, false);
        LinearLayoutManager linearLayoutManagerStandings = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // The flag read in onCreate decides whether the outer list scrolls.
                return isListsScrollable;
            }
        };
        recyclerViewStandings = (RecyclerView) view.findViewById(R.id.match_details_lineups_standings_rv);
        recyclerViewStandings.setLayoutManager(linearLayoutManagerStandings);

        handleStandingsAdapter();

        return view;
    }

    /**
     * Configures {@link StandingsAdapter}
     */
    private void handleStandingsAdapter() {
        standingsAdapter = new StandingsAdapter(getActivity(), model);
        recyclerViewStandings.setAdapter(standingsAdapter);
    }

    /**
     * Calling this method will notify a change of data-set to the {@link StandingsAdapter}.
     */
    public void notifyAdapterAboutChange() {
        // Valid only after onCreateView, since that is where standingsAdapter is created.
        standingsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only these two activity classes are cast, and they must implement IStandingActivity for
        // the cast to succeed.
        if (context instanceof MatchDetailsActivity || context instanceof CompetitionsActivity) {
            containerActivity = (IStandingActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment stops referring to the activity once detached.
        containerActivity = null;
    }
}
