/*
 * Binds the layout's terms_content view to TermsAndConditionsFragment.termsContent when
 * constructed, and clears that field on unbind; unbind works once, because the cleared target
 * makes a second call throw.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class TermsAndConditionsFragment_ViewBinding implements Unbinder {
  private TermsAndConditionsFragment target;

  @UiThread
  public TermsAndConditionsFragment_ViewBinding(TermsAndConditionsFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the view lacks terms_content or it is not a LinearLayout.
    target.termsContent = Utils.findRequiredViewAsType(source, R.id.terms_content, "field 'termsContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsContent = null;
  }
}
