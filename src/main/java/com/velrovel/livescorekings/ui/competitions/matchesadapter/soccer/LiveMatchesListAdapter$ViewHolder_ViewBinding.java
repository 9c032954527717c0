/*
 * Binds the row and header containers that LiveMatchesListAdapter.ViewHolder adds to the
 * soccer-row views, and clears them on unbind.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class LiveMatchesListAdapter$ViewHolder_ViewBinding extends SoccerViewHolder_ViewBinding {
  private LiveMatchesListAdapter.ViewHolder target;

  @UiThread
  public LiveMatchesListAdapter$ViewHolder_ViewBinding(LiveMatchesListAdapter.ViewHolder target,
      View source) {
    // The inherited views are bound first by the parent binding.
    super(target, source);

    this.target = target;

    target.matchRowContainer = Utils.findRequiredViewAsType(source, R.id.match_row_container, "field 'matchRowContainer'", LinearLayout.class);
    // Both containers are required, so the all-matches layout must contain them, or binding
    // throws.
    target.categoryCompetitionContainer = Utils.findRequiredViewAsType(source, R.id.category_competition_container, "field 'categoryCompetitionContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveMatchesListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchRowContainer = null;
    target.categoryCompetitionContainer = null;

    // The parent clears the inherited views after these two fields are cleared.
    super.unbind();
  }
}
