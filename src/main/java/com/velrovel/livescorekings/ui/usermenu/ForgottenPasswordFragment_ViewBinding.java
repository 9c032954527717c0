/*
 * Connects the view fields of ForgottenPasswordFragment to the inflated layout and clears them
 * again. The constructor looks up each id under source and casts it. unbind sets all eight fields
 * back to null, and only once.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class ForgottenPasswordFragment_ViewBinding implements Unbinder {
  private ForgottenPasswordFragment target;

  @UiThread
  public ForgottenPasswordFragment_ViewBinding(ForgottenPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type. A layout change therefore fails at binding time.
    target.errorHolder = Utils.findRequiredViewAsType(source, R.id.forgottenPassErrorMsgHolder, "field 'errorHolder'", LinearLayout.class);
    target.submitHolder = Utils.findRequiredViewAsType(source, R.id.fp_submit_form, "field 'submitHolder'", LinearLayout.class);
    target.infoHolder = Utils.findRequiredViewAsType(source, R.id.forgottenPassInfoMsgHolder, "field 'infoHolder'", LinearLayout.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.fp_message, "field 'message'", TextView.class);
    target.smallMessage = Utils.findRequiredViewAsType(source, R.id.fp_small_message, "field 'smallMessage'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.fp_email, "field 'email'", EditText.class);
    target.fpSubmit = Utils.findRequiredViewAsType(source, R.id.fp_submit, "field 'fpSubmit'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.fp_err, "field 'error'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgottenPasswordFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorHolder = null;
    target.submitHolder = null;
    target.infoHolder = null;
    target.message = null;
    target.smallMessage = null;
    target.email = null;
    target.fpSubmit = null;
    target.error = null;
  }
}
