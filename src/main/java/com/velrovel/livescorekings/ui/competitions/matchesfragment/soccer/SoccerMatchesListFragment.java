/*
 * Shows a non-live soccer match list whose adapter, header and optional date picker depend on the
 * list type passed in the arguments. onCreateView attaches a layout manager and then builds the
 * adapter, which also reads the rows and the type. For all-matches and competition lists it adds a
 * date picker, and finally it sets the header. Date changes are sent to the hosting activity as a
 * MatchesRequestBody. Replacement rows come in through the list overload of
 * notifyAdapterAboutChange, and streaming item updates redraw single rows.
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

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.domain.network.request.MatchesRequestBody;
import com.velrovel.livescorekings.data.livedata.handler.soccer.MatchBasicSoccer;
import com.velrovel.livescorekings.data.livedata.handler.soccer.MatchTimeSoccer;
import com.velrovel.livescorekings.data.livedata.topicparser.MatchParser;
import com.velrovel.livescorekings.data.type.MatchesListAdapterType;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer.BaseListAdapter;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer.FactoryAdapter;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.IMatchesChange;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.IMatchesListFragment;
import com.velrovel.livescorekings.ui.components.DatePicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SoccerMatchesListFragment extends Fragment implements IMatchesChange {

    private ArrayList<SoccerMatchRow> soccerMatchesRow;
    private RecyclerView recyclerView;
    private BaseListAdapter listAdapter;
    private IMatchesListFragment containerActivity;
    private MatchesListAdapterType adapterType;
    /**
     * Index of the chosen day, read first from the arguments and then updated by the picker's
     * callback.
     */
    private int datePickerSelectedIndex;

    public SoccerMatchesListFragment() {
    }

    public static SoccerMatchesListFragment newInstance(Bundle data) {
        SoccerMatchesListFragment matchesListFragment = new SoccerMatchesListFragment();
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
        LinearLayoutManager rvLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView = (RecyclerView) view.findViewById(R.id.matches_rv);
        recyclerView.setLayoutManager(rvLayoutManager);

        // Must run before handleDays and setHeaderTitle, which both read the adapterType set
        // inside it. recyclerView must already be looked up, because the adapter is attached to it
        // at the end of this call.
        handleMatchesAdapter();

        if (adapterType == MatchesListAdapterType.ALL_MATCHES || adapterType == MatchesListAdapterType.COMPETITION_MATCHES) {
            handleDays(view);
        }

        setHeaderTitle();

        return view;
    }

    private void handleMatchesAdapter() {
        // Reset first so that a fragment without arguments ends up with a null type.
        // FactoryAdapter then builds the adapter from the rows and that type.
        adapterType = null;
        if (getArguments() != null) {
            soccerMatchesRow = getArguments().getParcelableArrayList("BMatches");
            adapterType = (MatchesListAdapterType) getArguments().getSerializable("adapter_type_tag");
        } else {
            soccerMatchesRow = new ArrayList<>();
        }
        listAdapter = FactoryAdapter.getAdapter(getActivity(), soccerMatchesRow, adapterType);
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
                // The competition id is held as a string, and Integer.parseInt throws
                // NumberFormatException unless it is a plain decimal int.
                int competitionId = Integer.parseInt(matchRow.getCompetitionId());
                containerActivity.loadStanding(competitionId, matchRow.getCategoryName(), matchRow.getCompetitionName());
            }
        });
        recyclerView.setAdapter(listAdapter);
    }

    private void handleDays(View view) {
        view.findViewById(R.id.date_picker_frame).setVisibility(View.VISIBLE);
        DatePicker datePicker = (DatePicker) view.findViewById(R.id.ll_button_holder);

        HashMap hashMap = null;
        if (getArguments() != null) {
            hashMap = (HashMap) getArguments().getSerializable("BDays");
            datePickerSelectedIndex = getArguments().getInt("BDPSelectedItem");
        }

        // Without a days map the picker frame stays visible, but the picker gets no dates and no
        // listener.
        if (hashMap == null) return;

        datePicker.setDates(hashMap, datePickerSelectedIndex);

        datePicker.setOnDateChangeListener((dateString, datePickerIndex) -> {
            // The chosen date string goes to saveToSP under LSKSelectedDate before the new index
            // is recorded and the reload is requested.
            containerActivity.saveToSP("LSKSelectedDate", dateString, false);
            datePickerSelectedIndex = datePickerIndex;

            MatchesRequestBody requestBody = new MatchesRequestBody();
            // The request carries live 0. For a competition list the competition id comes from the
            // first row, so that list must not be empty.
            requestBody.setLive(0);
            if (adapterType == MatchesListAdapterType.COMPETITION_MATCHES) {
                requestBody.setCompetitionId(soccerMatchesRow.get(0).getCompetitionId());
            }

            containerActivity.onMatchesDateChange(adapterType, requestBody);
        });
    }

    private void setHeaderTitle() {

        // Only these two types set a header. A competition list takes its title from the first
        // row's competition name and passes a null key.
        if (adapterType == MatchesListAdapterType.ALL_MATCHES) {
            containerActivity.setHeaderTitle("all_matches", null);
        }

        if (adapterType == MatchesListAdapterType.COMPETITION_MATCHES) {
            containerActivity.setHeaderTitle(null, soccerMatchesRow.get(0).getCompetitionName());
        }
    }

    public void onAttach(Context context) {
        super.onAttach(context);

        // Only a CompetitionsActivity host is kept; any other context leaves containerActivity
        // null.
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

        // Same dispatch as the live list, without its phase handling. matchTime updates redraw
        // only when newTimeReceived returns true, and all other updates are applied by
        // MatchBasicSoccer and always redraw.
        Boolean notifyAdapterForChange = true;
        MatchParser.ExplodedItems explodedItems = new MatchParser().explodeTopic(itemUpdate.getItemName(), "_");
        SoccerMatchRow matchRow = (SoccerMatchRow) listAdapter.getItem(adapterPositionPointer);

        if (explodedItems.getItemType().equalsIgnoreCase("matchTime")) {
            notifyAdapterForChange = new MatchTimeSoccer(matchRow, itemUpdate.getValue("data")).newTimeReceived();
        } else {
            new MatchBasicSoccer(matchRow, itemUpdate.getValue("data")).handle();
            notifyAdapterForChange = true;
        }

        if (notifyAdapterForChange) {
            notifyAdapter(adapterPositionPointer);
        }
    }

    @Override
    public <T> void notifyAdapterAboutChange(List<T> newAdapterUpdates) {
        // Replaces the adapter's rows wholesale and redraws the whole list. Unlike the single-row
        // path, this is not posted through runTuskOnUiThread, so it runs on the caller's thread.
        listAdapter.setMatchesRow((List<SoccerMatchRow>) newAdapterUpdates);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public ArrayList<MatchRow> myGamesListChange(boolean isAdd, MatchRow newGameRow, Map<Integer, MyGamesToggle> myGamesTogglesMapHolder) {

        // Nothing happens before onCreateView has built the adapter, and null is returned on every
        // path. The search matches external ids ignoring case and redraws only the first matching
        // row.
        if (listAdapter == null) return null;

        Integer adapterPositionPointer = 0;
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

    public MatchesListAdapterType getAdapterType() {
        // Null before onCreateView runs, or when the arguments carry no type.
        return adapterType;
    }

    private void notifyAdapter(Integer adapterPositionPointer) {
        // Adapter notifications change views, so they are posted through the activity to run on
        // the UI thread.
        containerActivity.runTuskOnUiThread(() -> listAdapter.notifyItemChanged(adapterPositionPointer));
    }
}
