/*
 * Connects the five TextView fields of a SignInSignUpFragment to views in the inflated layout, and
 * sets them back to null on unbind. The constructor looks up each view by ID and expected type. If
 * a view is missing or has another type, the thrown exception names the quoted field, so a layout
 * change shows up as soon as the fragment binds.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class SignInSignUpFragment_ViewBinding implements Unbinder {
    private SignInSignUpFragment target;

    @UiThread
    public SignInSignUpFragment_ViewBinding(SignInSignUpFragment target, View source) {
        this.target = target;

        target.btnGoToSignUp = Utils.findRequiredViewAsType(source, R.id.btn_go_to_sign_up, "field 'btnGoToSignUp'", TextView.class);
        target.btnGoToSignIn = Utils.findRequiredViewAsType(source, R.id.btn_go_to_sign_in, "field 'btnGoToSignIn'", TextView.class);
        target.termsAndPrivacy = Utils.findRequiredViewAsType(source, R.id.terms_and_privacy, "field 'termsAndPrivacy'", TextView.class);
        target.youAgreeToOur = Utils.findRequiredViewAsType(source, R.id.by_joining_livescore_you_agree_to_our, "field 'youAgreeToOur'", TextView.class);
        target.bonusLoginMsg = Utils.findRequiredViewAsType(source, R.id.bonus_login_msg, "field 'bonusLoginMsg'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        SignInSignUpFragment target = this.target;
        // A second unbind fails here instead of silently doing nothing, because the first call
        // already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGoToSignUp = null;
        target.btnGoToSignIn = null;
        target.termsAndPrivacy = null;
        target.youAgreeToOur = null;
        target.bonusLoginMsg = null;
    }
}
