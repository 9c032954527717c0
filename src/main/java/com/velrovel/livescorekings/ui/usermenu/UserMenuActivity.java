/*
 * Hosts the user menu screens in one container and swaps in fragments it creates by class name
 * through their static newInstance(Bundle) factories. onCreate builds the presenter, injects it
 * through the Dagger component, sets up the base view and then shows a first fragment chosen by an
 * intent extra, with no back-stack entry. Screens opened later through initFragment go on the back
 * stack. It also acts as IUserMenuFragment for its fragments and as the UserMenuContract view for
 * the presenter, handling header title, overlay, toasts and sign-out, which restarts at
 * CompetitionsActivity.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.velrovel.livescorekings.BaseContract;
import com.velrovel.livescorekings.BottomNavActivity;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.data.service.network.CNetwork;
import com.velrovel.livescorekings.di.component.DaggerUserMenuPresenterComponent;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule;
import com.velrovel.livescorekings.ui.competitions.CompetitionsActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UserMenuActivity extends BottomNavActivity implements IUserMenuFragment,
        UserMenuContract.View {

    private UserMenuPresenter userMenuPresenter;

    /**
     * Values for the BUserMenuFragment intent extra read in startUserMenuFragment; a missing extra
     * counts as F_USER_MENU.
     */
    public static int F_USER_MENU = 0;
    public static int F_SIGN_IN_UP = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usermenu);
        ButterKnife.bind(this);

        // Created before handleDependencyInjection because the component injects into this
        // existing instance.
        userMenuPresenter = new UserMenuPresenter(this);

        handleDependencyInjection();
        initializeBaseView();

        startUserMenuFragment();
        headerHolder.hideUserMenuIcon();
        markViewAsVisible();
    }

    /**
     * Builds the component from the app-wide component held by LivescoreKingsApp, so the
     * application object has to be a LivescoreKingsApp or the cast fails.
     */
    private void handleDependencyInjection() {
        LivescoreKingsApp app = (LivescoreKingsApp) getApplication();
        DaggerUserMenuPresenterComponent.builder()
                .livescoreKingsAppComponent(app.getLivescoreKingsAppComponent())
                .userRepositoryModule(new UserRepositoryModule())
                .build()
                .inject(userMenuPresenter);
    }

    @Override
    public void onBackPressed() {
        // With no network the press is swallowed: neither the fragment stack nor the activity
        // moves back.
        if (CNetwork.networkAvailable(this)) {
            // Checked before super.onBackPressed, while AboutFragment is still current, so the
            // header becomes visible again as that screen is left.
            if (getSupportFragmentManager().findFragmentById(R.id.user_menu_frame_content_container)
                    instanceof AboutFragment) {
                setVisibilityOnHeader(View.VISIBLE);
            }

            super.onBackPressed();
        }

    }

    @Override
    public void setHeaderTitle(String title) {
        super.setHeaderTitle(title, null);
    }

    @Override
    public BaseContract.Presenter getPresenter() {
        return this.userMenuPresenter;
    }

    @Override
    public UserMenuPresenter getMenuPresenter() {
        return userMenuPresenter;
    }

    private void startUserMenuFragment() {
        // A value of 1 opens SignInSignUpFragment with BComeFromBonus set; 0, a missing extra or
        // any other value opens UserMenuFragment.
        if (getIntent().getIntExtra("BUserMenuFragment", F_USER_MENU) == F_SIGN_IN_UP) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("BComeFromBonus", true);

            // The first screen gets no back-stack entry, so a back press from it falls to the
            // activity's default handling instead of popping to an empty container.
            initFragmentDisallowBackStack(
                    SignInSignUpFragment.class.getName(),
                    bundle);
        } else {
            initFragmentDisallowBackStack(
                    UserMenuFragment.class.getName(),
                    null);
        }
    }

    /**
     * Each fragment opened here gets an empty argument Bundle and a back-stack entry, so back
     * returns to the previous screen; a class name that cannot be resolved shows UserMenuFragment
     * instead.
     */
    @Override
    public void initFragment(String name) {

        Fragment fragment = getFragmentClass(name, null);
        fragment = fragment == null ?  UserMenuFragment.newInstance(new Bundle()) : fragment;

        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.user_menu_frame_content_container,
                        fragment)
                .addToBackStack(null)
                .commit();
    }

    private void initFragmentDisallowBackStack(String name, Bundle bundle) {

        Fragment fragment = getFragmentClass(name, bundle);
        fragment = fragment == null ?  UserMenuFragment.newInstance(new Bundle()) : fragment;

        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.user_menu_frame_content_container,
                        fragment)
                .disallowAddToBackStack()
                .commit();
    }

    // Creates the fragment through its static newInstance(Bundle) factory.
    private Fragment getFragmentClass(String name, Bundle bundle) {

        // Null becomes an empty Bundle, so factories never receive null.
        Bundle arguments = bundle == null ? new Bundle() : bundle;
        Fragment outputFragment = null;
        try {
            // The name has to be fully qualified, as Class.getName() gives it; newInstance has to
            // be public and static, since getMethod finds only public methods and invoke is called
            // with a null receiver.
            Class<?> fragmentClass = Class.forName(name);

            Method fragmentMethod = fragmentClass.getMethod("newInstance",
                    new Class[] { Bundle.class });

            outputFragment = (Fragment) fragmentMethod.invoke(null, arguments);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return outputFragment;

    }

    @Override
    public void startCompetitionActivity() {
        // The two flags clear the current task, so CompetitionsActivity starts as its only
        // activity with BITEM_ID 1, and finish() ends this one as well.
        Intent intent = new Intent(this, CompetitionsActivity.class);
        intent.putExtra("BITEM_ID", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void signOut() {
        // Hides the overlay first, then leaves through the same path as startCompetitionActivity.
        overlayVisibility(false);
        startCompetitionActivity();
    }

    @Override
    public void popupToast(String message) {
        showToast(message);
    }

    @Override
    public void overlayVisibility(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
        if (visible) {
            overlay.setVisibility(View.VISIBLE);
        } else {
            overlay.setVisibility(View.GONE);
        }
    }
}
