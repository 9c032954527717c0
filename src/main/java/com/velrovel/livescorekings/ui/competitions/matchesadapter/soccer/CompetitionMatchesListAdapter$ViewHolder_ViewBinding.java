/*
 * Binds the three containers that CompetitionMatchesListAdapter.ViewHolder adds to the soccer-row
 * views: the row, the competition header and the league-table area. It clears them again on
 * unbind.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class CompetitionMatchesListAdapter$ViewHolder_ViewBinding extends SoccerViewHolder_ViewBinding {
  private CompetitionMatchesListAdapter.ViewHolder target;

  @UiThread
  public CompetitionMatchesListAdapter$ViewHolder_ViewBinding(
      CompetitionMatchesListAdapter.ViewHolder target, View source) {
    // The parent binding fills the inherited soccer-row views before the extra containers are
    // looked up.
    super(target, source);

    this.target = target;

    target.matchRowContainer = Utils.findRequiredViewAsType(source, R.id.match_row_container, "field 'matchRowContainer'", LinearLayout.class);
    target.categoryCompetitionContainer = Utils.findRequiredViewAsType(source, R.id.category_competition_container, "field 'categoryCompetitionContainer'", LinearLayout.class);
    // The league-table container is required, so soccer_list_item_competition_matches must contain
    // it as a RelativeLayout, or binding throws.
    target.leagueTableContainer = Utils.findRequiredViewAsType(source, R.id.league_table_container, "field 'leagueTableContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompetitionMatchesListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchRowContainer = null;
    target.categoryCompetitionContainer = null;
    target.leagueTableContainer = null;

    // The parent clears the inherited fields after this class clears its three.
    super.unbind();
  }
}
