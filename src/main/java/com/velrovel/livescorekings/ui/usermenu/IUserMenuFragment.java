/*
 * Host contract that user menu fragments call for the header, overlay, toasts, navigation and the
 * shared menu presenter.
 */
package com.velrovel.livescorekings.ui.usermenu;

public interface IUserMenuFragment {

    void setHeaderTitle(String title);

    void setVisibilityOnHeader(int visibility);

    void startCompetitionActivity();

    void initFragment(String title);

    void onBackPressed();

    UserMenuPresenter getMenuPresenter();

    void overlayVisibility(boolean isVisible);

    void popupToast(String msg);
}
