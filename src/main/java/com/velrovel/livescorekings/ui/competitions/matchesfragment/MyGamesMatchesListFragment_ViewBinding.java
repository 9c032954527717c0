/*
 * Binds the fragment's placeholder text view and recycler view to the inflated layout by id, and
 * clears them again. The constructor fails when either view is missing or has the wrong type.
 */
package com.velrovel.livescorekings.ui.competitions.matchesfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class MyGamesMatchesListFragment_ViewBinding implements Unbinder {
  private MyGamesMatchesListFragment target;

  @UiThread
  public MyGamesMatchesListFragment_ViewBinding(MyGamesMatchesListFragment target, View source) {
    this.target = target;

    target.textViewNoMatches = Utils.findRequiredViewAsType(source, R.id.currently_no_matches_placeholder, "field 'textViewNoMatches'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.matches_rv, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGamesMatchesListFragment target = this.target;
    // The target is cleared after the first unbind, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewNoMatches = null;
    target.recyclerView = null;
  }
}
