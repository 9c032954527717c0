/*
 * Hosts the competitions list and a date strip inside a CompetitionsActivity, which it reaches
 * through IMatchesListFragment. onAttach keeps the activity, and onCreateView builds the list from
 * the "BCompetitionMatches" argument and the date strip from "BDays". Row taps and date changes
 * are passed back to the activity. The activity uses the two notifyAdapterAboutChange methods to
 * update either two rows' live counts or the whole list. Both need onCreateView to have run first,
 * since they use listAdapter.
 */
package com.velrovel.livescorekings.ui.competitions;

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
import com.velrovel.livescorekings.data.domain.CompetitionRow;
import com.velrovel.livescorekings.data.domain.network.request.MatchesRequestBody;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.IMatchesListFragment;
import com.velrovel.livescorekings.ui.components.DatePicker;
import com.velrovel.livescorekings.utils.IConstants;

import java.util.ArrayList;
import java.util.HashMap;

public class CompetitionsListFragment extends Fragment {
  private IMatchesListFragment containerActivity;
  private CompetitionsListAdapter listAdapter;
  private RecyclerView recyclerView;
  /**
   * -1 means no date has been picked yet. The first handleDays then reads "BDPSelectedItem", where
   * Bundle.getInt gives 0 if it is absent. Later rebuilds keep the user's pick.
   */
  private int datePickerSelectedIndex = -1;

  public static CompetitionsListFragment newInstance(Bundle bundle) {
    CompetitionsListFragment competitionsListFragment = new CompetitionsListFragment();
    competitionsListFragment.setArguments(bundle);
    return competitionsListFragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View contentView = inflater.inflate(R.layout.competitions_fragment, container, false);
    // Relies on onAttach having set containerActivity, which it does only when the host is a
    // CompetitionsActivity.
    containerActivity.setHeaderTitle("competitions", null);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
    recyclerView = (RecyclerView) contentView.findViewById(R.id.competitions_rv);
    recyclerView.setLayoutManager(layoutManager);
    handleCompetitionsAdapter();
    handleDays(contentView);
    return contentView;
  }

  private void handleCompetitionsAdapter() {
    // With no arguments at all, the list starts empty.
    ArrayList<CompetitionRow> competitionRows = getArguments() != null
        ? getArguments().getParcelableArrayList("BCompetitionMatches")
        : new ArrayList<>();
    listAdapter = new CompetitionsListAdapter(getActivity(), competitionRows);
    recyclerView.setAdapter(listAdapter);
    // Each tap asks for matches with live set to 0. The all-matches row leaves the competition id
    // unset; any other row sends its id as a string.
    listAdapter.setOnItemClickListener((view, row, position) -> {
      MatchesRequestBody matchesRequestBody = new MatchesRequestBody();
      matchesRequestBody.setLive(0);
      if (row.getCompetitionId() != IConstants.ALL_MATCHES_COMPETITION_ID.intValue()) {
        matchesRequestBody.setCompetitionId(String.valueOf(row.getCompetitionId()));
      }
      containerActivity.startMatchesFragment(matchesRequestBody);
    });
  }

  @SuppressWarnings("unchecked")
  private void handleDays(View contentView) {
    contentView.findViewById(R.id.date_picker_frame).setVisibility(View.VISIBLE);
    DatePicker datePicker = (DatePicker) contentView.findViewById(R.id.ll_button_holder);
    // Raw HashMap read from the arguments, hence the unchecked suppression. When it is missing,
    // the picker frame is shown but the picker gets no dates.
    HashMap days = null;
    if (getArguments() != null) {
      days = (HashMap) getArguments().getSerializable("BDays");
      if (datePickerSelectedIndex == -1) {
        datePickerSelectedIndex = getArguments().getInt("BDPSelectedItem");
      }
    }
    if (days == null) {
      return;
    }
    datePicker.setDates(days, datePickerSelectedIndex);
    // On a new date, the index is stored so a rebuilt view reselects it. The date string is saved
    // under "LSKCompSelectedDate", and the activity is told to reload with null arguments.
    datePicker.setOnDateChangeListener(new DatePicker.DateChange() {
      @Override
      public void onDateChange(String selectedDate, int position) {
        datePickerSelectedIndex = position;
        containerActivity.saveToSP("LSKCompSelectedDate", selectedDate, false);
        containerActivity.onMatchesDateChange(null, null);
      }
    });
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Any other host leaves containerActivity null.
    if (context instanceof CompetitionsActivity) {
      containerActivity = (IMatchesListFragment) context;
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // After detach the fragment holds no reference to the activity.
    containerActivity = null;
  }

  public void notifyAdapterAboutChange(Boolean incrementLive, Integer position) {
    // Row 0 is treated as the all-matches row, so its live count moves with the tapped row's
    // count. For example, live counts of 5 at row 0 and 2 at row 3 become 6 and 3 when
    // incrementLive is true and position is 3.
    CompetitionRow rowAtClickedPosition = listAdapter.getItem(position);
    CompetitionRow rowAtAllMatchesItem = listAdapter.getItem(0);
    if (incrementLive) {
      rowAtClickedPosition.setLive(rowAtClickedPosition.getLive() + 1);
      rowAtAllMatchesItem.setLive(rowAtAllMatchesItem.getLive() + 1);
    } else {
      rowAtClickedPosition.setLive(rowAtClickedPosition.getLive() - 1);
      rowAtAllMatchesItem.setLive(rowAtAllMatchesItem.getLive() - 1);
    }
    // Only the two touched rows are rebound, not the whole list.
    listAdapter.notifyItemChanged(0);
    listAdapter.notifyItemChanged(position);
  }

  public void notifyAdapterAboutChange(ArrayList<CompetitionRow> newRows) {
    // Writing the new rows into the arguments makes a recreated view rebuild from them instead of
    // the first list.
    if (getArguments() != null) {
      getArguments().putParcelableArrayList("BCompetitionMatches", newRows);
    }
    listAdapter.setCompetitionRows(newRows);
    listAdapter.notifyDataSetChanged();
  }
}
