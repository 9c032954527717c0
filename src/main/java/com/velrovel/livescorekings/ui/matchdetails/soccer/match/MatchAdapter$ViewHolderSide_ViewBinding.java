/*
 * Looks up the two player text views, the event time and the event icon of a
 * MatchAdapter.ViewHolderSide by id when the holder binds itself. unbind nulls those four fields
 * again.
 */
package com.velrovel.livescorekings.ui.matchdetails.soccer.match;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class MatchAdapter$ViewHolderSide_ViewBinding implements Unbinder {
  private MatchAdapter.ViewHolderSide target;

  @UiThread
  public MatchAdapter$ViewHolderSide_ViewBinding(MatchAdapter.ViewHolderSide target,
      View source) {
    this.target = target;

    // These ids must exist in both the home and the away event layouts, because ViewHolderSide is
    // built from either one.
    target.textMatchPlayer1 = Utils.findRequiredViewAsType(source, R.id.text_match_player_1, "field 'textMatchPlayer1'", TextView.class);
    target.textMatchPlayer2 = Utils.findRequiredViewAsType(source, R.id.text_match_player_2, "field 'textMatchPlayer2'", TextView.class);
    target.textMatchEventTime = Utils.findRequiredViewAsType(source, R.id.text_match_event_time, "field 'textMatchEventTime'", TextView.class);
    target.imageMatchEventShortcut = Utils.findRequiredViewAsType(source, R.id.image_match_event_shortcut, "field 'imageMatchEventShortcut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchAdapter.ViewHolderSide target = this.target;
    // Throws on a repeated unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMatchPlayer1 = null;
    target.textMatchPlayer2 = null;
    target.textMatchEventTime = null;
    target.imageMatchEventShortcut = null;
  }
}
