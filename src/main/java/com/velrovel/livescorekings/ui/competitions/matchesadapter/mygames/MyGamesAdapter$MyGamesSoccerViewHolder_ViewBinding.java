/*
 * Binds the two LinearLayout fields that MyGamesAdapter.MyGamesSoccerViewHolder adds on top of the
 * soccer-row views, and clears them again on unbind. The parent binding always handles the
 * inherited views first.
 */
package com.velrovel.livescorekings.ui.competitions.matchesadapter.mygames;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.ui.competitions.matchesadapter.soccer.SoccerViewHolder_ViewBinding;

public class MyGamesAdapter$MyGamesSoccerViewHolder_ViewBinding extends SoccerViewHolder_ViewBinding {
  private MyGamesAdapter.MyGamesSoccerViewHolder target;

  @UiThread
  public MyGamesAdapter$MyGamesSoccerViewHolder_ViewBinding(
      MyGamesAdapter.MyGamesSoccerViewHolder target, View source) {
    // Runs the parent binding first, so the inherited soccer-row views are already set when the
    // two extra containers are looked up.
    super(target, source);

    this.target = target;

    // ButterKnife throws if the inflated layout lacks this id or the view has another type. The
    // row layout must therefore contain both containers.
    target.matchRowContainer = Utils.findRequiredViewAsType(source, R.id.match_row_container, "field 'matchRowContainer'", LinearLayout.class);
    target.categoryCompetitionContainer = Utils.findRequiredViewAsType(source, R.id.category_competition_container, "field 'categoryCompetitionContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyGamesAdapter.MyGamesSoccerViewHolder target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchRowContainer = null;
    target.categoryCompetitionContainer = null;

    // Clears this class's own fields before letting the parent clear the inherited ones.
    super.unbind();
  }
}
