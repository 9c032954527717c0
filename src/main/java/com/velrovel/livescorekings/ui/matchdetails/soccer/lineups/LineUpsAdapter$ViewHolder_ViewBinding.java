/*
 * Wires the six views of one line-up row into a LineUpsAdapter.ViewHolder and later clears them.
 * The constructor runs when ButterKnife.bind is called from the holder's constructor, and it looks
 * each view up by id. unbind drops the target and nulls the same six fields, and it may run only
 * once.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.lineups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class LineUpsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LineUpsAdapter.ViewHolder target;

  @UiThread
  public LineUpsAdapter$ViewHolder_ViewBinding(LineUpsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the row layout lacks the id or
    // the view is not of the given class.
    target.playerName = Utils.findRequiredViewAsType(source, R.id.player_name, "field 'playerName'", TextView.class);
    target.goalCountInfo = Utils.findRequiredViewAsType(source, R.id.goal_count_info, "field 'goalCountInfo'", TextView.class);
    target.subIn = Utils.findRequiredViewAsType(source, R.id.sub_in, "field 'subIn'", ImageView.class);
    target.subOut = Utils.findRequiredViewAsType(source, R.id.sub_out, "field 'subOut'", ImageView.class);
    target.cardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'cardInfo'", ImageView.class);
    target.goalInfo = Utils.findRequiredViewAsType(source, R.id.goal_info, "field 'goalInfo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineUpsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerName = null;
    target.goalCountInfo = null;
    target.subIn = null;
    target.subOut = null;
    target.cardInfo = null;
    target.goalInfo = null;
  }
}
