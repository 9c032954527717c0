/*
 * Binds the bonus fragment's view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor looks up all fifteen views with
 * Utils.findRequiredViewAsType, which throws an exception naming the field when an id is missing
 * or the view has another type. unbind works only once: it clears target before nulling the
 * fields, so a second call throws.
 */
package com.velrovel.livescorekings.ui.bonus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.ui.components.DatePicker;

public class BonusListFragment_ViewBinding implements Unbinder {
  private BonusListFragment target;

  /**
   * source must be the root of the bonus_fragment layout; note that datePicker is the view with id
   * ll_button_holder, and that view must be a DatePicker.
   */
  @UiThread
  public BonusListFragment_ViewBinding(BonusListFragment target, View source) {
    this.target = target;

    target.datePickerFrame = Utils.findRequiredViewAsType(source, R.id.date_picker_frame, "field 'datePickerFrame'", FrameLayout.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.ll_button_holder, "field 'datePicker'", DatePicker.class);
    target.luckyDipButton = Utils.findRequiredViewAsType(source, R.id.lucky_dip, "field 'luckyDipButton'", Button.class);
    target.editPredButton = Utils.findRequiredViewAsType(source, R.id.edit_predictions, "field 'editPredButton'", Button.class);
    target.submitPredButton = Utils.findRequiredViewAsType(source, R.id.submit_predictions, "field 'submitPredButton'", Button.class);
    target.roundStatusMessage = Utils.findRequiredViewAsType(source, R.id.round_status_message, "field 'roundStatusMessage'", TextView.class);
    target.noActiveRounds = Utils.findRequiredViewAsType(source, R.id.no_active_rounds, "field 'noActiveRounds'", TextView.class);
    target.bonusMainMessage = Utils.findRequiredViewAsType(source, R.id.bonus_main_message, "field 'bonusMainMessage'", TextView.class);
    target.bonusSecondaryMessage = Utils.findRequiredViewAsType(source, R.id.bonus_secondary_message, "field 'bonusSecondaryMessage'", TextView.class);
    target.predictionSubmittedMsg = Utils.findRequiredViewAsType(source, R.id.prediction_submitted_msg, "field 'predictionSubmittedMsg'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bonus_rows_container, "field 'recyclerView'", RecyclerView.class);
    target.bonusMainMsgContainer = Utils.findRequiredViewAsType(source, R.id.bonus_main_msg_container, "field 'bonusMainMsgContainer'", LinearLayout.class);
    target.predictionSubmittedContainer = Utils.findRequiredViewAsType(source, R.id.prediction_submitted_container, "field 'predictionSubmittedContainer'", RelativeLayout.class);
    target.bonusContextScroller = Utils.findRequiredViewAsType(source, R.id.bonus_context_scroller, "field 'bonusContextScroller'", NestedScrollView.class);
    target.imgPredictionSubmittedMsg = Utils.findRequiredViewAsType(source, R.id.img_prediction_submitted_msg, "field 'imgPredictionSubmittedMsg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BonusListFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so any use of them after
    // unbind sees null.
    target.datePickerFrame = null;
    target.datePicker = null;
    target.luckyDipButton = null;
    target.editPredButton = null;
    target.submitPredButton = null;
    target.roundStatusMessage = null;
    target.noActiveRounds = null;
    target.bonusMainMessage = null;
    target.bonusSecondaryMessage = null;
    target.predictionSubmittedMsg = null;
    target.recyclerView = null;
    target.bonusMainMsgContainer = null;
    target.predictionSubmittedContainer = null;
    target.bonusContextScroller = null;
    target.imgPredictionSubmittedMsg = null;
  }
}
