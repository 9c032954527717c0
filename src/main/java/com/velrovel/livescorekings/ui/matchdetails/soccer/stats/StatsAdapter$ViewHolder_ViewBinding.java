/*
 * Binds the five views of a stats row into a StatsAdapter.ViewHolder and releases them again: the
 * constructor looks up each view by id in the row view and assigns it to the matching holder
 * field, and unbind clears those fields and the stored target.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.stats;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class StatsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatsAdapter.ViewHolder target;

  @UiThread
  public StatsAdapter$ViewHolder_ViewBinding(StatsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type,
    // and the quoted field name goes into that error message.
    target.homeStats = Utils.findRequiredViewAsType(source, R.id.home_stats, "field 'homeStats'", TextView.class);
    target.awayStats = Utils.findRequiredViewAsType(source, R.id.away_stats, "field 'awayStats'", TextView.class);
    target.statName = Utils.findRequiredViewAsType(source, R.id.stat_name, "field 'statName'", TextView.class);
    target.homeStatsProgressBar = Utils.findRequiredViewAsType(source, R.id.home_stats_progress_bar, "field 'homeStatsProgressBar'", ProgressBar.class);
    target.awayStatsProgressBar = Utils.findRequiredViewAsType(source, R.id.away_stats_progress_bar, "field 'awayStatsProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsAdapter.ViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeStats = null;
    target.awayStats = null;
    target.statName = null;
    target.homeStatsProgressBar = null;
    target.awayStatsProgressBar = null;
  }
}
