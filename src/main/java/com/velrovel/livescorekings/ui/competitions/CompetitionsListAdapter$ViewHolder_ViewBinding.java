/*
 * Binds and releases the child views of one competitions-list row holder. The constructor looks up
 * each required child of the row view by id and stores it, cast to its widget type, in the
 * holder's fields. unbind clears those fields again. The constructor must run before the holder's
 * fields are read, and unbind may run only once per binding.
 */
package com.velrovel.livescorekings.ui.competitions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class CompetitionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private CompetitionsListAdapter.ViewHolder target;

  @UiThread
  public CompetitionsListAdapter$ViewHolder_ViewBinding(CompetitionsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: the quoted field name goes into the error that
    // findRequiredViewAsType raises when source lacks the id or the view has another type.
    target.competitionContainer = Utils.findRequiredViewAsType(source, R.id.competition_container, "field 'competitionContainer'", LinearLayout.class);
    target.nameHolder = Utils.findRequiredViewAsType(source, R.id.name_holder, "field 'nameHolder'", LinearLayout.class);
    target.competitionGroup = Utils.findRequiredViewAsType(source, R.id.text_competition_group, "field 'competitionGroup'", TextView.class);
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.text_category_name, "field 'categoryName'", TextView.class);
    target.competitionName = Utils.findRequiredViewAsType(source, R.id.text_competition_name, "field 'competitionName'", TextView.class);
    target.allMatchCount = Utils.findRequiredViewAsType(source, R.id.text_all_matches_count, "field 'allMatchCount'", TextView.class);
    target.liveMatchesCount = Utils.findRequiredViewAsType(source, R.id.text_live_matches_count, "field 'liveMatchesCount'", TextView.class);
    target.imageCategoryFlag = Utils.findRequiredViewAsType(source, R.id.image_category_flag, "field 'imageCategoryFlag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompetitionsListAdapter.ViewHolder target = this.target;
    // Checking and clearing target before the fields makes a repeated unbind throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.competitionContainer = null;
    target.nameHolder = null;
    target.competitionGroup = null;
    target.categoryName = null;
    target.competitionName = null;
    target.allMatchCount = null;
    target.liveMatchesCount = null;
    target.imageCategoryFlag = null;
  }
}
