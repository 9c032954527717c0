/*
 * Shows one bonus round: a date picker for round days, a list of match rows with the user's
 * predicted scores, and buttons and messages that depend on the round status and on whether a
 * ticket exists. onCreateView reads the day map and the round page from the arguments, builds the
 * adapter, wires the buttons, then sets visibility through performOperationsBasedOnRoundStatus.
 * The page object is shared state: the buttons, the live-update callback and the status logic all
 * read or change it, and a new page from the host replaces it and runs the setup again. Streamed
 * ItemUpdates change single rows and refresh only that item.
 */
package com.velrovel.livescorekings.ui.bonus;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lightstreamer.client.ItemUpdate;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.domain.MatchRow;
import com.velrovel.livescorekings.data.domain.live.MyGamesToggle;
import com.velrovel.livescorekings.data.domain.network.response.bonus.BonusPredictionResponse;
import com.velrovel.livescorekings.data.livedata.handler.soccer.MatchBasicSoccer;
import com.velrovel.livescorekings.data.livedata.handler.soccer.MatchTimeSoccer;
import com.velrovel.livescorekings.data.livedata.topicparser.MatchParser;
import com.velrovel.livescorekings.data.type.SportStatusType;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.competitions.matchesfragment.IMatchesChange;
import com.velrovel.livescorekings.ui.components.DatePicker;
import com.velrovel.livescorekings.utils.BonusUtils;
import com.velrovel.livescorekings.utils.IConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BonusListFragment extends Fragment implements IMatchesChange {

    @BindView(R.id.round_status_message)
    TextView roundStatusMessage;
    @BindView(R.id.ll_button_holder)
    DatePicker datePicker;
    @BindView(R.id.lucky_dip)
    Button luckyDipButton;
    @BindView(R.id.edit_predictions)
    Button editPredButton;
    @BindView(R.id.submit_predictions)
    Button submitPredButton;
    @BindView(R.id.no_active_rounds)
    TextView noActiveRounds;
    @BindView(R.id.bonus_main_message)
    TextView bonusMainMessage;
    @BindView(R.id.bonus_secondary_message)
    TextView bonusSecondaryMessage;
    @BindView(R.id.prediction_submitted_msg)
    TextView predictionSubmittedMsg;
    @BindView(R.id.bonus_rows_container)
    RecyclerView recyclerView;
    @BindView(R.id.date_picker_frame)
    FrameLayout datePickerFrame;
    @BindView(R.id.bonus_main_msg_container)
    LinearLayout bonusMainMsgContainer;
    @BindView(R.id.prediction_submitted_container)
    RelativeLayout predictionSubmittedContainer;
    @BindView(R.id.bonus_context_scroller)
    NestedScrollView bonusContextScroller;
    @BindView(R.id.img_prediction_submitted_msg)
    ImageView imgPredictionSubmittedMsg;

    private BonusAdapter bonusAdapter;
    private BonusRoundPage page;
    private CompetitionsActivity containerActivity;
    /**
     * Stays -1 until a date index is known; handleDays takes the argument's index only while it is
     * -1, so a later choice made in the picker survives the view being rebuilt.
     */
    private int datePickerSelectedIndex = -1;
    /**
     * Localized strings keyed by names such as edit_predictions and correct_results; each get here
     * assumes the key is present, since the values are used directly and the correct_results value
     * is dereferenced.
     */
    private Map<String, String> translations;

    public static BonusListFragment newInstance(Bundle bundle) {
        BonusListFragment bonusListFragment = new BonusListFragment();
        bonusListFragment.setArguments(bundle);
        return bonusListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translations = (Map<String, String>) getArguments().getSerializable("TRANSLATIONS");
        // Relies on onAttach having run first, which the fragment lifecycle ensures, so
        // containerActivity is set when the host is a CompetitionsActivity.
        this.containerActivity.setHeaderTitle("bonus", null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bonus_fragment, container, false);
        ButterKnife.bind(this, view);

        // the enclosing NestedScrollView does the scrolling
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // handleBonusAdapter must run before addListeners and setUpElements, because both read
        // page, which it assigns.
        handleDays();
        handleBonusAdapter();
        addListeners();
        setUpElements();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a CompetitionsActivity host is kept and told about this fragment; any other context
        // leaves containerActivity null.
        if (context instanceof CompetitionsActivity) {
            this.containerActivity = (CompetitionsActivity)context;
            this.containerActivity.attachFragment(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.containerActivity.detachFragment(this);
        this.containerActivity = null;
    }

    private void addListeners() {
        // Lucky dip fills predictions for the current rows through BonusUtils, redraws the list
        // and shows the submit button, leaving the lucky dip button itself visible.
        luckyDipButton.setOnClickListener((view) -> {
            BonusUtils.setLuckyDipPredictions(page.getRows());
            bonusAdapter.notifyDataSetChanged();
            submitPredButton.setVisibility(View.VISIBLE);
        });

        editPredButton.setOnClickListener((View view) -> {
            // Switching the view type to the edited one before notifyDataSetChanged lets the
            // redraw show the rows in edit mode.
            setEditable(true);

            submitPredButton.setVisibility(View.VISIBLE);
            editPredButton.setVisibility(View.GONE);
            bonusAdapter.notifyDataSetChanged();
        });

        submitPredButton.setOnClickListener((view) -> containerActivity.submitPredictions(page));
    }

    private void handleDays() {
        datePickerFrame.setVisibility(View.VISIBLE);

        HashMap<String, Boolean> bDays = null;

        if(getArguments() != null) {
            bDays = (HashMap<String, Boolean>) getArguments().getSerializable("BDays");

            // getInt falls back to 0 when BDPSelectedItem is absent.
            if (datePickerSelectedIndex == -1) {
                datePickerSelectedIndex = getArguments().getInt("BDPSelectedItem");
            }
        }

        // Without a day map the frame stays visible but the picker gets neither dates nor a change
        // listener.
        if (bDays == null) return;

        datePicker.setDates(bDays, this.datePickerSelectedIndex);

        // A picked date is reported to the activity, and its index is stored so a later setDates
        // call keeps it selected.
        datePicker.setOnDateChangeListener((date, index) -> {
            this.datePickerSelectedIndex = index;
            containerActivity.onBonusDateChange(date);
        });
    }

    private void handleBonusAdapter() {
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            // page keeps its previous value if the bundle holds no round; setUpElements reads it
            // straight afterwards, so the argument must be present on first creation.
            if(arguments.getParcelable("BONUS_ROUND_BUNDLE") != null){
                page = arguments.getParcelable("BONUS_ROUND_BUNDLE");
            }
        }
        bonusAdapter = new BonusAdapter(getActivity(), page);
        recyclerView.setAdapter(bonusAdapter);
    }

    private void setUpElements() {
        // The notice shows only for a day without round matches.
        noActiveRounds.setVisibility(page.getRows().size() != 0 ? View.GONE : View.VISIBLE);
        editPredButton.setText(translations.get("edit_predictions"));
        submitPredButton.setText(translations.get("submit_predictions"));
        luckyDipButton.setText(translations.get("lucky_dip"));

        performOperationsBasedOnRoundStatus();
    }

    private void performOperationsBasedOnRoundStatus() {
        // Every status-dependent view is hidden first, so calling this again for a new page starts
        // from a blank state and only the branches below turn views back on.
        predictionSubmittedContainer.setVisibility(View.GONE);
        imgPredictionSubmittedMsg.setVisibility(View.GONE);
        predictionSubmittedMsg.setVisibility(View.GONE);

        bonusMainMsgContainer.setVisibility(View.GONE);
        roundStatusMessage.setVisibility(View.GONE);
        bonusMainMessage.setVisibility(View.GONE);
        bonusSecondaryMessage.setVisibility(View.GONE);

        editPredButton.setVisibility(View.GONE);
        submitPredButton.setVisibility(View.GONE);
        luckyDipButton.setVisibility(View.GONE);

        // An ACTIVE round with a ticket id already has predictions, so only Edit shows, with the
        // follow message; without a ticket the user gets Submit and Lucky dip.
        if (BonusRoundStatus.ACTIVE.name().equals(page.getRoundStatus())) {

            if (page.getTicketId() != null) {
                editPredButton.setVisibility(View.VISIBLE);
                setViewText(predictionSubmittedContainer, predictionSubmittedMsg, translations.get("follow_your_predictions"));
            } else {
                submitPredButton.setVisibility(View.VISIBLE);
                luckyDipButton.setVisibility(View.VISIBLE);
            }
        }

        // For a ticketed round past ACTIVE, the count of exact hits is shown in bold: for example
        // a count of 3 turns a template containing {correct_score} into one containing <b>3</b>,
        // rendered through Html.fromHtml.
        if (page.getTicketId() != null && (BonusRoundStatus.CLOSED.name().equals(page.getRoundStatus())
                || BonusRoundStatus.SETTLED.name().equals(page.getRoundStatus()) || BonusRoundStatus.PAYOUT.name().equals(page.getRoundStatus())
                || BonusRoundStatus.FINISHED.name().equals(page.getRoundStatus()))) {

            int correctScore = checkForCorrectScore();
            String correctResults = translations.get("correct_results").replace("{correct_score}", "<b>" +
                    String.valueOf(correctScore) + "</b>");
            setViewHTMLText(bonusMainMsgContainer, bonusMainMessage, correctResults);

            // The claim-prize line is added for SETTLED, PAYOUT and FINISHED, but not for CLOSED.
            if (!BonusRoundStatus.CLOSED.name().equals(page.getRoundStatus())) {
                setViewText(bonusMainMsgContainer, bonusSecondaryMessage, translations.get("check_your_email_to_claim_prize"));
            }
        }

        setRoundStatusMessage();
    }

    private void setRoundStatusMessage() {
        // CLOSED gets the in-progress text and the three later states get the completed text; both
        // go into roundStatusMessage, and its container bonusMainMsgContainer is made visible.
        if (BonusRoundStatus.CLOSED.name().equals(page.getRoundStatus())) {
            String roundInProgressMessage = translations.get("round_in_progress");
            setViewHTMLText(bonusMainMsgContainer, roundStatusMessage, roundInProgressMessage);
        }

        if (BonusRoundStatus.SETTLED.name().equals(page.getRoundStatus()) || BonusRoundStatus.PAYOUT.name().equals(page.getRoundStatus())
                || BonusRoundStatus.FINISHED.name().equals(page.getRoundStatus())) {
            String roundCompletedMessage = translations.get("round_complite");
            setViewHTMLText(bonusMainMsgContainer, roundStatusMessage, roundCompletedMessage);
        }
    }

    /**
     * Counts ended rows whose predicted home and away goals equal the parsed scores, e.g. a 2-1
     * prediction matches scores "2" and "1", and flags each such row as a winner. Scores of ended
     * rows must parse as integers, or Integer.parseInt throws NumberFormatException.
     */
    private int checkForCorrectScore() {
        int correctScore=0;
        for (BonusRow row : page.getRows()) {
            if (SportStatusType.ENDED == row.getStatus()) {
                if (row.getPredictedScore1() == Integer.parseInt(row.getHomeScore()) &&
                        row.getPredictedScore2() == Integer.parseInt(row.getAwayScore())) {
                    correctScore++;
                    row.setWinner(true);
                }
            }
        }
        return correctScore;
    }

    private void setViewText(ViewGroup viewGroup, TextView view, String text) {
        // Showing the container as well as the text view matters because
        // performOperationsBasedOnRoundStatus hides both first.
        if (viewGroup.getVisibility() != View.VISIBLE) viewGroup.setVisibility(View.VISIBLE);
        if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
        view.setText(text);
    }

    /**
     * Same as setViewText, but the text goes through Html.fromHtml so tags such as <b> render.
     */
    private void setViewHTMLText(ViewGroup viewGroup, TextView view, String text) {
        if (viewGroup.getVisibility() != View.VISIBLE) viewGroup.setVisibility(View.VISIBLE);
        if (view.getVisibility() != View.VISIBLE) view.setVisibility(View.VISIBLE);
        view.setText(Html.fromHtml(text));
    }

    @Override
    public void notifyAdapterAboutChange(ItemUpdate itemUpdate, Integer matchPositionFromSubscribedList) {
        // The item name is split on underscores to get the item type, and the row is taken by
        // position from page's rows, so the position must index that list.
        String data = itemUpdate.getValue("data");
        MatchParser parser = new MatchParser();
        MatchParser.ExplodedItems items = parser.explodeTopic(itemUpdate.getItemName(), "_");
        BonusRow row = page.getRows().get(matchPositionFromSubscribedList);

        Boolean proceed = true;
        // For matchTime items, MatchTimeSoccer's newTimeReceived decides whether a refresh is
        // needed; every other item goes to MatchBasicSoccer and always triggers one.
        if (items.getItemType().equalsIgnoreCase("matchTime")) {
            proceed = new MatchTimeSoccer(row, data).newTimeReceived();
        } else {
            MatchBasicSoccer matchBasicSoccer = new MatchBasicSoccer(row, data);
            matchBasicSoccer.handle();
        }

        if (proceed) {
            notifyAdapter(matchPositionFromSubscribedList);
        }
    }

    @Override
    public ArrayList<MatchRow> myGamesListChange(boolean addNotRemove, MatchRow matchRow, Map<Integer, MyGamesToggle> items) {
        return null;
    }

    @Override
    public <T> void notifyAdapterAboutChange(List<T> list, Map<String, Boolean> days) {
        // The picker's day map is replaced while the stored index is kept.
        datePicker.setDates(days, this.datePickerSelectedIndex);

        // Only the first element is used and must be a BonusRoundPage; setUpElements then resets
        // buttons and messages for it before the adapter gets the new page.
        page = (BonusRoundPage) list.get(0);
        setUpElements();
        bonusAdapter.setPage(page);
        bonusAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSubmittedPrediction(BonusPredictionResponse response) {
        // Scrolling to the top brings the submission message into view.
        bonusContextScroller.scrollTo(0,0);
        luckyDipButton.setVisibility(View.GONE);
        // Status 1 locks the rows back to view mode, swaps Submit for Edit and shows the submitted
        // icon and message; any other status shows the response's error message instead.
        if (response.getStatus() == 1) {
            setEditable(false);
            bonusAdapter.notifyDataSetChanged();

            bonusMainMsgContainer.setVisibility(View.GONE);
            submitPredButton.setVisibility(View.GONE);
            editPredButton.setVisibility(View.VISIBLE);

            imgPredictionSubmittedMsg.setVisibility(View.VISIBLE);
            setViewText(predictionSubmittedContainer, predictionSubmittedMsg, translations.get("predictions_submitted"));
        } else {
            String generalMessage = response.getError().getMessage();
            setViewText(bonusMainMsgContainer,bonusMainMessage, generalMessage);
            predictionSubmittedContainer.setVisibility(View.GONE);

            // If the error code is the round-over one, the rows are also locked and Submit is
            // removed, so neither Submit nor Lucky dip remains.
            if(response.getError().getCode() == IConstants.ERR_CODE_BONUS_ROUND_OVER) {
                setEditable(false);
                bonusAdapter.notifyDataSetChanged();
                submitPredButton.setVisibility(View.GONE);
            }
        }
    }

    private void setEditable(boolean isEdit) {
        // The page carries the mode; callers follow this with notifyDataSetChanged so the rows are
        // redrawn in it.
        page.setViewType(isEdit ? BonusRoundPage.BONUS_EDITED_VIEW_TYPE : BonusRoundPage.BONUS_VIEW_TYPE);
    }

    private void notifyAdapter(int newItemPosition) {
        // The single-item refresh is handed to the activity's runTuskOnUiThread rather than called
        // on the adapter directly.
        containerActivity.runTuskOnUiThread(() -> bonusAdapter.notifyItemChanged(newItemPosition));
    }
}
