/*
 * Lists a soccer match's timeline rows: period headers with a running score, home and away events,
 * and placeholders. Each MatchDetailsRow reports its own view type, and getItemViewType passes it
 * on. onCreateViewHolder picks the holder and layout for that type, and onBindViewHolder hands the
 * row to that holder's bind. Header titles are looked up in the translation map given to the
 * constructor.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.match;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.type.MatchDetailsEvent;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.BaseViewHolder;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MatchAdapter extends RecyclerView.Adapter<BaseViewHolder<MatchDetailsRow>> {

    private LayoutInflater mLayoutInflater;

    private List<MatchDetailsRow> matchDetailsRows;
    private Map<String, String> translation;

    /**
     * The inflater is built once from the given context and reused for every row, rather than
     * taken from the parent.
     */
    MatchAdapter(Context context, List<MatchDetailsRow> matchDetailsRows, Map<String, String> translation) {
        this.matchDetailsRows = matchDetailsRows;
        this.translation = translation;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the row's own type, so each row is inflated with the layout matched for that
        // type in onCreateViewHolder.
        return matchDetailsRows.get(position).getViewType();
    }

    @Override
    @NonNull
    public BaseViewHolder<MatchDetailsRow> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 100: period header, 200: home event, 300: away event, 400: no details
        switch (viewType) {
            case 100:
                return new ViewHolderHeader(mLayoutInflater.inflate(R.layout.match_details_match_period_header, parent, false));
            case 200:
                // Home and away events share ViewHolderSide and differ only in the inflated
                // layout.
                return new ViewHolderSide(mLayoutInflater.inflate(R.layout.match_details_match_home_event, parent, false));
            case 300:
                return new ViewHolderSide(mLayoutInflater.inflate(R.layout.match_details_match_away_event, parent, false));
            case 400:
                return new DefaultHolderHeader(mLayoutInflater.inflate(R.layout.match_details_match_no_details, parent, false));
            default:
                // Any other type inflates the empty item layout with a DefaultHolderHeader, whose
                // bind does nothing.
                return new DefaultHolderHeader(mLayoutInflater.inflate(R.layout.empty_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MatchDetailsRow> holder, int position) {
        MatchDetailsRow row = matchDetailsRows.get(position);
        // Binding is handed entirely to the holder type chosen for this row's view type.
        holder.bind(row, position);
    }

    @Override
    public int getItemCount() {
        return matchDetailsRows.size();
    }

    private String getLocalisedValue(String key) {
        // Keys are prefixed before the lookup, so "abc" becomes "md_abc"; a missing key yields
        // null, and the text view ends up empty.
        final String localisedKey = "md_" + key;
        return translation.get(localisedKey);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolderSide extends BaseViewHolder<MatchDetailsRow> {

        @BindView(R.id.text_match_event_time) TextView textMatchEventTime;
        @BindView(R.id.text_match_player_1) TextView textMatchPlayer1;
        @BindView(R.id.text_match_player_2) TextView textMatchPlayer2;
        @BindView(R.id.image_match_event_shortcut) ImageView imageMatchEventShortcut;

        private ViewHolderSide(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(MatchDetailsRow row, int position) {
            // A row without an event leaves all four views as they were.
            if (row.getEvent() == null) {
                return;
            }
            int image;
            switch (row.getEvent().getName()) {
                case YELLOW_CARD:
                    image = R.drawable.table_match__event_ycard;
                    break;
                case RED_CARD:
                    image = R.drawable.table_match__event_rcard;
                    break;
                case SUBSTITUTION:
                    image = R.drawable.table_match__event_switch;
                    break;
                case PENALTY_SHOOTOUT_EVENT_DEEP_COVERAGE:
                    // A penalty counts as scored only when its status equals "scored", ignoring
                    // case; any other status, null included, shows the miss icon.
                    image = "scored".equalsIgnoreCase(row.getEvent().getPenaltyStatus())
                            ? R.drawable.table_match__event_goal
                            : R.drawable.table_match__event_goal_miss;
                    break;
                case GOAL:
                    image = R.drawable.table_match__event_goal;
                    break;
                default:
                    image = 0;
            }

            // Zero marks an event type with no icon, so the image is hidden.
            if (image == 0) {
                imageMatchEventShortcut.setVisibility(View.GONE);
            } else {
                imageMatchEventShortcut.setVisibility(View.VISIBLE);
                imageMatchEventShortcut.setImageResource(image);
            }

            String time = row.getEvent().getTime();
            if (time == null) {
                textMatchEventTime.setVisibility(View.GONE);
            } else {
                textMatchEventTime.setVisibility(View.VISIBLE);
                // An apostrophe is appended only if the time lacks one: "45" becomes "45'", while
                // "90+2'" stays as it is.
                time = time.contains("'") ? time : time + "'";
                textMatchEventTime.setText(time);
            }

            // When a non-goal event has two players, the first goes in parentheses in its own view
            // and the second in the other, giving "(A)" and "B". Otherwise the first view is
            // cleared and the second shows player one, so a goal never shows a second player.
            if (row.getEvent().getPlayer1() != null && row.getEvent().getPlayer2() != null && row.getEvent().getName() != MatchDetailsEvent.GOAL) {
                String matchPlayer1 = "(" + row.getEvent().getPlayer1() + ")";
                textMatchPlayer1.setText(matchPlayer1);
                textMatchPlayer2.setText(row.getEvent().getPlayer2());
            } else {
                textMatchPlayer1.setText(null);
                textMatchPlayer2.setText(row.getEvent().getPlayer1());
            }
        }
    }

    public class ViewHolderHeader extends BaseViewHolder<MatchDetailsRow> {

        @BindView(R.id.text_match_phase) TextView textMatchPhase;
        @BindView(R.id.text_match_result) TextView textMatchResult;

        private ViewHolderHeader(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(MatchDetailsRow row, int position) {
            // The phase's enum name is lower-cased with a fixed English locale, so the translation
            // key does not change with the device language.
            String phaseTitle = row.getPhase().name().toLowerCase(Locale.ENGLISH);
            textMatchPhase.setText(getLocalisedValue(phaseTitle));
            // A missing side's score prints as 0, so home 2 and away null give "2-0".
            String result = (row.getScore().getHomeScore() == null ? "0" : row.getScore().getHomeScore()) + "-" + (row.getScore().getAwayScore() == null ? "0" : row.getScore().getAwayScore());
            textMatchResult.setText(result);
        }
    }

    public class DefaultHolderHeader extends BaseViewHolder<MatchDetailsRow> {

        private DefaultHolderHeader(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(MatchDetailsRow obj, int position) {
        }
    }
}
