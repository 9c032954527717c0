/*
 * Shows a plain list of matches whose adapter FactoryAdapter chooses from the "adapter_type_tag"
 * argument. onCreateView inflates the shared matches layout, sets a vertical linear layout manager
 * and builds the adapter from the "BMatches" rows. A new adapter is created every time the view is
 * made.
 */
package com.velrovel.livescorekings.ui.competitions.matchesfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.livedata.topicparser.MatchParser;
import com.velrovel.livescorekings.data.type.MatchesListAdapterType;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.tennis.BaseListAdapter;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.tennis.FactoryAdapter;

import java.util.ArrayList;

public class TennisMatchesListFragment extends Fragment {

    /**
     * This key matches the literal that the my-games fragment reads its rows from.
     */
    public static final String MATCHES_KEY = "BMatches";

    private RecyclerView recyclerView;
    private IMatchesListFragment containerActivity;
    private BaseListAdapter listAdapter;

    public static TennisMatchesListFragment newInstance(Bundle args) {
        TennisMatchesListFragment fragment = new TennisMatchesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.matches_list_fragment, container, false);

        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());

        recyclerView = (RecyclerView) view.findViewById(R.id.matches_rv);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        handleMatchesAdapter();

        return view;
    }

    private void handleMatchesAdapter() {
        // A raw list is used because the factory receives the rows without a declared element
        // type.
        ArrayList sportMatchesRows;
        MatchesListAdapterType adapterType;

        if (getArguments() != null) {
            sportMatchesRows = getArguments().getParcelableArrayList(MATCHES_KEY);
            // The cast yields null when the arguments hold no adapter type.
            adapterType = (MatchesListAdapterType)getArguments().getSerializable("adapter_type_tag");
        } else {
            sportMatchesRows = new ArrayList<>();
            // Without arguments, the factory receives an empty list and a null adapter type.
            adapterType = null;
        }

        // The adapter is kept in a field so notifyAdapterAboutChange can look up items later.
        listAdapter = FactoryAdapter.getAdapter(getActivity(), sportMatchesRows, adapterType);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Unlike the my-games fragment, this one does not register itself with attachFragment.
        if (context instanceof CompetitionsActivity) {
            containerActivity = (IMatchesListFragment)context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        containerActivity = null;
    }

    public void notifyAdapterAboutChange(ItemUpdate item, Integer itemExtId) {
        new MatchParser().explodeTopic(item.getItemName(), "_");
        listAdapter.getItem(itemExtId);
    }

    private void notify(Integer pos) {
    }
}
