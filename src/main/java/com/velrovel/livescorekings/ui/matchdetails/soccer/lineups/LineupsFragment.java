/*
 * Shows both teams' starting players and substitutes for a soccer match in four non-scrolling
 * lists, plus the two team names. onAttach keeps the host activity as an ISoccerFragment, and
 * onCreate then pulls the line-ups and team names from it, so onAttach must have found a
 * MatchDetailsActivity first. onCreateView inflates the layout, gives each list a layout manager,
 * writes the names and finally attaches one LineUpsAdapter per list. onDetach drops the host
 * reference.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.lineups;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.LineUps;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;
import com.velrovel.livescorekings.ui.matchdetails.soccer.ISoccerFragment;

import java.util.ArrayList;
import java.util.List;

public class LineupsFragment extends Fragment {
    private ISoccerFragment containerActivity;
    /**
     * Indices into the host's line-up list: the home team's entry must sit at 0 and the away
     * team's at 1.
     */
    private static final int HOME_PLAYER_INDEX = 0;
    private static final int AWAY_PLAYER_INDEX = 1;
    @BindView(R.id.lineups_team_name_home) TextView textTeamNameHome;
    @BindView(R.id.lineups_team_name_away) TextView textTeamNameAway;
    /**
     * These empty lists are only placeholders until onCreate replaces each with the list returned
     * by the line-up data, which the adapters then read directly.
     */
    private List<LineUps.Player> homePlayersStarting = new ArrayList<LineUps.Player>();
    private List<LineUps.Player> awayPlayersStarting = new ArrayList<LineUps.Player>();
    private List<LineUps.Player> homePlayersSubstitutes = new ArrayList<LineUps.Player>();
    private List<LineUps.Player> awayPlayersSubstitutes = new ArrayList<LineUps.Player>();
    String teamNameHome;
    String teamNameAway;
    private RecyclerView recyclerViewStartingHome;
    private RecyclerView recyclerViewStartingAway;
    private RecyclerView recyclerViewSubstitutesHome;
    private RecyclerView recyclerViewSubstitutesAway;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<LineUps> lineUps = containerActivity.getLineUpsData();

        // Competitor names come from a map keyed by the literal strings HOME and AWAY, so both
        // keys must be present.
        teamNameHome = containerActivity.getMatchHeader().getCompetitors().get("HOME").getName();
        teamNameAway = containerActivity.getMatchHeader().getCompetitors().get("AWAY").getName();

        // The line-up list must hold at least two entries for these four lookups.
        homePlayersStarting = lineUps.get(HOME_PLAYER_INDEX).getStarting();
        awayPlayersStarting = lineUps.get(AWAY_PLAYER_INDEX).getStarting();
        homePlayersSubstitutes = lineUps.get(HOME_PLAYER_INDEX).getSubstitutes();
        awayPlayersSubstitutes = lineUps.get(AWAY_PLAYER_INDEX).getSubstitutes();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_details_lineups_fragment, container, false);

        // Overriding canScrollVertically to return false keeps this list from scrolling on its
        // own; the three lists below repeat the same anonymous manager.
        LinearLayoutManager layoutManagerStartingHome = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewStartingHome = (RecyclerView) view.findViewById(R.id.match_details_lineups_starting_home_rv);
        recyclerViewStartingHome.setLayoutManager(layoutManagerStartingHome);

        LinearLayoutManager layoutManagerStartingAway = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewStartingAway = (RecyclerView) view.findViewById(R.id.match_details_lineups_starting_away_rv);
        recyclerViewStartingAway.setLayoutManager(layoutManagerStartingAway);

        LinearLayoutManager layoutManagerSubstitutesHome = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewSubstitutesHome = (RecyclerView) view.findViewById(R.id.match_details_lineups_substitutes_home_rv);
        recyclerViewSubstitutesHome.setLayoutManager(layoutManagerSubstitutesHome);

        LinearLayoutManager layoutManagerSubstitutesAway = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewSubstitutesAway = (RecyclerView) view.findViewById(R.id.match_details_lineups_substitutes_away_rv);
        recyclerViewSubstitutesAway.setLayoutManager(layoutManagerSubstitutesAway);

        // Runs after the layout managers are set and before the adapters; the team name fields
        // were already filled in onCreate, which precedes onCreateView.
        populateCompetitors(view);
        handleFormAdapter();
        return view;
    }

    private void handleFormAdapter() {
        // Four separate adapters, one per list, each wrapping a list fetched in onCreate.
        LineUpsAdapter adapter = new LineUpsAdapter(homePlayersStarting);
        recyclerViewStartingHome.setAdapter(adapter);

        LineUpsAdapter adapterStartingAway = new LineUpsAdapter(awayPlayersStarting);
        recyclerViewStartingAway.setAdapter(adapterStartingAway);

        LineUpsAdapter adapterSubstitutesHome = new LineUpsAdapter(homePlayersSubstitutes);
        recyclerViewSubstitutesHome.setAdapter(adapterSubstitutesHome);

        LineUpsAdapter adapterSubstitutesAway = new LineUpsAdapter(awayPlayersSubstitutes);
        recyclerViewSubstitutesAway.setAdapter(adapterSubstitutesAway);
    }

    private void populateCompetitors(View view) {
        // Binding here assigns textTeamNameHome and textTeamNameAway through
        // LineupsFragment_ViewBinding, so the two setText calls must come after it.
        ButterKnife.bind(this, view);
        textTeamNameHome.setText(teamNameHome);
        textTeamNameAway.setText(teamNameAway);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MatchDetailsActivity host is kept, and the cast then requires that class to
        // implement ISoccerFragment.
        if (context instanceof MatchDetailsActivity) {
            containerActivity = (ISoccerFragment) context;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference means the fragment does not hold the activity once detached;
        // a later onCreate needs a fresh onAttach.
        containerActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
