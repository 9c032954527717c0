/*
 * Shows a team-form screen with three lists: recent matches of the home side, recent matches of
 * the away side, and head-to-head meetings. In onCreate it reads the Form object from the attached
 * activity and turns each part into MatchDetailsFormRow lists, computing the result letter and
 * bold side for the two team lists. onCreateView then gives each list its own non-scrolling
 * RecyclerView and FormAdapter. The order matters: onAttach must store the activity before
 * onCreate reads it, and the row lists must be filled before the adapters take them as they are.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.form;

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
import com.velrovel.livescorekings.data.domain.MatchDetailsFormRow;
import com.velrovel.livescorekings.data.domain.network.response.matchdetails.soccer.Form;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;
import com.velrovel.livescorekings.ui.matchdetails.soccer.ISoccerFragment;
import com.velrovel.livescorekings.utils.DateTime;

import java.util.ArrayList;
import java.util.List;

public class FormFragment extends Fragment {

    private RecyclerView recyclerViewHome;
    private RecyclerView recyclerViewAway;
    private RecyclerView recyclerViewH2H;
    /**
     * Filled once in onCreate and handed to the adapters as is, so each adapter keeps the same
     * list object.
     */
    private List<MatchDetailsFormRow> homeFormRows = new ArrayList<>();
    private List<MatchDetailsFormRow> awayFormRows = new ArrayList<>();
    private List<MatchDetailsFormRow> h2hFormRows = new ArrayList<>();
    /**
     * Set in onAttach only when the context is a MatchDetailsActivity, and cleared in onDetach;
     * onCreate needs it non-null.
     */
    private ISoccerFragment containerActivity;

    public FormFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseFormData(containerActivity.getFormData().getHome(), homeFormRows);
        parseFormData(containerActivity.getFormData().getAway(), awayFormRows);
        parseFormData(containerActivity.getFormData().getH2h(), h2hFormRows);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View formView = inflater.inflate(R.layout.match_details_form_fragment, container, false);

        // This list's own layout manager turns off vertical scrolling, and the other two lists get
        // the same setup.
        LinearLayoutManager hoemLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewHome = formView.findViewById(R.id.match_details_form_home_rv);
        recyclerViewHome.setLayoutManager(hoemLayoutManager);

        LinearLayoutManager awayLayoutMagager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewAway = formView.findViewById(R.id.match_details_form_away_rv);
        recyclerViewAway.setLayoutManager(awayLayoutMagager);

        LinearLayoutManager h2hLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewH2H = formView.findViewById(R.id.match_details_form_h2h_rv);
        recyclerViewH2H.setLayoutManager(h2hLayoutManager);

        // Runs after all three layout managers are set, and relies on onCreate having filled the
        // row lists.
        handleFormAdapter();

        return formView;
    }

    private void handleFormAdapter() {
        FormAdapter homeFormAdapter =
                new FormAdapter(getActivity(), homeFormRows);
        recyclerViewHome.setAdapter(homeFormAdapter);

        FormAdapter awayFormAdapter =
                new FormAdapter(getActivity(), awayFormRows);
        recyclerViewAway.setAdapter(awayFormAdapter);

        FormAdapter h2hFormAdapter =
                new FormAdapter(getActivity(), h2hFormRows);
        recyclerViewH2H.setAdapter(h2hFormAdapter);
    }

    /**
     * Turns one team's recent matches into rows. The first competitor entry of each match is taken
     * as home and the second as away, so every match needs at least two. The main competitor is
     * matched by name, ignoring case, against the home side; any other name, even one matching
     * neither side, counts as away. A null score reads as 0, and a non-numeric one makes parseInt
     * throw. For example, a main team at home with scores "2" and null gives 2 against 0 and the
     * letter W.
     */
    private void parseFormData(Form.HomeAway form, List<MatchDetailsFormRow> formRows) {
        if (form == null) return;

        int index = 0;
        for (Form.Match match : form.getMatches()) {
            MatchDetailsFormRow formRow = new MatchDetailsFormRow();

            formRow.setMatchDate(formatScheduledDt(match.getScheduledDt()));
            // Only the first row carries the team name, which the adapter shows as the list's
            // heading.
            formRow.setMainCompetitor(index == 0 ? form.getCompetitor().getName() : null);

            ++index;
            Form.Competitor homeCompetitor = match.getCompetitors().get(0);
            formRow.setHomeCompetitor(homeCompetitor.getName());
            formRow.setHomeScore(homeCompetitor.getScore());

            Form.Competitor awayCompetitor = match.getCompetitors().get(1);
            formRow.setAwayCompetitor(awayCompetitor.getName());
            formRow.setAwayScore(awayCompetitor.getScore());

            Integer mainCompetitorScore;
            Integer opponentScore;
            if (form.getCompetitor().getName().equalsIgnoreCase(homeCompetitor.getName())) {
                mainCompetitorScore = Integer.parseInt(homeCompetitor.getScore() == null ? "0" : homeCompetitor.getScore());
                opponentScore = Integer.parseInt(awayCompetitor.getScore() == null ? "0" : awayCompetitor.getScore());
                formRow.setSideForBold("HOME");
            } else {
                mainCompetitorScore = Integer.parseInt(awayCompetitor.getScore() == null ? "0" : awayCompetitor.getScore());
                opponentScore = Integer.parseInt(homeCompetitor.getScore() == null ? "0" : homeCompetitor.getScore());
                formRow.setSideForBold("AWAY");
            }

            if (mainCompetitorScore > opponentScore) {
                formRow.setMainCompetitorExit("W");
            } else if (mainCompetitorScore < opponentScore) {
                formRow.setMainCompetitorExit("L");
            } else {
                formRow.setMainCompetitorExit("D");
            }

            formRows.add(formRow);
        }
    }

    /**
     * Head-to-head rows get the fixed heading on the first row but no bold side and no result
     * letter. The adapter therefore draws both names plain, with no badge.
     */
    private void parseFormData(Form.H2H h2h, List<MatchDetailsFormRow> formRows) {
        if (h2h == null) return;

        int index = 0;
        for (Form.Match match : h2h.getMatches()) {
            MatchDetailsFormRow formRow = new MatchDetailsFormRow();

            formRow.setMatchDate(formatScheduledDt(match.getScheduledDt()));
            formRow.setMainCompetitor(index == 0 ? "HEADS UP" : null);

            ++index;
            Form.Competitor homeCompetitor = match.getCompetitors().get(0);
            formRow.setHomeCompetitor(homeCompetitor.getName());
            formRow.setHomeScore(homeCompetitor.getScore());

            Form.Competitor awayCompetitor = match.getCompetitors().get(1);
            formRow.setAwayCompetitor(awayCompetitor.getName());
            formRow.setAwayScore(awayCompetitor.getScore());

            formRows.add(formRow);
        }
    }

    /**
     * Reads the match time with the pattern yyyy-MM-dd H:m:s and compares its year with the
     * current year. A match from this year gets the one-argument DateTime format, while any other
     * shows only its year.
     */
    private String formatScheduledDt(String scheduledDt) {
        String currentYear = DateTime.getNewDateFormat("yyyy-MM-dd", "yyyy", DateTime.getCurrentDate());
        String event = DateTime.getNewDateFormat("yyyy-MM-dd H:m:s", "yyyy", scheduledDt);
        String result;
        if (currentYear.equalsIgnoreCase(event)) {
            result = DateTime.getNewDateFormat(scheduledDt);
        } else {
            result = event;
        }

        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other context leaves containerActivity null.
        if (context instanceof MatchDetailsActivity) {
            containerActivity = (ISoccerFragment) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the activity once detached.
        containerActivity = null;
    }
}
