/*
 * Finds the five views that both bonus row layouts share and assigns them to the holder's fields;
 * unbind sets those fields back to null. Subclasses call this constructor first and this unbind
 * last. A binding can be cleared only once: after the first unbind the stored target is null, so a
 * second call throws.
 */
package com.velrovel.livescorekings.ui.bonus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class BonusAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private BonusAdapter.BaseViewHolder target;

  @UiThread
  public BonusAdapter$BaseViewHolder_ViewBinding(BonusAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view is not a
    // TextView; the quoted field name goes into that error message.
    target.league = Utils.findRequiredViewAsType(source, R.id.league, "field 'league'", TextView.class);
    target.team1 = Utils.findRequiredViewAsType(source, R.id.team1, "field 'team1'", TextView.class);
    target.team2 = Utils.findRequiredViewAsType(source, R.id.team2, "field 'team2'", TextView.class);
    target.predictedScoreTeam1 = Utils.findRequiredViewAsType(source, R.id.predicted_score_team1, "field 'predictedScoreTeam1'", TextView.class);
    target.predictedScoreTeam2 = Utils.findRequiredViewAsType(source, R.id.predicted_score_team2, "field 'predictedScoreTeam2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a repeat call fail at the check above
    // instead of quietly clearing the fields again.
    this.target = null;

    target.league = null;
    target.team1 = null;
    target.team2 = null;
    target.predictedScoreTeam1 = null;
    target.predictedScoreTeam2 = null;
  }
}
