/*
 * Adds the score and match-phase views of the read-only bonus row to the shared row views. The
 * superclass constructor binds the shared fields before these three. unbind clears this class's
 * fields first, then delegates so the superclass clears the shared ones and marks the binding as
 * spent.
 */
package com.velrovel.livescorekings.ui.bonus;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class BonusAdapter$BonusViewHolder_ViewBinding extends BonusAdapter$BaseViewHolder_ViewBinding {
  /**
   * Holds the same object as the superclass target but as the subtype, so these fields can be set
   * without a cast; each level nulls its own reference.
   */
  private BonusAdapter.BonusViewHolder target;

  @UiThread
  public BonusAdapter$BonusViewHolder_ViewBinding(BonusAdapter.BonusViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.scoreTeam1 = Utils.findRequiredViewAsType(source, R.id.score_team1, "field 'scoreTeam1'", TextView.class);
    target.scoreTeam2 = Utils.findRequiredViewAsType(source, R.id.score_team2, "field 'scoreTeam2'", TextView.class);
    target.matchPhase = Utils.findRequiredViewAsType(source, R.id.match_phase, "field 'matchPhase'", TextView.class);
  }

  @Override
  public void unbind() {
    BonusAdapter.BonusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scoreTeam1 = null;
    target.scoreTeam2 = null;
    target.matchPhase = null;

    // Runs after this class's fields are cleared, so the superclass throws only on its own second
    // clear.
    super.unbind();
  }
}
