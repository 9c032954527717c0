/*
 * Shows the about page: it inflates its layout, hides the host's header, takes the title from the
 * host presenter's translation map and builds the version line from the app name and the build's
 * version name. onAttach keeps the host only when it is a UserMenuActivity and onDetach drops it,
 * so onCreateView needs that host; with any other host containerActivity stays null.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrovel.livescorekings.BuildConfig;
import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.utils.IConstants;

/**
 * About page of the user menu. It takes the whole screen: the header is hidden while it shows,
 * and UserMenuActivity shows it again when the page is left.
 */
public class AboutFragment extends Fragment {

    private IUserMenuFragment containerActivity;

    /**
     * The arguments go through setArguments, so the framework hands them back when it recreates
     * the fragment.
     */
    public static AboutFragment newInstance(Bundle args) {
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_usermenu_about_fragment, container, false);
        // The header is hidden as soon as the page's view is built.
        containerActivity.setVisibilityOnHeader(View.GONE);
        ((TextView) view.findViewById(R.id.about_title))
                .setText(containerActivity.getMenuPresenter().loadTranslation().get(IConstants.ABOUT));
        ((TextView) view.findViewById(R.id.about_version))
                .setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check is against UserMenuActivity but the cast is to IUserMenuFragment, so the
        // activity has to implement that interface.
        if (context instanceof UserMenuActivity) {
            containerActivity = (IUserMenuFragment) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host reference is dropped so the fragment holds no activity once detached.
        containerActivity = null;
    }
}
