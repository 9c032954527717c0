/*
 * Shows a soccer match's event timeline, an optional fun-fact summary and a full-time-result odds
 * strip, and keeps them current from live updates. onCreate copies rows, fun facts, bet markets,
 * translations and the two competitor names from the host attached in onAttach. onCreateView then
 * picks one of three layouts depending on whether event rows or fun facts exist. Each layout wires
 * the odds views, fills their labels from the first bet market, and sets up a non-scrolling
 * RecyclerView over the shared row list. Event updates merge into or append to that list and patch
 * the header score, odds updates rewrite the three price cells, and adapter notifications go
 * through the host's UI-thread runner.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.match;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.network.response.matches.Competitor;
import com.velrovel.livescorekings.data.service.SBOddsService;
import com.velrovel.livescorekings.data.service.matchdetails.MatchDetailsService;
import com.velrovel.livescorekings.data.type.MatchDetailsEvent;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;
import com.velrovel.livescorekings.ui.matchdetails.soccer.ISoccerFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Responsible for handling match events fun facts and odds i.e all the information of the match is exposed here
 */
public class MatchFragment extends Fragment {

    /**
     * Host that supplies the match data and the UI-thread runner; set in onAttach only when the
     * context is a MatchDetailsActivity and cleared in onDetach, so every method that uses it
     * needs the fragment attached.
     */
    private ISoccerFragment containerActivity;

    /**
     * The same list reference is handed to MatchAdapter, so any add or remove here changes what
     * the adapter shows and must be followed by a notify call.
     */
    private List<MatchDetailsRow> matchDetailsRows;

    /**
     * Fun-fact paragraphs, rendered as HTML with two line breaks after each.
     */
    private List<String> matchDetailsFunFact;

    /**
     * Market name to its selection keys; only the first entry in the map's iteration order is ever
     * displayed.
     */
    private Map<String, List<String>> betMarkets;

    /**
     * Assigned only in the summary layout and null otherwise, which is why the event handler
     * checks it before hiding it.
     */
    private LinearLayout summaryContainer;

    /**
     * Paragraphs shown before "show more": with 7 fun facts, 5 are shown at once and 2 are held
     * back for the button.
     */
    private static final int INITIAL_NUM_PARAGRAPH = 5;

    private String countryMarket;

    private String homeCompetitor;

    private String awayCompetitor;

    private Integer sportsBookId;

    private Map<String, String> translation;

    private RecyclerView recyclerViewMatch;

    private MatchAdapter matchAdapter;

    /**
     * Ext ids of goals already counted during penalties, so a repeated update for the same penalty
     * goal adds to the score only once.
     */
    private List<String> penaltyGoalEventIds;

    /**
     * Phase of the latest row that carried one; both the placeholder scan and live event updates
     * advance it, and it keys the placeholder map.
     */
    private SoccerPhaseType currentPhase = null;

    /**
     * Placeholder rows (view type 400) keyed by phase, kept so they can be removed when a real
     * event for that phase arrives; one per phase, a later put replaces the earlier.
     */
    private Map<SoccerPhaseType, MatchDetailsRow> matchNoDetailsStorage = new HashMap<>();

    private LinearLayout oddsFullTimeResultContainer;
    private TextView textOddsFullTimeResult;
    private LinearLayout fullTimeResultHomeContainer;
    private LinearLayout fullTimeResultDrawContainer;
    private LinearLayout fullTimeResultAwayContainer;
    private TextView textOddsFtrHomeComp;
    private TextView textOddsFtrHomeCompOdd;
    private ImageView iconOddsFtrHomeCompOdd;
    private TextView textOddsFtrDrawComp;
    private TextView textOddsFtrDrawCompOdd;
    private ImageView iconOddsFtrDrawCompOdd;
    private TextView textOddsFtrAwayComp;
    private TextView textOddsFtrAwayCompOdd;
    private ImageView iconOddsFtrAwayCompOdd;

    /**
     * Latch so the odds strip is made visible on the first odds update only.
     */
    private boolean isOddsFullTimeResultContainerVisible = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires containerActivity to be set by onAttach before onCreate runs.
        matchDetailsRows = containerActivity.getMatch();
        matchDetailsFunFact = containerActivity.getMatchFunFact();
        betMarkets = containerActivity.getBetMarkets();
        sportsBookId = containerActivity.getSportBookId();
        countryMarket = containerActivity.getCountryMarket();
        translation = containerActivity.getTranslations();
        Map<String, Competitor> competitorsMap = containerActivity.getMatchHeader().getCompetitors();
        // Expects the competitor map to hold both "HOME" and "AWAY" entries.
        this.homeCompetitor = competitorsMap.get("HOME").getName();
        this.awayCompetitor = competitorsMap.get("AWAY").getName();
        penaltyGoalEventIds = new ArrayList<>();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Null or empty rows choose the summary layout when fun facts exist and the empty layout
        // otherwise; rows present choose the full layout.
        if (matchDetailsRows == null || matchDetailsRows.size() == 0) {
            if (matchDetailsFunFact != null && matchDetailsFunFact.size() != 0) {
                return inflateMatchSummary(inflater, container);
            } else {
                return inflateEmptyMatchDetails(inflater, container);
            }
        }

        return inflateMatchDetails(inflater, container);
    }

    /**
     * Same layout and steps as the empty variant, only with the RecyclerView set up before the
     * odds views.
     */
    private View inflateMatchDetails(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View matchDetailsView = inflater.inflate(R.layout.match_details_match_fragment, container, false);
        initializeRV(matchDetailsView);
        handleOddsViewInitialization(matchDetailsView);
        populateOddsView();
        return matchDetailsView;
    }

    private View inflateMatchSummary(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {

        View matchDetailsSummaryView = inflater.inflate(R.layout.match_details_match_summary_fragment, container, false);

        TextView summaryTitleText = matchDetailsSummaryView.findViewById(R.id.text_summary_title);
        summaryTitleText.setText(translation.get("summary"));

        summaryContainer = matchDetailsSummaryView.findViewById(R.id.summary_container);

        TextView tv = matchDetailsSummaryView.findViewById(R.id.text_summary_content);
        StringBuilder initialParaBuilder = new StringBuilder();
        StringBuilder finalParaBuilder = new StringBuilder();
        int count = 0;
        // Splits paragraphs by position: indexes 0 to 4 go to the visible text, the rest to the
        // text revealed by the button.
        for (String para : matchDetailsFunFact) {
            if (count < INITIAL_NUM_PARAGRAPH) {
                initialParaBuilder.append(para);
                initialParaBuilder.append("<br/>");
                initialParaBuilder.append("<br/>");
            } else {
                finalParaBuilder.append(para);
                finalParaBuilder.append("<br/>");
                finalParaBuilder.append("<br/>");
            }
            count += 1;
        }

        tv.setText(Html.fromHtml(initialParaBuilder.toString()));

        RelativeLayout showOrHideTextBtn = matchDetailsSummaryView.findViewById(R.id.show_more_container);
        // One tap hides the button (INVISIBLE, so it still takes space) and appends the held-back
        // paragraphs; with five or fewer paragraphs that appended text is empty.
        showOrHideTextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrHideTextBtn.setVisibility(View.INVISIBLE);
                tv.append(Html.fromHtml(finalParaBuilder.toString()));
            }
        });

        handleOddsViewInitialization(matchDetailsSummaryView);
        populateOddsView();

        // The summary layout must also contain match_details_match_rv, because initializeRV uses
        // the lookup result directly.
        initializeRV(matchDetailsSummaryView);

        return matchDetailsSummaryView;
    }

    private View inflateEmptyMatchDetails(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View matchDetailsView = inflater.inflate(R.layout.match_details_match_fragment, container, false);
        handleOddsViewInitialization(matchDetailsView);
        populateOddsView();
        initializeRV(matchDetailsView);
        return matchDetailsView;
    }

    private void handleMatchAdapter() {
        // The adapter is built over matchDetailsRows itself, not a copy of it.
        this.matchAdapter = new MatchAdapter(getActivity(), matchDetailsRows, this.translation);
        recyclerViewMatch.setAdapter(this.matchAdapter);
    }

    private void handleOddsViewInitialization(View matchDetailsView) {
        oddsFullTimeResultContainer = matchDetailsView.findViewById(R.id.odds_full_time_result);
        textOddsFullTimeResult = matchDetailsView.findViewById(R.id.text_odds_full_time_result);

        fullTimeResultHomeContainer = matchDetailsView.findViewById(R.id.full_time_result_home_container);
        fullTimeResultDrawContainer = matchDetailsView.findViewById(R.id.full_time_result_draw_container);
        fullTimeResultAwayContainer = matchDetailsView.findViewById(R.id.full_time_result_away_container);

        textOddsFtrHomeComp = matchDetailsView.findViewById(R.id.text_odds_ftr_home_comp);
        textOddsFtrHomeCompOdd = matchDetailsView.findViewById(R.id.text_odds_ftr_home_comp_odd);
        iconOddsFtrHomeCompOdd = matchDetailsView.findViewById(R.id.icon_odds_ftr_home_comp_odd);

        textOddsFtrDrawComp = matchDetailsView.findViewById(R.id.text_odds_ftr_draw_comp);
        textOddsFtrDrawCompOdd = matchDetailsView.findViewById(R.id.text_odds_ftr_draw_comp_odd);
        iconOddsFtrDrawCompOdd = matchDetailsView.findViewById(R.id.icon_odds_ftr_draw_comp_odd);

        textOddsFtrAwayComp = matchDetailsView.findViewById(R.id.text_odds_ftr_away_comp);
        textOddsFtrAwayCompOdd = matchDetailsView.findViewById(R.id.text_odds_ftr_away_comp_odd);
        iconOddsFtrAwayCompOdd = matchDetailsView.findViewById(R.id.icon_odds_ftr_away_comp_odd);

        attachClickListener();
    }

    /**
     * Each container passes its own selection code: home "1", draw "X", away "2".
     */
    private void attachClickListener() {
        fullTimeResultHomeContainer.setOnClickListener(view -> {
            launchBrowserIntent("1");
        });
        fullTimeResultDrawContainer.setOnClickListener(view -> {
            launchBrowserIntent("X");
        });
        fullTimeResultAwayContainer.setOnClickListener(view -> {
            launchBrowserIntent("2");
        });
    }

    private void launchBrowserIntent(String selection) {
        final String phase = containerActivity.getMatchHeader().getPhase();
        SBOddsService sbOddsService = new SBOddsService();
        Intent browserIntent;
        // Only before kick-off, when the header phase equals NOT_STARTED's name, is a deeplink
        // built for the tapped selection in the "1X2" market; otherwise the country market page
        // opens with no selection.
        if (SoccerPhaseType.NOT_STARTED.name().equals(phase)) {
            String account = "S";
            String market = "1X2";
            String deeplinkSelection = sbOddsService.getOddSelection(sportsBookId, account, market, selection);
            Uri launchURL = sbOddsService.getOddsMarketURL(countryMarket, deeplinkSelection);
            browserIntent = sbOddsService.getSBLaunchBrowserIntent(launchURL);
            startActivity(browserIntent);
        } else {
            Uri launchURL = sbOddsService.getOddsMarketURL(countryMarket, null);
            browserIntent = sbOddsService.getSBLaunchBrowserIntent(launchURL);
            startActivity(browserIntent);
        }
    }

    private void populateOddsView() {
        // The loop breaks after its first entry, so it shows the first market only; an empty map
        // leaves the labels as inflated.
        for (Map.Entry<String, List<String>> entrySet : betMarkets.entrySet()) {
            populateFullTime(entrySet.getKey(), entrySet.getValue());
            break;
        }
    }

    /**
     * Labels are set by position: the first selection goes to home with "[1]" replaced by the home
     * name, the second to draw, the third to away with "[2]" replaced; any further selections are
     * ignored. For example, "[1] to win" with home "Lions" becomes "Lions to win".
     */
    private void populateFullTime(String marketName, List<String> selections) {
        this.textOddsFullTimeResult.setText(translation.get(marketName));
        int count = 0;
        for (String selection : selections) {
            String temp = translation.get(selection);
            switch (count) {
                case 0:
                    this.textOddsFtrHomeComp.setText(temp.replace("[1]", this.homeCompetitor));
                    break;
                case 1:
                    this.textOddsFtrDrawComp.setText(temp);
                    break;
                case 2:
                    this.textOddsFtrAwayComp.setText(temp.replace("[2]", this.awayCompetitor));
                    break;
            }
            count += 1;
        }
    }

    private void initializeRV(View matchDetailsView) {
        // canScrollVertically returns false, so the list itself never scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerViewMatch = matchDetailsView.findViewById(R.id.match_details_match_rv);
        recyclerViewMatch.setLayoutManager(layoutManager);
        // The adapter must exist before the placeholder scan, and the scan needs the rows in
        // place.
        handleMatchAdapter();
        handleMatchNoDetailsAPI();
    }

    /***
     * Responsible for updating, adding and delete the match details event
     * @param matchDetailsRow
     */
    public void notifyAdapterAboutChange(MatchDetailsRow matchDetailsRow) {

        // update the summary full time visibility
        if (isMatchStarted(matchDetailsRow)) {
            // A MATCH_STATUS event in FIRST_HALF means kick-off, so the summary block is hidden
            // from then on.
            if (summaryContainer != null) {
                containerActivity.runTuskOnUiThread(() -> {
                    summaryContainer.setVisibility(View.GONE);
                });
            }
        }

        if (matchDetailsRow.getPhase() != null) {
            this.currentPhase = matchDetailsRow.getPhase();
        }

        boolean eventFound = false;
        // Set once an extra-time row is passed before the matching row; an incoming extra-time row
        // then gets view type 0.
        boolean once = false;
        int matchDetailsRowIndex = 0;

        // Looks for the row whose ext id equals the incoming one, ignoring case, merges into it
        // and refreshes that position; the index also counts rows without an event, so it equals
        // the adapter position. The incoming row must carry an event.
        for (MatchDetailsRow row : matchDetailsRows) {

            // Rows without an event still hold an adapter position.
            if (row.getEvent() == null) {
                matchDetailsRowIndex += 1;
                continue;
            }

            if (row.getEvent().getExtId().equalsIgnoreCase(matchDetailsRow.getEvent().getExtId())) {
                row.marge(matchDetailsRow);
                eventFound = true;
                notifyAdapter(matchDetailsRowIndex);
                break;
            } else {
                matchDetailsRowIndex += 1;
            }

            // These checks run only for rows passed before a match is found, since a match breaks
            // out of the loop.
            if (row.getPhase() == SoccerPhaseType.EXTRA_TIME) {
                once = true;
            }
            if (matchDetailsRow.getPhase() == SoccerPhaseType.EXTRA_TIME && once) {
                matchDetailsRow.setViewType(0);
            }
            // During penalties the incoming event's time is cleared, but only once some earlier
            // row with an event did not match.
            if (this.currentPhase == SoccerPhaseType.PENALTIES) {
                matchDetailsRow.getEvent().setTime(null);
            }
        }

        // Penalty goals update the header score once per ext id and return early, so they are
        // never appended and never touch placeholders.
        if (matchDetailsRow.getEvent().getName() == MatchDetailsEvent.GOAL && this.currentPhase == SoccerPhaseType.PENALTIES) {
            if (!penaltyGoalEventIds.contains(matchDetailsRow.getEvent().getExtId())) {
                penaltyGoalEventIds.add(matchDetailsRow.getEvent().getExtId());
                updateScoreInHeaderSection(matchDetailsRow);
            }
            return;
        }

        // An unmatched event is appended at the end; if it is a goal, the current header's score
        // is raised.
        if (!eventFound) {
            matchDetailsRows.add(matchDetailsRow);
            updateScoreInHeaderSection(matchDetailsRow);
        }

        // A 200 or 300 row removes the current phase's placeholder and refreshes everything; a 100
        // header row adds a new 400 placeholder after it for its phase.
        if (matchDetailsRow.getViewType() == 200 || matchDetailsRow.getViewType() == 300) {
            matchDetailsRows.remove(matchNoDetailsStorage.get(currentPhase));
            matchNoDetailsStorage.remove(currentPhase);
            notifyAdapter();
        } else if (matchDetailsRow.getViewType() == 100) {
            // If there is no detail for the event
            MatchDetailsRow temp = new MatchDetailsRow();
            temp.setViewType(400);
            matchDetailsRows.add(temp);
            matchNoDetailsStorage.put(currentPhase, temp);
            notifyAdapter();
        }
    }

    /**
     * Applies a live odds update: fields 1, 2 and 3 fill the home, draw and away cells, and a
     * fourth field ends the method at once.
     */
    public void notifyAdapterAboutChange(ItemUpdate matchUpdate, int fieldCount) {

        if (!isOddsFullTimeResultContainerVisible) {
            oddsFullTimeResultContainer.setVisibility(View.VISIBLE);
            textOddsFullTimeResult.setVisibility(View.VISIBLE);
            isOddsFullTimeResultContainerVisible = true;
        }

        for (int i = 1; i <= fieldCount; ++i) {
            String currentValue = matchUpdate.getValue(i);
            // When lockOdds is true for the value, the price is hidden and the lock icon is shown
            // in its place.
            boolean iconVisibility = MatchDetailsService.lockOdds(currentValue);
            TextView textOdds = null;
            ImageView iconOdds = null;
            switch (i) {
                case 1:
                    textOdds = this.textOddsFtrHomeCompOdd;
                    iconOdds = this.iconOddsFtrHomeCompOdd;
                    break;
                case 2:
                    textOdds = this.textOddsFtrDrawCompOdd;
                    iconOdds = this.iconOddsFtrDrawCompOdd;
                    break;
                case 3:
                    textOdds = this.textOddsFtrAwayCompOdd;
                    iconOdds = this.iconOddsFtrAwayCompOdd;
                    break;
                default:
                    return;
            }
            if (iconVisibility) {
                textOdds.setVisibility(View.GONE);
                iconOdds.setVisibility(View.VISIBLE);
            } else {
                iconOdds.setVisibility(View.GONE);
                textOdds.setVisibility(View.VISIBLE);
                textOdds.setText(currentValue);
            }
        }
    }

    private boolean isMatchStarted(MatchDetailsRow matchDetailsRow) {
        return matchDetailsRow.getEvent().getName() == MatchDetailsEvent.MATCH_STATUS && matchDetailsRow.getPhase() == SoccerPhaseType.FIRST_HALF;
    }

    /**
     * For a goal, walks back from the end to the nearest header row (view type 100), the latest
     * period, and adds the goal there. With rows [header first half, goal, header second half], a
     * new goal raises the second-half header.
     */
    private void updateScoreInHeaderSection(MatchDetailsRow matchDetailsRow) {
        MatchDetailsEvent matchDetailsEvent = matchDetailsRow.getEvent().getName();

        if (matchDetailsEvent == MatchDetailsEvent.GOAL) {
            // Handling the Score section
            for (int index = matchDetailsRows.size() - 1; index >= 0; index--) {
                MatchDetailsRow row = matchDetailsRows.get(index);
                if (row.getViewType() == 100) {
                    // Header Section
                    this.calculateScoreByPeriod(matchDetailsRow, row);
                    notifyAdapter(index);
                    break;
                }
            }
        }

    }

    private void calculateScoreByPeriod(MatchDetailsRow scoreUpdate, MatchDetailsRow headerRow) {
        // A null score counts as 0. For example, home "1", away null and an away goal give home
        // "1", away "1".
        int homeScore = (headerRow.getScore().getHomeScore() == null) ? 0 : Integer.parseInt(headerRow.getScore().getHomeScore());
        int awayScore = (headerRow.getScore().getAwayScore() == null) ? 0 : Integer.parseInt(headerRow.getScore().getAwayScore());

        // Any team value other than "HOME" counts as an away goal.
        if (scoreUpdate.getTeam().equals("HOME")) {
            homeScore += 1;
        } else {
            awayScore += 1;
        }

        headerRow.getScore().setHomeScore(String.valueOf(homeScore));
        headerRow.getScore().setAwayScore(String.valueOf(awayScore));

    }


    /**
     * Rebuilds the placeholder map from the initial rows so that live updates can remove
     * placeholders that came with the first data; it leaves currentPhase at the last phase found
     * in the list.
     */
    private void handleMatchNoDetailsAPI() {

        containerActivity.runTuskOnUiThread(() -> {
            // Walks rows in order, carrying the last non-null phase forward, so each placeholder
            // row (view type 400) is stored under the phase of the nearest earlier row that has
            // one. This runs on the UI thread, where live updates change the rows too.
            for (MatchDetailsRow matchDetailsRow : matchDetailsRows) {
                if (matchDetailsRow.getPhase() != null) {
                    this.currentPhase = matchDetailsRow.getPhase();
                }
                if (matchDetailsRow.getViewType() == 400) {
                    matchNoDetailsStorage.put(this.currentPhase, matchDetailsRow);
                }
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other context leaves containerActivity null, and onCreate then fails.
        if (context instanceof MatchDetailsActivity) {
            containerActivity = (ISoccerFragment) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        containerActivity = null;
    }

    /***
     * Responsible for updating the match adapter which is further re-drawing the match section when an event occurs
     * @param index
     */
    private void notifyAdapter(Integer index) {
        containerActivity.runTuskOnUiThread(() -> {
            matchAdapter.notifyItemChanged(index);
        });
    }

    /**
     * Full redraw, used after rows are added or removed.
     */
    private void notifyAdapter() {
        containerActivity.runTuskOnUiThread(() -> {
            matchAdapter.notifyDataSetChanged();
        });
    }

}
