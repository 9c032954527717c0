/*
 * Connects a StandingsAdapter.ViewHolder's fields to the views of a standings-table card: the name
 * and league labels, the nested rows list and six legend rows. Every lookup is required, so a
 * missing or mistyped view stops construction. unbind clears the stored target and every field,
 * and a second call throws.
 */
package com.velrovel.livescorekings.ui.standings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class StandingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StandingsAdapter.ViewHolder target;

  @UiThread
  public StandingsAdapter$ViewHolder_ViewBinding(StandingsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.standingName = Utils.findRequiredViewAsType(source, R.id.standing_name, "field 'standingName'", TextView.class);
    target.standingLeague = Utils.findRequiredViewAsType(source, R.id.standing_league, "field 'standingLeague'", TextView.class);
    // This nested list is where StandingsAdapter attaches a StandingTeamAdapter for each table.
    target.standingsTeamRv = Utils.findRequiredViewAsType(source, R.id.match_details_lineups_standings_team_rv, "field 'standingsTeamRv'", RecyclerView.class);
    // These six rows are the only legend slots, reached as positions 1 to 6 through
    // getLegendRowByPosition.
    target.legendRow1 = Utils.findRequiredViewAsType(source, R.id.legend_row_1, "field 'legendRow1'", RelativeLayout.class);
    target.legendRow2 = Utils.findRequiredViewAsType(source, R.id.legend_row_2, "field 'legendRow2'", RelativeLayout.class);
    target.legendRow3 = Utils.findRequiredViewAsType(source, R.id.legend_row_3, "field 'legendRow3'", RelativeLayout.class);
    target.legendRow4 = Utils.findRequiredViewAsType(source, R.id.legend_row_4, "field 'legendRow4'", RelativeLayout.class);
    target.legendRow5 = Utils.findRequiredViewAsType(source, R.id.legend_row_5, "field 'legendRow5'", RelativeLayout.class);
    target.legendRow6 = Utils.findRequiredViewAsType(source, R.id.legend_row_6, "field 'legendRow6'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any later unbind.
    this.target = null;

    target.standingName = null;
    target.standingLeague = null;
    target.standingsTeamRv = null;
    target.legendRow1 = null;
    target.legendRow2 = null;
    target.legendRow3 = null;
    target.legendRow4 = null;
    target.legendRow5 = null;
    target.legendRow6 = null;
  }
}
