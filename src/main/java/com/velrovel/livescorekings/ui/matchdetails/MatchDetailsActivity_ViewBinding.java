/*
 * Looks up the views of the match details layout under a root view and stores them in fields of a
 * MatchDetailsActivity, then clears those fields again on unbind. The base class binds its own
 * part before this class does and unbinds it after, and the target reference here marks whether
 * the bindings are still live.
 */
package com.velrovel.livescorekings.ui.matchdetails;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrovel.livescorekings.BaseActivity_ViewBinding;
import com.velrovel.livescorekings.R;

public class MatchDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound. unbind sets it to null, which makes a second unbind fail.
     */
    private MatchDetailsActivity target;

    @UiThread
    public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target) {
        // Uses the activity window's decor view as the root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MatchDetailsActivity_ViewBinding(MatchDetailsActivity target, View source) {
        // The base binding runs first, on the same target and root.
        super(target, source);

        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws IllegalStateException when the id is
        // missing under source or the view is not of the given class. The quoted text names the
        // field in that message.
        target.headerSubTitle = Utils.findRequiredViewAsType(source, R.id.header_sub_title, "field 'headerSubTitle'", TextView.class);
        // The pager is looked up as WrapContentViewPager, so the layout must use that class for
        // view_pager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", WrapContentViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.view_pager_tabs, "field 'tabLayout'", TabLayout.class);
        target.textHomeCompetitor = Utils.findRequiredViewAsType(source, R.id.text_home_competitor, "field 'textHomeCompetitor'", TextView.class);
        target.textAwayCompetitor = Utils.findRequiredViewAsType(source, R.id.text_away_competitor, "field 'textAwayCompetitor'", TextView.class);
        target.textHomeCompetitorScore = Utils.findRequiredViewAsType(source, R.id.text_home_competitor_score, "field 'textHomeCompetitorScore'", TextView.class);
        target.textAwayCompetitorScore = Utils.findRequiredViewAsType(source, R.id.text_away_competitor_score, "field 'textAwayCompetitorScore'", TextView.class);
        target.textHomeAwayScoreDelimiter = Utils.findRequiredViewAsType(source, R.id.text_home_away_score_delimiter, "field 'textHomeAwayScoreDelimiter'", TextView.class);
        target.textMatchStatus = Utils.findRequiredViewAsType(source, R.id.text_match_status, "field 'textMatchStatus'", TextView.class);
        target.textMatchPenal = Utils.findRequiredViewAsType(source, R.id.text_match_penal, "field 'textMatchPenal'", TextView.class);
        target.textPreviousRoundResult = Utils.findRequiredViewAsType(source, R.id.text_previous_round_result, "field 'textPreviousRoundResult'", TextView.class);
        target.imgFavoriteStarOff = Utils.findRequiredViewAsType(source, R.id.img_favorite_star_off, "field 'imgFavoriteStarOff'", ImageView.class);
        target.imgMarketLogo = Utils.findRequiredViewAsType(source, R.id.img_market_logo, "field 'imgMarketLogo'", ImageView.class);
        target.containerWithGradient = Utils.findRequiredViewAsType(source, R.id.container_with_gradient, "field 'containerWithGradient'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MatchDetailsActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // The fields are nulled so the activity no longer holds the views after unbind.
        target.headerSubTitle = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.textHomeCompetitor = null;
        target.textAwayCompetitor = null;
        target.textHomeCompetitorScore = null;
        target.textAwayCompetitorScore = null;
        target.textHomeAwayScoreDelimiter = null;
        target.textMatchStatus = null;
        target.textMatchPenal = null;
        target.textPreviousRoundResult = null;
        target.imgFavoriteStarOff = null;
        target.imgMarketLogo = null;
        target.containerWithGradient = null;

        // The base part is cleared last, the reverse of the constructor's order.
        super.unbind();
    }
}
