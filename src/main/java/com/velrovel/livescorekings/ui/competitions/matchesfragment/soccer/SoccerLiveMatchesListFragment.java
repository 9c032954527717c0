/*
 * Shows the live soccer matches passed in the fragment arguments and keeps them current from
 * streaming item updates. onCreateView reads the rows. If every row is NOT_STARTED it shows a
 * no-matches placeholder; otherwise it first builds a position map and competition headers. In
 * both cases it then wires a LiveMatchesListAdapter that is given the same row list and map. Each
 * incoming update can switch a row between live and upcoming and rebuild the map, then a soccer
 * handler updates the row and a single-row refresh is posted to the UI thread. The host activity
 * set in onAttach supplies titles, translations, click handling and UI-thread posting.
 */
package com.velrovel.livescorekings.ui.competitions.matchesfragment.soccer;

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

import com.google.gson.Gson;
import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.data.domain.live.LiveMatchData;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.livedata.handler.soccer.MatchBasicSoccer;
import com.velrovel.livescorekings.data.livedata.handler.soccer.MatchTimeSoccer;
import com.velrovel.livescorekings.data.livedata.topicparser.MatchParser;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer.BaseListAdapter;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer.LiveMatchesListAdapter;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.IMatchesChange;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.IMatchesListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoccerLiveMatchesListFragment extends Fragment implements IMatchesChange {

    private ArrayList<SoccerMatchRow> sportMatchesRows;
    private RecyclerView recyclerView;
    private BaseListAdapter listAdapter;
    private TextView noMatchesHolder;
    /**
     * Maps an index in sportMatchesRows to a position counted over live rows only. The adapter is
     * given this same map object, so it is rebuilt in place with clear and put rather than
     * replaced.
     */
    private volatile Map<Integer, Integer> positionMapping = new HashMap<>();
    private IMatchesListFragment containerActivity;

    public SoccerLiveMatchesListFragment() {
    }

    public static SoccerLiveMatchesListFragment newInstance(Bundle data) {
        SoccerLiveMatchesListFragment matchesListFragment = new SoccerLiveMatchesListFragment();
        matchesListFragment.setArguments(data);
        return matchesListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.matches_list_fragment, container, false);

        // containerActivity is set in onAttach, which the fragment lifecycle runs before
        // onCreateView, and only when the host is a CompetitionsActivity.
        containerActivity.setHeaderTitle("live_now", null);

        setDataFromArguments();

        // The placeholder branch skips setPosMappingAndComHeader, so the map stays empty until a
        // phase update rebuilds it. The list is still attached so later updates have an adapter to
        // reach.
        if (showNoMessageHolder()) {
            populateNoMatchesHolder(view);
            populateRecyclerView(view);
        } else {
            setPosMappingAndComHeader();
            populateRecyclerView(view);
        }

        return view;
    }

    private void setDataFromArguments() {
        if (getArguments() != null) {
            sportMatchesRows = getArguments().getParcelableArrayList("BMatches");
            if (sportMatchesRows == null) {
                sportMatchesRows = new ArrayList<>();
            }
        } else {
            sportMatchesRows = new ArrayList<>();
        }
    }

    /**
     * True only when every row is NOT_STARTED, which includes an empty list; the first row in any
     * other phase ends the scan.
     */
    private boolean showNoMessageHolder() {
        boolean showHolder = true;
        for (SoccerMatchRow matchRow : sportMatchesRows) {
            if (matchRow.getPhase() != SoccerPhaseType.NOT_STARTED) {
                showHolder = false;
                break;
            }
        }
        return showHolder;
    }

    private void populateRecyclerView(View view) {
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.matches_rv);
        recyclerView.setLayoutManager(rvLayoutManager);
        handleMatchesAdapter();
        recyclerView.setAdapter(listAdapter);
    }

    private void handleMatchesAdapter() {
        listAdapter = new LiveMatchesListAdapter(getActivity(), sportMatchesRows, positionMapping);
        listAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {

            @Override
            public void onStarClick(View view, SoccerMatchRow matchRow, int position) {

                if (matchRow.getIsFavorite()) {
                    matchRow.setIsFavorite(false);
                } else {
                    matchRow.setIsFavorite(true);
                }
                containerActivity.onStarClick(matchRow);
            }

            @Override
            public void onMatchClick(View view, SoccerMatchRow matchRow, int position) {
                containerActivity.startMatchDetailsActivity(matchRow.getMatchId());
            }

            @Override
            public void onLeagueTableClick(View view, SoccerMatchRow matchRow, int position) {
                // no league table for live matches
            }
        });
    }

    /**
     * Walks the rows once. Each LIVE_MATCH_VIEW_TYPE row gets the next adapter slot, and its
     * header flag is set when its competition name differs, ignoring case, from the previous live
     * row's. Other rows are skipped but still advance index. Example: rows [live Cup, upcoming,
     * live Cup, live League] give the map {0 to 0, 2 to 1, 3 to 2} and header flags true, false,
     * true on rows 0, 2 and 3.
     */
    private void setPosMappingAndComHeader() {
        positionMapping.clear();
        int index = 0;
        int adapterIndex = 0;
        String currentCompetition = "";
        for (SoccerMatchRow matchRow : sportMatchesRows) {
            if (matchRow.getViewType() == MatchRow.LIVE_MATCH_VIEW_TYPE) {
                positionMapping.put(index, adapterIndex++);

                if (!matchRow.getCompetitionName().equalsIgnoreCase(currentCompetition)) {
                    currentCompetition = matchRow.getCompetitionName();
                    matchRow.setHasCompetitionHeader(true);
                } else {
                    matchRow.setHasCompetitionHeader(false);
                }
            }
            index++;
        }
    }

    private void populateNoMatchesHolder(View view) {
        noMatchesHolder = (TextView) view.findViewById(R.id.currently_no_matches_placeholder);
        noMatchesHolder.setVisibility(View.VISIBLE);
        noMatchesHolder.setText(containerActivity.getTranslations("no_matches"));
    }

    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof CompetitionsActivity) {
            containerActivity = (IMatchesListFragment) context;
            containerActivity.attachFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        containerActivity.detachFragment(this);
        containerActivity = null;
    }

    @Override
    public void notifyAdapterAboutChange(ItemUpdate itemUpdate, Integer adapterPositionPointer) {

        // The placeholder exists only when onCreateView took the empty branch. The first update of
        // any kind hides it, posted to the UI thread because it is a view change.
        if (noMatchesHolder != null && noMatchesHolder.getVisibility() == View.VISIBLE) {
            containerActivity.runTuskOnUiThread(() -> noMatchesHolder.setVisibility(View.GONE));
        }

        String jsonData = itemUpdate.getValue("data");
        // Gson maps the JSON in the update's data field onto LiveMatchData, but only its phase is
        // read here; the row handlers below parse the same string again.
        LiveMatchData data = new Gson().fromJson(jsonData, LiveMatchData.class);

        if (data.getPhase() != null) {
            SoccerPhaseType phaseType = SoccerPhaseType.getEnumByName(data.getPhase());
            // A match entering FIRST_HALF becomes a live row, and one reaching REGULAR_PERIOD
            // becomes an upcoming row again; both cases rebuild the map and headers. Any other
            // phase, or a null phase, leaves the row type unchanged.
            if (phaseType == SoccerPhaseType.FIRST_HALF) {
                addNewItemInAdapter(adapterPositionPointer);
            } else if (phaseType == SoccerPhaseType.REGULAR_PERIOD) {
                removeExistItemInAdapter(adapterPositionPointer);
            }
        }

        Boolean notifyAdapterForChange = true;
        MatchParser.ExplodedItems explodedItems = new MatchParser().explodeTopic(itemUpdate.getItemName(), "_");
        // The row is fetched from the adapter with the same pointer that indexed sportMatchesRows
        // in the phase step above.
        SoccerMatchRow matchRow = (SoccerMatchRow) listAdapter.getItem(adapterPositionPointer);

        if (explodedItems.getItemType().equalsIgnoreCase("matchTime")) {
            // A matchTime update redraws only when newTimeReceived returns true. Every other item
            // type is applied by MatchBasicSoccer and always redraws, because the flag starts as
            // true.
            notifyAdapterForChange = new MatchTimeSoccer(matchRow, jsonData).newTimeReceived();
        } else {
            new MatchBasicSoccer(matchRow, jsonData).handle();
        }

        if (notifyAdapterForChange) {
            notifyAdapter(adapterPositionPointer);
        }
    }

    private void addNewItemInAdapter(Integer adapterPositionPointer) {
        sportMatchesRows.get(adapterPositionPointer).setViewType(MatchRow.LIVE_MATCH_VIEW_TYPE);
        // Sets a 1' label so a newly live row shows a clock before any matchTime update arrives.
        sportMatchesRows.get(adapterPositionPointer).setTimeLabel("1'");
        setPosMappingAndComHeader();

    }

    private void removeExistItemInAdapter(Integer adapterPositionPointer) {
        sportMatchesRows.get(adapterPositionPointer).setViewType(MatchRow.UPCOMING_MATCH_VIEW_TYPE);
        setPosMappingAndComHeader();
    }

    @Override
    public ArrayList<MatchRow> myGamesListChange(boolean isAdd, MatchRow newGameRow, Map<Integer, MyGamesToggle> myGamesTogglesMapHolder) {

        // Nothing happens before onCreateView has built the adapter, and null is returned on every
        // path.
        if (listAdapter == null) return null;

        Integer adapterPositionPointer = 0;
        // Matches on external id, ignoring case, and stops at the first hit. The counter is that
        // row's position in the adapter's list, so only that row is redrawn.
        for (SoccerMatchRow matchRow : (List<SoccerMatchRow>) listAdapter.getMatchesRow()) {
            if (matchRow.getMatchExtId().equalsIgnoreCase(newGameRow.getMatchExtId())) {
                matchRow.setIsFavorite(isAdd);
                notifyAdapter(adapterPositionPointer);
                break;
            }
            adapterPositionPointer++;
        }

        return null;
    }

    private void notifyAdapter(Integer adapterPositionPointer) {
        // Adapter notifications change views, so they are posted through the activity's
        // runTuskOnUiThread instead of running on the caller's thread.
        containerActivity.runTuskOnUiThread(() -> listAdapter.notifyItemChanged(adapterPositionPointer));
    }
}
