/*
 * Looks up the splash logo by id, stores it in SplashActivity's lskLogo field, and sets that field
 * back to null on unbind. Each binding object serves one target and can be unbound once.
 */
package com.velrovel.livescorekings.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

/**
 * Binds the splash logo into SplashActivity, and clears it again on unbind.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The window's decor view is the root searched for the logo, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not an ImageView; the quoted text names
    // the field in that error.
    target.lskLogo = Utils.findRequiredViewAsType(source, R.id.image_ls_trans_logo, "field 'lskLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lskLogo = null;
  }
}
