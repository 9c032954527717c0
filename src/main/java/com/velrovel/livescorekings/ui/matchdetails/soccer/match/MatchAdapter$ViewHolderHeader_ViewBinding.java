/*
 * Fills the phase and result text views of a MatchAdapter.ViewHolderHeader by id when the holder's
 * constructor binds it. unbind clears them again and may run only once.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class MatchAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
  private MatchAdapter.ViewHolderHeader target;

  @UiThread
  public MatchAdapter$ViewHolderHeader_ViewBinding(MatchAdapter.ViewHolderHeader target,
      View source) {
    this.target = target;

    target.textMatchPhase = Utils.findRequiredViewAsType(source, R.id.text_match_phase, "field 'textMatchPhase'", TextView.class);
    target.textMatchResult = Utils.findRequiredViewAsType(source, R.id.text_match_result, "field 'textMatchResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter.ViewHolderHeader target = this.target;
    // A second unbind throws; the target reference is dropped before its two fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMatchPhase = null;
    target.textMatchResult = null;
  }
}
