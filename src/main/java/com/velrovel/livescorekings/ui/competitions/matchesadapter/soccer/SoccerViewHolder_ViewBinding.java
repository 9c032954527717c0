/*
 * Looks up each view that SoccerViewHolder declares with @BindView in the row view, assigns it to
 * the holder's field, and clears those fields again on unbind. The list-row holder binding in this
 * package extends this class. Its constructor lets this one fill the shared fields before adding
 * its own, and its unbind calls this one after clearing its own fields.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class SoccerViewHolder_ViewBinding implements Unbinder {
    private SoccerViewHolder target;

    @UiThread
    public SoccerViewHolder_ViewBinding(SoccerViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is absent from source or the view is not of the given class. A layout lacking any of
        // these nineteen views therefore fails when the holder is built, not later at bind time.
        target.matchCompContainer = Utils.findRequiredViewAsType(source, R.id.match_competitors_container, "field 'matchCompContainer'", LinearLayout.class);
        target.matchScoreContainer = Utils.findRequiredViewAsType(source, R.id.match_score_container, "field 'matchScoreContainer'", LinearLayout.class);
        target.categoryName = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'categoryName'", TextView.class);
        target.competitionName = Utils.findRequiredViewAsType(source, R.id.text_competition_name, "field 'competitionName'", TextView.class);
        target.homeCompetitor = Utils.findRequiredViewAsType(source, R.id.home_competitor, "field 'homeCompetitor'", TextView.class);
        target.awayCompetitor = Utils.findRequiredViewAsType(source, R.id.away_competitor, "field 'awayCompetitor'", TextView.class);
        target.homeScore = Utils.findRequiredViewAsType(source, R.id.home_score, "field 'homeScore'", TextView.class);
        target.awayScore = Utils.findRequiredViewAsType(source, R.id.away_score, "field 'awayScore'", TextView.class);
        target.timeLabel = Utils.findRequiredViewAsType(source, R.id.time_status, "field 'timeLabel'", TextView.class);
        target.dataForBlink = Utils.findRequiredViewAsType(source, R.id.data_for_blink, "field 'dataForBlink'", TextView.class);
        // The eight red card views are stored one by one here; SoccerViewHolder groups them into
        // its arrays only after this constructor has returned.
        target.homeRedCard1 = Utils.findRequiredViewAsType(source, R.id.home_red_card_1, "field 'homeRedCard1'", ImageView.class);
        target.homeRedCard2 = Utils.findRequiredViewAsType(source, R.id.home_red_card_2, "field 'homeRedCard2'", ImageView.class);
        target.homeRedCard3 = Utils.findRequiredViewAsType(source, R.id.home_red_card_3, "field 'homeRedCard3'", ImageView.class);
        target.homeRedCard4 = Utils.findRequiredViewAsType(source, R.id.home_red_card_4, "field 'homeRedCard4'", ImageView.class);
        target.awayRedCard1 = Utils.findRequiredViewAsType(source, R.id.away_red_card_1, "field 'awayRedCard1'", ImageView.class);
        target.awayRedCard2 = Utils.findRequiredViewAsType(source, R.id.away_red_card_2, "field 'awayRedCard2'", ImageView.class);
        target.awayRedCard3 = Utils.findRequiredViewAsType(source, R.id.away_red_card_3, "field 'awayRedCard3'", ImageView.class);
        target.awayRedCard4 = Utils.findRequiredViewAsType(source, R.id.away_red_card_4, "field 'awayRedCard4'", ImageView.class);
        target.imageViewStar = Utils.findRequiredViewAsType(source, R.id.favorite_star_off, "field 'imageViewStar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SoccerViewHolder target = this.target;
        // Clearing target first makes a second call throw here rather than clear an already
        // released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the row's views. mContext,
        // blinkAnimation and the red card arrays are not touched here.
        target.matchCompContainer = null;
        target.matchScoreContainer = null;
        target.categoryName = null;
        target.competitionName = null;
        target.homeCompetitor = null;
        target.awayCompetitor = null;
        target.homeScore = null;
        target.awayScore = null;
        target.timeLabel = null;
        target.dataForBlink = null;
        target.homeRedCard1 = null;
        target.homeRedCard2 = null;
        target.homeRedCard3 = null;
        target.homeRedCard4 = null;
        target.awayRedCard1 = null;
        target.awayRedCard2 = null;
        target.awayRedCard3 = null;
        target.awayRedCard4 = null;
        target.imageViewStar = null;
    }
}
