/*
 * Connects the six view fields of a SignUpFragment to views in the inflated layout, and sets them
 * back to null on unbind. Each view is looked up by ID and expected type. When a view is missing
 * or has the wrong type, the quoted field description appears in the exception, so a layout change
 * fails at bind time rather than at first use.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    @UiThread
    public SignUpFragment_ViewBinding(SignUpFragment target, View view) {
        this.target = target;

        target.msgHolder = Utils.findRequiredViewAsType(view, R.id.sign_up_msg_holder, "field 'msgHolder'", LinearLayout.class);
        target.infoHolder = Utils.findRequiredViewAsType(view, R.id.sign_up_info_holder, "field 'infoHolder'", TextView.class);
        target.smallError = Utils.findRequiredViewAsType(view, R.id.sign_up_small_err, "field 'smallError'", TextView.class);
        target.btnSignup = Utils.findRequiredViewAsType(view, R.id.btn_signup, "field 'btnSignup'", Button.class);
        target.signupEmail = Utils.findRequiredViewAsType(view, R.id.signup_email, "field 'signupEmail'", EditText.class);
        target.signupPassword = Utils.findRequiredViewAsType(view, R.id.signup_password, "field 'signupPassword'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignUpFragment target = this.target;
        // Clearing target before the fields makes any later unbind call throw here, so each
        // binding can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgHolder = null;
        target.infoHolder = null;
        target.smallError = null;
        target.btnSignup = null;
        target.signupEmail = null;
        target.signupPassword = null;
    }
}
