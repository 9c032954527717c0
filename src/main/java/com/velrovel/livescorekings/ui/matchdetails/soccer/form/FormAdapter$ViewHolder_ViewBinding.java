/*
 * Wires a FormAdapter.ViewHolder's view fields to the views in one inflated row, and later clears
 * them. The constructor runs when ButterKnife.bind is called from the holder and looks up each
 * view by id in the given source. The unbind method then drops every reference, and it is meant to
 * be called once per binding.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class FormAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as already cleared.
   */
  private FormAdapter.ViewHolder target;

  @UiThread
  public FormAdapter$ViewHolder_ViewBinding(FormAdapter.ViewHolder target, View source) {
    this.target = target;

    target.matchDetailsContainer = Utils.findRequiredViewAsType(source, R.id.form_container_match_details, "field 'matchDetailsContainer'", LinearLayout.class);
    target.mainCompetitor = Utils.findRequiredViewAsType(source, R.id.form_main_competitor, "field 'mainCompetitor'", TextView.class);
    target.matchDate = Utils.findRequiredViewAsType(source, R.id.form_text_date, "field 'matchDate'", TextView.class);
    target.homeCompetitor = Utils.findRequiredViewAsType(source, R.id.form_text_home_competitor, "field 'homeCompetitor'", TextView.class);
    target.homeCompetitorScore = Utils.findRequiredViewAsType(source, R.id.form_text_home_score, "field 'homeCompetitorScore'", TextView.class);
    target.awayCompetitor = Utils.findRequiredViewAsType(source, R.id.form_text_away_competitor, "field 'awayCompetitor'", TextView.class);
    target.awayCompetitorScore = Utils.findRequiredViewAsType(source, R.id.form_text_away_score, "field 'awayCompetitorScore'", TextView.class);
    target.mainCompetitorExit = Utils.findRequiredViewAsType(source, R.id.form_text_main_competitor_exit, "field 'mainCompetitorExit'", TextView.class);
    target.viewMoreContainer = Utils.findRequiredViewAsType(source, R.id.form_container_view_more, "field 'viewMoreContainer'", RelativeLayout.class);
    target.viewMoreSubContainer = Utils.findRequiredViewAsType(source, R.id.form_sub_container_view_more, "field 'viewMoreSubContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the null check above and throws instead
    // of running again.
    this.target = null;

    target.matchDetailsContainer = null;
    target.mainCompetitor = null;
    target.matchDate = null;
    target.homeCompetitor = null;
    target.homeCompetitorScore = null;
    target.awayCompetitor = null;
    target.awayCompetitorScore = null;
    target.mainCompetitorExit = null;
    target.viewMoreContainer = null;
    target.viewMoreSubContainer = null;
  }
}
