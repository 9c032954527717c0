/*
 * Shows the user's followed matches as one list grouped by category and competition, and keeps it
 * current as matches are added, removed or updated live. Rows from the "BMatches" argument fill
 * sportMatchesRows, which is handed to MyGamesAdapter, while sportMatchesRowsMap groups the same
 * rows under a "categoryId_competitionId" key. Each add or remove edits the map first and then
 * rebuilds the flat list from it, marking the first row of every group with a competition header.
 * Redraws are posted through the host's UI-thread runner. containerActivity is set only when the
 * host is a CompetitionsActivity, and onCreateView and every change method call it.
 */
package com.velrovel.livescorekings.ui.competitions.matchesfragment;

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

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.SoccerMatchRow;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusPredictionResponse;
import com.velrovel.livescorekings.data.livedata.handler.soccer.MatchBasicSoccer;
import com.velrovel.livescorekings.data.livedata.handler.soccer.MatchTimeSoccer;
import com.velrovel.livescorekings.data.livedata.topicparser.MatchParser;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.mygames.MyGamesAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyGamesMatchesListFragment extends Fragment implements IMatchesChange {

    @BindView(R.id.matches_rv)
    RecyclerView recyclerView;
    @BindView(R.id.currently_no_matches_placeholder)
    TextView textViewNoMatches;

    private IMatchesListFragment containerActivity;
    /**
     * Flat display list in group order. It is rebuilt from sportMatchesRowsMap after every change,
     * and myGamesListChange and myGamesListChangeSnapShot return it as is, not a copy.
     */
    private ArrayList<MatchRow> sportMatchesRows;
    /**
     * Insertion order decides group order: an existing group keeps its place, and a new group is
     * appended last. Within a group, rows keep the order they were added.
     */
    private LinkedHashMap<String, ArrayList<MatchRow>> sportMatchesRowsMap = new LinkedHashMap<>();
    /**
     * Stays null when the view opens with no rows. In that case the first notifyAdapter call
     * builds it.
     */
    private MyGamesAdapter myGamesAdapter;

    /**
     * The args are expected to carry the matches as a parcelable list under "BMatches".
     */
    public static MyGamesMatchesListFragment newInstance(Bundle args) {
        MyGamesMatchesListFragment fragment = new MyGamesMatchesListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.matches_list_fragment, container, false);

        ButterKnife.bind(this, view);
        containerActivity.setHeaderTitle("my_games", null);

        // Must run before the grouping step, because sportMatchesRows is only assigned here.
        setDataFromArguments();
        populateSportMatchesRowsMap(sportMatchesRows);
        // With no rows, no layout manager or adapter is set yet, and only the placeholder shows.
        if (sportMatchesRows.size() != 0) {
            populateRecyclerView();
        } else {
            textViewNoMatches.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public ArrayList<MatchRow> myGamesListChange(boolean bool, MatchRow row, Map<Integer,MyGamesToggle> togglesMap) {
        if (bool) {
            // The key joins the category id and the competition id with "_", so each category
            // and competition pair forms its own group.
            String categoryId = row.getCategoryId() + "_" + row.getCompetitionId();
            if (sportMatchesRowsMap.containsKey(categoryId)) {
                ArrayList<MatchRow> arrayList = sportMatchesRowsMap.get(categoryId);
                for (MatchRow mr : arrayList) {
                    // Rows are matched by external id, ignoring case. When the match is already
                    // listed, the method returns null straight away, with no rebuild or redraw.
                    if (mr.getMatchExtId().equalsIgnoreCase(row.getMatchExtId())) {
                        return null;
                    }
                }
                sportMatchesRowsMap.get(categoryId).add(row);
            } else {
                ArrayList<MatchRow> matches = new ArrayList<>(Arrays.asList(row));
                sportMatchesRowsMap.put(categoryId, matches);
            }

            sportMatchesRows.clear();
            for (Map.Entry<String, ArrayList<MatchRow>> matchRowEntry : sportMatchesRowsMap.entrySet()) {
                for (int i = 0; i < matchRowEntry.getValue().size(); i++) {
                    if (i  == 0) {
                        matchRowEntry.getValue().get(i).setHasCompetitionHeader(true);
                    } else {
                        matchRowEntry.getValue().get(i).setHasCompetitionHeader(false);
                    }
                    sportMatchesRows.add(matchRowEntry.getValue().get(i));
                }
            }
        } else {
            String categoryId = row.getCategoryId() + "_" + row.getCompetitionId();
            // The removal path requires that the row's group already exists in the map. Removing a
            // group's last row leaves an empty list under that key, which adds nothing to the
            // rebuilt flat list.
            ArrayList<MatchRow> arrayList = sportMatchesRowsMap.get(categoryId);
            for (MatchRow mr : arrayList) {
                if (mr.getMatchExtId().equalsIgnoreCase(row.getMatchExtId())) {
                    // Breaking right after the remove ends the for-each loop before it advances
                    // again over the changed list.
                    arrayList.remove(mr);
                    break;
                }
            }
            sportMatchesRows.clear();
            for(Map.Entry<String, ArrayList<MatchRow>> matchRowEntry : sportMatchesRowsMap.entrySet()) {
                for (int i = 0; i < matchRowEntry.getValue().size(); i++) {
                    if (i  == 0) {
                        matchRowEntry.getValue().get(i).setHasCompetitionHeader(true);
                    } else {
                        matchRowEntry.getValue().get(i).setHasCompetitionHeader(false);
                    }
                    sportMatchesRows.add(matchRowEntry.getValue().get(i));
                }
            }
        }
        // Posts notifyDataSetChanged to the UI thread. The placeholder is then shown for an empty
        // list, or hidden otherwise.
        notifyAdapter();
        if (sportMatchesRows.size() == 0) {
            containerActivity.runTuskOnUiThread(() -> textViewNoMatches.setVisibility(View.VISIBLE));
        } else {
            // Visibility is read on the calling thread, and a hide is posted only when the
            // placeholder is not already GONE.
            if (textViewNoMatches.getVisibility() != View.GONE) {
                containerActivity.runTuskOnUiThread(() -> textViewNoMatches.setVisibility(View.GONE));
            }
        }

        return sportMatchesRows;
    }

    /**
     * Merges a batch of rows the same way a single add does. A row already listed in its group is
     * skipped through the labelled continue. The redraw and the placeholder update run once, after
     * the whole batch. An empty batch still triggers both.
     */
    public ArrayList<MatchRow> myGamesListChangeSnapShot(ArrayList<MatchRow> matchRows) {
        rowsLoop:
        for (MatchRow row : matchRows) {

            String categoryId = row.getCategoryId() + "_" + row.getCompetitionId();

            if (sportMatchesRowsMap.containsKey(categoryId)) {
                ArrayList<MatchRow> arrayList = sportMatchesRowsMap.get(categoryId);
                for (MatchRow mr : arrayList) {
                    if (mr.getMatchExtId().equalsIgnoreCase(row.getMatchExtId())) {
                        // already listed, skip this row
                        continue rowsLoop;
                    }
                }
                sportMatchesRowsMap.get(categoryId).add(row);
            } else {
                ArrayList<MatchRow> matches = new ArrayList<>(Arrays.asList(row));
                sportMatchesRowsMap.put(categoryId, matches);
            }

            // The flat list is rebuilt once per added row. The end result equals a single rebuild
            // after the loop.
            sportMatchesRows.clear();
            for (Map.Entry<String, ArrayList<MatchRow>> matchRowEntry : sportMatchesRowsMap.entrySet()) {
                for (int i = 0; i < matchRowEntry.getValue().size(); i++) {
                    if (i  == 0) {
                        matchRowEntry.getValue().get(i).setHasCompetitionHeader(true);
                    } else {
                        matchRowEntry.getValue().get(i).setHasCompetitionHeader(false);
                    }
                    sportMatchesRows.add(matchRowEntry.getValue().get(i));
                }
            }
        }
        notifyAdapter();
        if (sportMatchesRows.size() == 0) {
            containerActivity.runTuskOnUiThread(() -> textViewNoMatches.setVisibility(View.VISIBLE));
        } else {
            if (textViewNoMatches.getVisibility() != View.GONE) {
                containerActivity.runTuskOnUiThread(() -> textViewNoMatches.setVisibility(View.GONE));
            }
        }
        return sportMatchesRows;
    }

    private void animateFab(int state) {
    }

    private void setDataFromArguments() {
        if (getArguments() != null) {
            // Without arguments the fragment starts from an empty list.
            sportMatchesRows = getArguments().getParcelableArrayList("BMatches");
        } else {
            sportMatchesRows = new ArrayList<>();
        }
    }

    private void populateRecyclerView() {
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(recyclerViewLayoutManager);
        handleMatchesAdapter();
        recyclerView.setAdapter(myGamesAdapter);
    }

    private void handleMatchesAdapter() {

        // Row clicks are forwarded to the host.
        myGamesAdapter = new MyGamesAdapter(getActivity(), sportMatchesRows);
        myGamesAdapter.setOnItemClickListener(new MyGamesAdapter.OnItemClickListener() {
            @Override
            public void onStarClick(View view, MatchRow row, int position) {
                // The favorite flag is flipped on the row itself before the host is told. The host
                // therefore receives the new state.
                if (row.getIsFavorite()) {
                    row.setIsFavorite(false);
                } else {
                    row.setIsFavorite(true);
                }
                containerActivity.onStarClick(row);
            }

            @Override
            public void onMatchClick(View view, MatchRow row, int position) {
                containerActivity.startMatchDetailsActivity(row.getMatchId());
            }
        });
    }

    private void populateSportMatchesRowsMap(@Nullable ArrayList<MatchRow> sportMatchesRows) {
        if (sportMatchesRows == null) {
            return;
        }

        // Built from the rows alone, so a view made again does not add them a second time.
        sportMatchesRowsMap.clear();
        // Example: rows with keys "1_5", "2_7" and "1_5" give two groups. The first group holds
        // rows one and three, and the second holds row two.
        for (MatchRow row : sportMatchesRows) {
            String categoryId = row.getCategoryId() + "_" + row.getCompetitionId();
            if (sportMatchesRowsMap.containsKey(categoryId)) {
                ArrayList<MatchRow> matches = sportMatchesRowsMap.get(categoryId);
                matches.add(row);
            } else {
                ArrayList<MatchRow> matches = new ArrayList<>();
                matches.add(row);
                sportMatchesRowsMap.put(categoryId, matches);
            }
        }
    }

    private void attachRemoveAllListener(View view) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a CompetitionsActivity host is stored and registered. Registering lets it push
        // IMatchesChange calls to this fragment.
        if (context instanceof CompetitionsActivity) {
            containerActivity = (IMatchesListFragment)context;
            containerActivity.attachFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The fragment unregisters before the reference is cleared, because the call needs the
        // host.
        containerActivity.detachFragment(this);

        containerActivity = null;
    }

    @Override
    public void notifyAdapterAboutChange(ItemUpdate item, Integer position) {
        // 100 is the soccer row view type
        if (myGamesAdapter.getItemViewType(position) == 100) {
            // Rows of any other view type ignore live updates.
            SoccerMatchRow row = myGamesAdapter.getItem(position, SoccerMatchRow.class);

            notifySoccerHolder(row, item, position);
        }
    }

    private void notifySoccerHolder(SoccerMatchRow row, ItemUpdate item, Integer position) {
        // The topic name is split on "_". A "matchTime" item type goes to the time handler, and
        // the row is redrawn only when newTimeReceived reports true. Every other type goes to the
        // basic handler and always redraws. Both handlers receive the row and the update's "data"
        // field.
        if (new MatchParser().explodeTopic(item.getItemName(), "_").getItemType().equalsIgnoreCase("matchTime")) {
            MatchTimeSoccer soccer = new MatchTimeSoccer(row, item.getValue("data"));
            if (soccer.newTimeReceived()) {
                notifyAdapter(position);
            }
        } else {
            MatchBasicSoccer soccer = new MatchBasicSoccer(row, item.getValue("data"));
            soccer.handle();
            notifyAdapter(position);
        }
    }

    private void notifyAdapter(Integer position) {
        containerActivity.runTuskOnUiThread(() -> {
            myGamesAdapter.notifyItemChanged(position);
        });
    }

    private void notifyAdapter() {
        containerActivity.runTuskOnUiThread(() -> {
            // Covers a view that opened empty: the recycler view is set up on the UI thread before
            // the first notify.
            if (myGamesAdapter == null) {
                populateRecyclerView();
            }
            myGamesAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public <T> void notifyAdapterAboutChange(List<T> matches) {
        IMatchesChange.super.notifyAdapterAboutChange(matches);
    }

    @Override
    public <T> void notifyAdapterAboutChange(List<T> matches, Map<String, Boolean> isMatchStarted) {
        IMatchesChange.super.notifyAdapterAboutChange(matches, isMatchStarted);
    }

    @Override
    public void onSubmittedPrediction(BonusPredictionResponse bonusPredictionResponse) {
        IMatchesChange.super.onSubmittedPrediction(bonusPredictionResponse);
    }
}
