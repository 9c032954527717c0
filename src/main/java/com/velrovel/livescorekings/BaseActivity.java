package com.velrovel.livescorekings;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.ui.components.FooterNavigation;
import com.velrovel.livescorekings.ui.components.Header;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;
import com.velrovel.livescorekings.ui.usermenu.UserMenuActivity;
import com.velrovel.livescorekings.ui.view.Overlay;
import com.velrovel.livescorekings.utils.IConstants;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;
import com.velrovel.livescorekings.utils.Utils;
import com.velrovel.livescorekings.utils.sports.SportItem;
import com.velrovel.livescorekings.utils.sports.SportMenuAdapter;
import com.velrovel.livescorekings.utils.sports.SportMenuUtils;

import java.util.List;

/**
 * The shell around every main screen: the header with the screen title and the account icon, the
 * footer with the sport menu and the four tabs, the loading view and the overlay that covers the
 * screen while a change is pending. Subclasses bind it with ButterKnife after setContentView and
 * call initializeBaseView once their presenter is injected.
 */
public abstract class BaseActivity extends AppCompatActivity
        implements BaseContract.View, FooterNavigation.FooterItemChange {

    @BindView(R.id.header_holder)
    protected Header headerHolder;
    @BindView(R.id.overlay)
    protected Overlay overlay;
    @BindView(R.id.footer_navigation)
    protected FooterNavigation footerNavigation;
    @BindView(R.id.loading_view)
    protected ProgressBar loadingView;
    @BindView(R.id.sport_menu)
    protected ListView sportMenu;

    public abstract BaseContract.Presenter getPresenter();

    /**
     * The footer tab (1 to 4) this screen shows; 0 for a screen that is not one of the tabs.
     */
    public int getSelectedItem() {
        return 0;
    }

    protected void initializeBaseView() {
        footerNavigation.setOnFooterItemChangeListener(this);
        footerNavigation.selectItem(getSelectedItem() > 0 ? getSelectedItem() : -1);
        setMyGamesCount(getSharedPreferencesUtils().loadMyGames().size());
        sportMenu.setOnItemClickListener((parent, view, position, id) ->
                onSportSelected((SportItem) parent.getItemAtPosition(position)));
        startLoadingAnim();
    }

    /**
     * The screen's content is loaded: the loading view and the sport menu give way to it.
     */
    protected void markViewAsVisible() {
        sportMenu.setVisibility(View.GONE);
        endLoadingAnim();
    }

    protected void startLoadingAnim() {
        loadingView.setVisibility(View.VISIBLE);
    }

    protected void endLoadingAnim() {
        loadingView.setVisibility(View.GONE);
    }

    protected void setMyGamesCount(int count) {
        footerNavigation.setMyGamesCount(count);
    }

    /**
     * Opens the sign-in screen; the footer marks the tab the screen went back to.
     */
    protected void startUserMenuSignInUp() {
        footerNavigation.selectItem(getSelectedItem());
        Intent intent = new Intent(this, UserMenuActivity.class);
        intent.putExtra("BUserMenuFragment", UserMenuActivity.F_SIGN_IN_UP);
        startActivity(intent);
    }

    /**
     * Shows the translation of titleKey followed by the suffix; either may be null.
     */
    public void setHeaderTitle(String titleKey, String translationSuffix) {
        String title = titleKey != null ? getPresenter().loadTranslation().get(titleKey) : null;
        if (translationSuffix != null) {
            title = title != null ? title + " " + translationSuffix : translationSuffix;
        }
        headerHolder.setTitle(title);
    }

    public void setVisibilityOnHeader(int visibility) {
        headerHolder.setVisibility(visibility);
    }

    @Override
    public void showToast(String message) {
        Utils.showToast(this, message);
    }

    @Override
    public boolean isNetworkAvailable() {
        return Utils.isNetworkAvailable(this);
    }

    /**
     * Menu opens or closes the sport menu. The tabs load in the screen that shows them, and
     * open it from any other screen.
     */
    @Override
    public void onFooterItemChange(int index) {
        if (index == IConstants.BN_MENU) {
            toggleSportMenu();
            return;
        }
        sportMenu.setVisibility(View.GONE);
        if (getSelectedItem() > 0) {
            footerNavigation.selectItem(index);
            getPresenter().startBnvSelectedItem(index);
        } else {
            Intent intent = new Intent(this, CompetitionsActivity.class);
            intent.putExtra("BITEM_ID", index);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void toggleSportMenu() {
        if (sportMenu.getVisibility() == View.VISIBLE) {
            sportMenu.setVisibility(View.GONE);
            return;
        }
        showSports();
        sportMenu.setVisibility(View.VISIBLE);
        getPresenter().refreshMatchCounts(() -> {
            if (sportMenu.getVisibility() == View.VISIBLE) {
                showSports();
            }
        });
    }

    private void showSports() {
        List<SportItem> sports = getPresenter().loadLeftMenuSports();
        for (SportItem sport : sports) {
            sport.setImg(SportMenuUtils.getSportIcon(getResources(), getPackageName(), sport.getLabel()));
        }
        sportMenu.setAdapter(new SportMenuAdapter(this, R.layout.sport_menu_item, sports));
    }

    /**
     * Stores the sport and shows the current tab again for it.
     */
    private void onSportSelected(SportItem sport) {
        new SportMenuUtils(getSharedPreferencesUtils()).setDefaultSport(sport.getId());
        onFooterItemChange(getSelectedItem() > 0 ? footerNavigation.getSelectedIndex() : IConstants.BN_SPORT);
    }

    protected SharedPreferencesUtils getSharedPreferencesUtils() {
        return ((LivescoreKingsApp) getApplication()).getLivescoreKingsAppComponent()
                                                      .provideSharedPreferencesUtils();
    }
}
