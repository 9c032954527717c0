/*
 * Links UserMenuFragment's view fields to views in an inflated layout and clears those links
 * again. ButterKnife.bind in the fragment finds this class by its name. The constructor looks up
 * each id in the source view and assigns the view to the matching field of the target. unbind
 * nulls the same fields, together with the stored target.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velrovel.livescorekings.R;

public class UserMenuFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; afterwards null, which marks the binding as cleared.
   */
  private UserMenuFragment target;

  @UiThread
  public UserMenuFragment_ViewBinding(UserMenuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.userMenuAccount = Utils.findRequiredViewAsType(source, R.id.user_menu_account, "field 'userMenuAccount'", TextView.class);
    // The layout view with this id must be a CustomSpinner, because both dropdown fields are
    // declared with that type.
    target.spinnerOrder = Utils.findRequiredViewAsType(source, R.id.spinner_order, "field 'spinnerOrder'", CustomSpinner.class);
    target.spinnerSports = Utils.findRequiredViewAsType(source, R.id.spinner_sports, "field 'spinnerSports'", CustomSpinner.class);
    // Both switches must be SwitchCompat views, because the fragment attaches checked-change
    // listeners to them as such.
    target.switch1 = Utils.findRequiredViewAsType(source, R.id.switch1, "field 'switch1'", SwitchCompat.class);
    target.switch2 = Utils.findRequiredViewAsType(source, R.id.switch2, "field 'switch2'", SwitchCompat.class);
    target.userMenuSignIn = Utils.findRequiredViewAsType(source, R.id.user_menu_sign_in, "field 'userMenuSignIn'", TextView.class);
    target.termAndCondition = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions, "field 'termAndCondition'", TextView.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacyPolicy, "field 'privacyPolicy'", TextView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", TextView.class);
    target.userMenuSettings = Utils.findRequiredViewAsType(source, R.id.user_menu_settings, "field 'userMenuSettings'", TextView.class);
    target.userMenuDefaultSport = Utils.findRequiredViewAsType(source, R.id.user_menu_default_sport, "field 'userMenuDefaultSport'", TextView.class);
    target.userMenuOrderEventsBy = Utils.findRequiredViewAsType(source, R.id.user_order_events_by, "field 'userMenuOrderEventsBy'", TextView.class);
    target.userMenuNotif = Utils.findRequiredViewAsType(source, R.id.user_menu_notif, "field 'userMenuNotif'", TextView.class);
    target.userMenuMyGamesNotif = Utils.findRequiredViewAsType(source, R.id.user_menu_my_games_notif, "field 'userMenuMyGamesNotif'", TextView.class);
    target.userMenuBonusNotif = Utils.findRequiredViewAsType(source, R.id.user_menu_bonus_notif, "field 'userMenuBonusNotif'", TextView.class);
    target.userMenuSite = Utils.findRequiredViewAsType(source, R.id.user_menu_site, "field 'userMenuSite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMenuFragment target = this.target;
    // A second unbind call throws instead of nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind fails the check above.
    this.target = null;

    // Each field bound in the constructor is nulled here, so after unbind the fragment holds none
    // of these views.
    target.userMenuAccount = null;
    target.spinnerOrder = null;
    target.spinnerSports = null;
    target.switch1 = null;
    target.switch2 = null;
    target.userMenuSignIn = null;
    target.termAndCondition = null;
    target.privacyPolicy = null;
    target.about = null;
    target.logout = null;
    target.userMenuSettings = null;
    target.userMenuDefaultSport = null;
    target.userMenuOrderEventsBy = null;
    target.userMenuNotif = null;
    target.userMenuMyGamesNotif = null;
    target.userMenuBonusNotif = null;
    target.userMenuSite = null;
  }
}
