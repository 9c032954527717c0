/*
 * Adds the four arrow ImageViews of the editable bonus row to the shared row views. The superclass
 * constructor binds the shared TextViews first, and unbind clears the arrows before delegating to
 * the superclass. Each level keeps and nulls its own target reference, so a second unbind throws
 * at this level's check.
 */
package com.velrovel.livescorekings.ui.bonus;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class BonusAdapter$EditedBonusViewHolder_ViewBinding extends BonusAdapter$BaseViewHolder_ViewBinding {
  private BonusAdapter.EditedBonusViewHolder target;

  @UiThread
  public BonusAdapter$EditedBonusViewHolder_ViewBinding(BonusAdapter.EditedBonusViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Each arrow must exist in the inflated row and be an ImageView, otherwise the lookup throws
    // while the holder is being built.
    target.upTeam1 = Utils.findRequiredViewAsType(source, R.id.up_team1, "field 'upTeam1'", ImageView.class);
    target.upTeam2 = Utils.findRequiredViewAsType(source, R.id.up_team2, "field 'upTeam2'", ImageView.class);
    target.downTeam1 = Utils.findRequiredViewAsType(source, R.id.down_team1, "field 'downTeam1'", ImageView.class);
    target.downTeam2 = Utils.findRequiredViewAsType(source, R.id.down_team2, "field 'downTeam2'", ImageView.class);
  }

  @Override
  public void unbind() {
    BonusAdapter.EditedBonusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upTeam1 = null;
    target.upTeam2 = null;
    target.downTeam1 = null;
    target.downTeam2 = null;

    super.unbind();
  }
}
