/*
 * Connects SignInFragment to its layout by finding six views by id in the given root and assigning
 * them to the fragment's fields. unbind sets the same fields to null and lets go of the fragment.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  @UiThread
  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the stated class, and the quoted field name appears in that error.
    target.email = Utils.findRequiredViewAsType(source, R.id.signin_email, "field 'email'", TextView.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.signin_pass, "field 'pass'", TextView.class);
    target.btnGoToForgottenPass = Utils.findRequiredViewAsType(source, R.id.btn_go_to_forgotten_pass, "field 'btnGoToForgottenPass'", TextView.class);
    target.smallErr = Utils.findRequiredViewAsType(source, R.id.si_small_err, "field 'smallErr'", TextView.class);
    target.infoHolder = Utils.findRequiredViewAsType(source, R.id.sign_in_info_msg_holder, "field 'infoHolder'", TextView.class);
    target.signinSubmit = Utils.findRequiredViewAsType(source, R.id.signin_submit, "field 'signinSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of setting the fields to null a
    // second time.
    this.target = null;

    target.email = null;
    target.pass = null;
    target.btnGoToForgottenPass = null;
    target.smallErr = null;
    target.infoHolder = null;
    target.signinSubmit = null;
  }
}
