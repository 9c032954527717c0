/*
 * Connects PrivacyFragment to its layout. The constructor looks up the privacy_content view in the
 * given root and stores it in the fragment's privacyContent field, and unbind clears that field
 * again.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class PrivacyFragment_ViewBinding implements Unbinder {
  private PrivacyFragment target;

  @UiThread
  public PrivacyFragment_ViewBinding(PrivacyFragment target, View source) {
    this.target = target;

    target.privacyContent = Utils.findRequiredViewAsType(source, R.id.privacy_content, "field 'privacyContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyContent = null;
  }
}
