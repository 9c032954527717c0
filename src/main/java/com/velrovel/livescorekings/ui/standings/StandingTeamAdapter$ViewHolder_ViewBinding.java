/*
 * Connects a StandingTeamAdapter.ViewHolder's fields to the views of one standings row and clears
 * them again on unbind. The constructor looks up six required views, which must exist with the
 * right type or construction fails. It also looks up one optional rank-change image, which may
 * stay null.
 */
package com.velrovel.livescorekings.ui.standings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class StandingTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StandingTeamAdapter.ViewHolder target;

  @UiThread
  public StandingTeamAdapter$ViewHolder_ViewBinding(StandingTeamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rowContainer = Utils.findRequiredViewAsType(source, R.id.standings_table_row_container, "field 'rowContainer'", LinearLayout.class);
    target.textStandingsRank = Utils.findRequiredViewAsType(source, R.id.text_standings_rank, "field 'textStandingsRank'", TextView.class);
    target.textStandingsCompetitorName = Utils.findRequiredViewAsType(source, R.id.text_standings_competitor_name, "field 'textStandingsCompetitorName'", TextView.class);
    target.textStandingsMatchPlayed = Utils.findRequiredViewAsType(source, R.id.text_standings_match_played, "field 'textStandingsMatchPlayed'", TextView.class);
    target.textStandingsGoalDiff = Utils.findRequiredViewAsType(source, R.id.text_standings_goal_diff, "field 'textStandingsGoalDiff'", TextView.class);
    target.textStandingsPoints = Utils.findRequiredViewAsType(source, R.id.text_standings_points, "field 'textStandingsPoints'", TextView.class);
    // Looked up optionally, so a row layout without this image leaves the field null;
    // StandingTeamAdapter checks for null before drawing the rank-change arrow.
    target.imageRankIdentifier = Utils.findOptionalViewAsType(source, R.id.image_standings_rank_identifier, "field 'imageRankIdentifier'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StandingTeamAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowContainer = null;
    target.textStandingsRank = null;
    target.textStandingsCompetitorName = null;
    target.textStandingsMatchPlayed = null;
    target.textStandingsGoalDiff = null;
    target.textStandingsPoints = null;
    target.imageRankIdentifier = null;
  }
}
