/*
 * Looks up each of the five shell views of a BaseActivity under a source view and assigns them to
 * the activity's protected fields; unbind later sets those fields back to null. The one-argument
 * constructor searches the window's decor view, so it only finds the views once the layout has
 * been set. A required view missing from the layout fails the binding, and the string passed with
 * each lookup names the field in that failure.
 */
package com.velrovel.livescorekings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.ui.components.FooterNavigation;
import com.velrovel.livescorekings.ui.components.Header;
import com.velrovel.livescorekings.ui.view.Overlay;

/**
 * Binds the shell views of a BaseActivity into its fields, and clears them again on unbind.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, which is how a second unbind is detected.
     */
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        target.headerHolder = Utils.findRequiredViewAsType(source, R.id.header_holder, "field 'headerHolder'", Header.class);
        target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", Overlay.class);
        target.footerNavigation = Utils.findRequiredViewAsType(source, R.id.footer_navigation, "field 'footerNavigation'", FooterNavigation.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", ProgressBar.class);
        target.sportMenu = Utils.findRequiredViewAsType(source, R.id.sport_menu, "field 'sportMenu'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the views can still be cleared after the field is nulled.
        BaseActivity target = this.target;
        // Unbinding twice throws rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerHolder = null;
        target.overlay = null;
        target.footerNavigation = null;
        target.loadingView = null;
        target.sportMenu = null;
    }
}
