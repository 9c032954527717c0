/*
 * Shows three betting markets for a soccer match (full-time result, double chance and over/under
 * 2.5) and keeps their odds current from Lightstreamer updates. On attach the host activity is
 * kept as an ISoccerFragment. onCreate copies translations, market definitions, sportsbook id,
 * country market and team names from it. onCreateView then binds the views, fills the market
 * labels and wires the clicks. Each ItemUpdate passed to notifyAdapterAboutChange writes every odd
 * into its text view or swaps it for a lock icon. Tapping an outcome opens the sportsbook through
 * SBOddsService, preselecting that outcome only while the match has not started.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.odds;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.network.response.matches.Competitor;
import com.velrovel.livescorekings.data.service.SBOddsService;
import com.velrovel.livescorekings.data.service.matchdetails.MatchDetailsService;
import com.velrovel.livescorekings.data.type.SoccerPhaseType;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsActivity;
import com.velrovel.livescorekings.ui.matchdetails.soccer.ISoccerFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OddsFragment extends Fragment {

    /**
     * Maps a market key to its outcome keys. The first three entries, in the map's iteration
     * order, feed the three sections, and each list is read by position.
     */
    private Map<String, List<String>> betMarkets;
    /**
     * Maps a translation key to display text. Outcome texts may hold "[1]" and "[2]" placeholders
     * that are replaced by the home and away names.
     */
    private Map<String, String> translation;

    private Integer sportsBookId;
    private String countryMarket;
    private String homeCompetitor;
    private String awayCompetitor;
    /**
     * Non-null only between onAttach with a MatchDetailsActivity host and onDetach. onCreate and
     * every click read it.
     */
    private ISoccerFragment containerActivity;
    /**
     * Lets notifyAdapterAboutChange switch visibility only on its first call for a given view, not
     * on every update.
     */
    private boolean isLayoutContainerVisible = false;
    /**
     * Reused for each parse of the dynamic over/under key list.
     */
    private Gson gson = new Gson();

    LinearLayout layoutContainer;
    TextView textCurNoOdds;

    LinearLayout fullTimeResultHomeContainer;
    LinearLayout fullTimeResultDrawContainer;
    LinearLayout fullTimeResultAwayContainer;
    TextView textOddsFullTimeResult;
    TextView textOddsFtrHomeComp;
    TextView textOddsFtrHomeCompOdd;
    ImageView iconOddsFtrHomeCompOdd;
    TextView textOddsFtrDrawComp;
    TextView textOddsFtrDrawCompOdd;
    ImageView iconOddsFtrDrawCompOdd;
    TextView textOddsFtrAwayComp;
    TextView textOddsFtrAwayCompOdd;
    ImageView iconOddsFtrAwayCompOdd;

    LinearLayout doubleChanceHomeDrawContainer;
    LinearLayout doubleChanceHomeAwayContainer;
    LinearLayout doubleChanceDrawAwayContainer;
    TextView textOddsDoubleChance;
    TextView textOddsDcHomeComp;
    TextView textOddsDcHomeCompOdd;
    ImageView iconOddsDcHomeCompOdd;
    TextView textOddsDcDrawComp;
    TextView textOddsDcDrawCompOdd;
    ImageView iconOddsDcDrawCompOdd;
    TextView textOddsDcAwayComp;
    TextView textOddsDcAwayCompOdd;
    ImageView iconOddsDcAwayCompOdd;

    LinearLayout oddsOverContainer;
    LinearLayout oddsUnderContainer;
    TextView textOddsOverUnder;
    TextView textOddsOver;
    TextView textOddsOverOdd;
    ImageView iconOddsOverOdd;
    TextView textOddsUnder;
    TextView textOddsUnderOdd;
    ImageView iconOddsUnderOdd;

    /**
     * Field positions in an ItemUpdate, as read by notifyAdapterAboutChange.
     */
    public static class Constants {
        public static final int POS_FTR_HOME_ODD = 1;
        public static final int POS_FTR_DRAW_ODD = 2;
        public static final int POS_FTR_AWAY_ODD = 3;
        private static final int POS_DC_HOME_ODD = 4;
        private static final int POS_DC_DRAW_ODD = 5;
        private static final int POS_DC_AWAY_ODD = 6;
        private static final int POS_OU_HOME_ODD = 7;
        private static final int POS_OU_AWAY_ODD = 8;
        /**
         * Unlike positions 1 to 8, this field is not an odd. It is a JSON array, and the index of
         * each 2.5 over/under key in it names the field that holds that odd.
         */
        private static final int POS_OU_DYNAMIC_ODD = 9;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Fragment lifecycle runs onAttach before onCreate, so containerActivity is already
        // set here for a MatchDetailsActivity host. The competitor map must hold "HOME" and "AWAY"
        // entries, or the name lookups below throw.
        translation = containerActivity.getTranslations();
        betMarkets = containerActivity.getBetMarkets();
        sportsBookId = containerActivity.getSportBookId();
        countryMarket = containerActivity.getCountryMarket();
        Map<String, Competitor> competitors = containerActivity.getMatchHeader().getCompetitors();
        homeCompetitor = competitors.get("HOME").getName();
        awayCompetitor = competitors.get("AWAY").getName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_details_odds_fragment, container, false);
        // A new layout shows the "no odds" text until the next update.
        isLayoutContainerVisible = false;
        // Views must be bound first, because populateView and attachClickListener write to these
        // fields; the labels use data captured in onCreate.
        initializeView(view);
        populateView();
        attachClickListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MatchDetailsActivity) {
            this.containerActivity = (ISoccerFragment)context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.containerActivity = null;
    }

    private void populateView() {
        int index = 0;
        // The section is chosen by entry position. With entries A, B, C, D, A fills full time, B
        // fills double chance, C fills over/under and D is ignored.
        for (Map.Entry<String, List<String>> entry : betMarkets.entrySet()) {
            switch (index++) {
                case 0:
                    populateFullTime(entry.getKey(),entry.getValue());
                    break;
                case 1:
                    populateDC(entry.getKey(),entry.getValue());
                    break;
                case 2:
                    populateOU(entry.getKey(),entry.getValue());
                    break;
            }
        }
    }

    private void initializeView(View view) {

        layoutContainer = (LinearLayout)view.findViewById(R.id.odd_id);
        textCurNoOdds = (TextView)view.findViewById(R.id.text_cur_no_odds);

        fullTimeResultHomeContainer = (LinearLayout)view.findViewById(R.id.full_time_result_home_container);
        fullTimeResultDrawContainer = (LinearLayout)view.findViewById(R.id.full_time_result_draw_container);
        fullTimeResultAwayContainer = (LinearLayout)view.findViewById(R.id.full_time_result_away_container);
        textOddsFullTimeResult = (TextView)view.findViewById(R.id.text_odds_full_time_result);
        textOddsFtrHomeComp = (TextView)view.findViewById(R.id.text_odds_ftr_home_comp);
        textOddsFtrHomeCompOdd = (TextView)view.findViewById(R.id.text_odds_ftr_home_comp_odd);
        iconOddsFtrHomeCompOdd = (ImageView) view.findViewById(R.id.icon_odds_ftr_home_comp_odd);
        textOddsFtrDrawComp = (TextView)view.findViewById(R.id.text_odds_ftr_draw_comp);
        textOddsFtrDrawCompOdd = (TextView)view.findViewById(R.id.text_odds_ftr_draw_comp_odd);
        iconOddsFtrDrawCompOdd = (ImageView) view.findViewById(R.id.icon_odds_ftr_draw_comp_odd);
        textOddsFtrAwayComp = (TextView)view.findViewById(R.id.text_odds_ftr_away_comp);
        textOddsFtrAwayCompOdd = (TextView)view.findViewById(R.id.text_odds_ftr_away_comp_odd);
        iconOddsFtrAwayCompOdd = (ImageView) view.findViewById(R.id.icon_odds_ftr_away_comp_odd);

        doubleChanceHomeDrawContainer = (LinearLayout)view.findViewById(R.id.double_chance_home_draw_container);
        doubleChanceHomeAwayContainer = (LinearLayout)view.findViewById(R.id.double_chance_home_away_container);
        doubleChanceDrawAwayContainer = (LinearLayout)view.findViewById(R.id.double_chance_draw_away_container);
        textOddsDoubleChance = (TextView)view.findViewById(R.id.text_odds_double_chance);
        textOddsDcHomeComp = (TextView)view.findViewById(R.id.text_odds_dc_home_comp);
        textOddsDcHomeCompOdd = (TextView)view.findViewById(R.id.text_odds_dc_home_comp_odd);
        iconOddsDcHomeCompOdd = (ImageView) view.findViewById(R.id.icon_odds_dc_home_comp_odd);
        textOddsDcDrawComp = (TextView)view.findViewById(R.id.text_odds_dc_draw_comp);
        textOddsDcDrawCompOdd = (TextView)view.findViewById(R.id.text_odds_dc_draw_comp_odd);
        iconOddsDcDrawCompOdd = (ImageView) view.findViewById(R.id.icon_odds_dc_draw_comp_odd);
        textOddsDcAwayComp = (TextView)view.findViewById(R.id.text_odds_dc_away_comp);
        textOddsDcAwayCompOdd = (TextView)view.findViewById(R.id.text_odds_dc_away_comp_odd);
        iconOddsDcAwayCompOdd = (ImageView) view.findViewById(R.id.icon_odds_dc_away_comp_odd);

        oddsOverContainer = (LinearLayout)view.findViewById(R.id.odds_over_container);
        oddsUnderContainer = (LinearLayout)view.findViewById(R.id.odds_under_container);
        textOddsOverUnder = (TextView)view.findViewById(R.id.text_odds_over_under);
        textOddsOver = (TextView)view.findViewById(R.id.text_odds_over);
        textOddsOverOdd = (TextView)view.findViewById(R.id.text_odds_over_odd);
        iconOddsOverOdd = (ImageView) view.findViewById(R.id.icon_odds_over_odd);
        textOddsUnder = (TextView)view.findViewById(R.id.text_odds_under);
        textOddsUnderOdd = (TextView)view.findViewById(R.id.text_odds_under_odd);
        iconOddsUnderOdd = (ImageView) view.findViewById(R.id.icon_odds_under_odd);
    }

    /**
     * Sets the section header from the market key, then sets each outcome label by its position in
     * the list. With a first translation "[1] to win" and home name "Lions", the home label reads
     * "Lions to win". Values past the third are ignored. The first and third translations must
     * exist, since replace is called on them.
     */
    private void populateFullTime(String key, List<String> values){
        textOddsFullTimeResult.setText(translation.get(key));
        int index = 0;
        for (String value : values){
            String valueTranslation = translation.get(value);
            switch (index++) {
                case 0:
                    // Only "[1]" is replaced here and only "[2]" in the third case; the draw label
                    // is shown as translated.
                    valueTranslation = valueTranslation.replace("[1]", homeCompetitor);
                    textOddsFtrHomeComp.setText(valueTranslation);
                    break;
                case 1:
                    textOddsFtrDrawComp.setText(valueTranslation);
                    break;
                case 2:
                    valueTranslation = valueTranslation.replace("[2]", awayCompetitor);
                    textOddsFtrAwayComp.setText(valueTranslation);
                    break;
            }
        }
    }

    /**
     * Same positional scheme as populateFullTime. Only the first label swaps just "[1]"; the
     * second and third swap both placeholders, since those combined outcomes can name both teams.
     */
    private void populateDC(String key, List<String> values){
        textOddsDoubleChance.setText(translation.get(key));
        int index = 0;
        for (String value : values){
            String valueTranslation = translation.get(value);
            switch (index++) {
                case 0:
                    valueTranslation = valueTranslation.replace("[1]", homeCompetitor);
                    textOddsDcHomeComp.setText(valueTranslation);
                    break;
                case 1:
                    valueTranslation = valueTranslation.replace("[1]", homeCompetitor);
                    valueTranslation = valueTranslation.replace("[2]", awayCompetitor);
                    textOddsDcDrawComp.setText(valueTranslation);
                    break;
                case 2:
                    valueTranslation = valueTranslation.replace("[1]", homeCompetitor);
                    valueTranslation = valueTranslation.replace("[2]", awayCompetitor);
                    textOddsDcAwayComp.setText(valueTranslation);
                    break;
            }
        }
    }

    /**
     * The line is fixed at 2.5 here, matching the keys searched in getValueForOverUnder and the
     * line sent by launchBrowserIntent. Only the first two outcomes are shown: over first, then
     * under.
     */
    private void populateOU(String key, List<String> values){
        textOddsOverUnder.setText(translation.get(key));
        int index = 0;
        for (String value : values){
            String valueTranslation = translation.get(value) + " (2.5)";
            switch (index++) {
                case 0:
                    textOddsOver.setText(valueTranslation);
                    break;
                case 1:
                    textOddsUnder.setText(valueTranslation);
                    break;
            }
        }
    }

    /**
     * Each outcome row passes a market code and an outcome code. 1X2 uses 1, X and 2; DC uses 1X,
     * 12 and X2; OU uses O and U.
     */
    private void attachClickListener() {
        fullTimeResultHomeContainer.setOnClickListener(view -> launchBrowserIntent("1X2","1"));
        fullTimeResultDrawContainer.setOnClickListener(view -> launchBrowserIntent("1X2","X"));
        fullTimeResultAwayContainer.setOnClickListener(view -> launchBrowserIntent("1X2","2"));
        doubleChanceHomeDrawContainer.setOnClickListener(view -> launchBrowserIntent("DC","1X"));
        doubleChanceHomeAwayContainer.setOnClickListener(view -> launchBrowserIntent("DC","12"));
        doubleChanceDrawAwayContainer.setOnClickListener(view -> launchBrowserIntent("DC","X2"));
        oddsOverContainer.setOnClickListener(view -> launchBrowserIntent("OU","O"));
        oddsUnderContainer.setOnClickListener(view -> launchBrowserIntent("OU","U"));
    }

    /**
     * Builds the sportsbook address for the country market and starts the intent that
     * SBOddsService builds for it. The fragment must still be attached, because containerActivity
     * is read here.
     */
    private void launchBrowserIntent(String market, String position){
        String matchStatus = containerActivity.getMatchHeader().getPhase();
        SBOddsService sbOddsService = new SBOddsService();
        Uri url;

        // The phase is read at tap time, not cached. The same row deep-links to the selection
        // before kickoff and opens the plain market page once play has begun.
        if (SoccerPhaseType.NOT_STARTED.name().equals(matchStatus)){
            String urlParams = "";
            if ("1X2".equals(market) ||
                    "DC".equals(market) )
                urlParams = sbOddsService.getOddSelection(sportsBookId, "S", market, position);

            // Over/under also sends the 2.5 line. A market other than these three would leave
            // urlParams empty.
            if ("OU".equals(market))
                urlParams = sbOddsService.getOddSelection(sportsBookId, "S", market, "2.5", position);

            url = sbOddsService.getOddsMarketURL(countryMarket, urlParams);
        }
        else {
            // Once the match is past NOT_STARTED, no selection is passed, so no outcome is
            // preselected.
            url = sbOddsService.getOddsMarketURL(countryMarket, null);
        }
        startActivity(sbOddsService.getSBLaunchBrowserIntent(url));
    }

    /**
     * Reads fields 1 to numOfValues of one update and routes each to its text and icon pair by the
     * positions in Constants.
     */
    public void notifyAdapterAboutChange(ItemUpdate itemUpdate, int numOfValues) {
        if (!isLayoutContainerVisible) {
            textCurNoOdds.setVisibility(View.GONE);
            layoutContainer.setVisibility(View.VISIBLE);
            isLayoutContainerVisible = true;
        }

        // Lightstreamer field positions start at 1, so the loop does too. With numOfValues 8,
        // positions 1 to 8 are written and the dynamic step never runs. With 9, the over/under
        // views set at positions 7 and 8 are then overwritten by handleDynamicOdds.
        for (int index=1; index<=numOfValues; index++) {
            String value = itemUpdate.getValue(index);
            // The dynamic position carries the list of over/under keys
            if (Constants.POS_OU_DYNAMIC_ODD == index) {
                handleDynamicOdds(itemUpdate, value);
                // This break leaves the for loop, not just the if, so no field after position 9 is
                // read.
                break;
            }

            TextView textView = null;
            ImageView imageView = null;
            switch (index){
                case Constants.POS_FTR_HOME_ODD:
                    textView = textOddsFtrHomeCompOdd;
                    imageView = iconOddsFtrHomeCompOdd;
                    break;
                case Constants.POS_FTR_DRAW_ODD:
                    textView = textOddsFtrDrawCompOdd;
                    imageView = iconOddsFtrDrawCompOdd;
                    break;
                case Constants.POS_FTR_AWAY_ODD:
                    textView = textOddsFtrAwayCompOdd;
                    imageView = iconOddsFtrAwayCompOdd;
                    break;
                case Constants.POS_DC_HOME_ODD:
                    textView = textOddsDcHomeCompOdd;
                    imageView = iconOddsDcHomeCompOdd;
                    break;
                case Constants.POS_DC_DRAW_ODD:
                    textView = textOddsDcDrawCompOdd;
                    imageView = iconOddsDcDrawCompOdd;
                    break;
                case Constants.POS_DC_AWAY_ODD:
                    textView = textOddsDcAwayCompOdd;
                    imageView = iconOddsDcAwayCompOdd;
                    break;
                case Constants.POS_OU_HOME_ODD:
                    textView = textOddsOverOdd;
                    imageView = iconOddsOverOdd;
                    break;
                case Constants.POS_OU_AWAY_ODD:
                    textView = textOddsUnderOdd;
                    imageView = iconOddsUnderOdd;
                    break;
                default:
                    return;
            }
            if (null != textView && null != imageView) {
                setOddTextValue(textView, imageView, value);
            }
        }
    }

    /**
     * Resolves the current over and under odds through the key list in the dynamic field, then
     * writes both views. A null value, or a key missing from the list, passes null on for that
     * view.
     */
    private void handleDynamicOdds(ItemUpdate itemUpdate, String value) {
        String overValue = null;
        String underValue = null;
        if (null != value){
            List<Integer> valueForOverUnder = getValueForOverUnder(value);
            if (valueForOverUnder.get(0)!= -1) {
                overValue = itemUpdate.getValue("_" + valueForOverUnder.get(0));
            }
            if (valueForOverUnder.get(1)!= -1) {
                underValue = itemUpdate.getValue("_" + valueForOverUnder.get(1));
            }
        }
        // Both views are always written, even when a value is null, so an earlier odd does not
        // stay on screen after its key leaves the list.
        setOddTextValue(textOddsOverOdd, iconOddsOverOdd, overValue);
        setOddTextValue(textOddsUnderOdd, iconOddsUnderOdd, underValue);
    }

    /**
     * Returns exactly two entries, the over index first and then the under index. Each is -1 when
     * its 2.5 key is absent from the JSON array.
     */
    public List<Integer> getValueForOverUnder(String rawJson){
        List<Integer> positions = new ArrayList<>();
        // Gson reads a JSON array into a raw List. indexOf compares with equals, so the string
        // elements match the key literals below.
        List oddKeys = gson.fromJson(rawJson, List.class);
        int posOver = oddKeys.indexOf("LIVES_OU@2.5_O");
        int posUnder = oddKeys.indexOf("LIVES_OU@2.5_U");
        positions.add(posOver);
        positions.add(posUnder);
        return positions;
    }

    /**
     * Exactly one of the pair is left visible. When MatchDetailsService.lockOdds accepts the
     * value, the icon replaces the text; otherwise the text shows the value as received.
     */
    private void setOddTextValue(TextView textView, ImageView imageView, String value){
        if (MatchDetailsService.lockOdds(value)) {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
        else {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(value);
        }
    }

}
