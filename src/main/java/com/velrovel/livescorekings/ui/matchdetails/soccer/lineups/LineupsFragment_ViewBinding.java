/*
 * Assigns the two team-name text views of LineupsFragment by id when ButterKnife binds the
 * fragment, and unbind nulls them again.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.lineups;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class LineupsFragment_ViewBinding implements Unbinder {
  private LineupsFragment target;

  @UiThread
  public LineupsFragment_ViewBinding(LineupsFragment target, View source) {
    this.target = target;

    // The lookup fails with an error naming the quoted field if the layout lacks the id.
    target.textTeamNameHome = Utils.findRequiredViewAsType(source, R.id.lineups_team_name_home, "field 'textTeamNameHome'", TextView.class);
    target.textTeamNameAway = Utils.findRequiredViewAsType(source, R.id.lineups_team_name_away, "field 'textTeamNameAway'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineupsFragment target = this.target;
    // Unbinding twice throws, because the first call has already set target to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTeamNameHome = null;
    target.textTeamNameAway = null;
  }
}
