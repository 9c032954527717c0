/*
 * Builds the user menu settings screen: it inflates the layout, binds the views, and fills the
 * labels, sign-in state, two notification switches and two dropdowns from values the presenter
 * reads from stored preferences. The presenter comes from the host activity in onCreate, so
 * onAttach must already have stored a UserMenuActivity host. Dropdown choices are written back
 * through the presenter. A change of event order is also published on UserMenuEventPublisher once
 * the first, inflate-time selection has passed. Switch changes call toggleData. Clicks on sign-in,
 * about, terms and privacy ask the host to open another fragment, and logout shows an overlay
 * before signing out.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.data.local.UserLocal;
import com.velrovel.livescorekings.data.publisher.UserMenuEventPublisher;
import com.velrovel.livescorekings.data.service.network.CNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserMenuFragment extends Fragment{
    /**
     * False until the order dropdown's first onItemSelected call, so the selection made while the
     * view is built publishes no event. onCreateView resets it each time the view is rebuilt.
     */
    private boolean orderEventByViewInit;
    private IUserMenuFragment containerActivity;
    private UserMenuPresenter userMenuPresenter;

    /**
     * Parallel arrays: the same index gives the stored key and its shown title. For example, index
     * 1 stores "league_name" and shows "League".
     */
    private static String[] spinnerMap = new String[]{"start_time", "league_name"};
    private static String[] spinnerMapTitle = new String[]{"Time", "League"};

    @BindView(R.id.user_menu_account)
    TextView userMenuAccount;

    @BindView(R.id.spinner_order)
    CustomSpinner spinnerOrder;

    @BindView(R.id.spinner_sports)
    CustomSpinner spinnerSports;

    @BindView(R.id.switch1)
    SwitchCompat switch1;

    @BindView(R.id.switch2)
    SwitchCompat switch2;

    @BindView(R.id.user_menu_sign_in)
    TextView userMenuSignIn;

    @BindView(R.id.terms_and_conditions)
    TextView termAndCondition;

    @BindView(R.id.privacyPolicy)
    TextView privacyPolicy;

    @BindView(R.id.about)
    TextView about;

    @BindView(R.id.logout)
    TextView logout;

    @BindView(R.id.user_menu_settings)
    TextView userMenuSettings;

    @BindView(R.id.user_menu_default_sport)
    TextView userMenuDefaultSport;

    @BindView(R.id.user_order_events_by)
    TextView userMenuOrderEventsBy;

    @BindView(R.id.user_menu_notif)
    TextView userMenuNotif;

    @BindView(R.id.user_menu_my_games_notif)
    TextView userMenuMyGamesNotif;

    @BindView(R.id.user_menu_bonus_notif)
    TextView userMenuBonusNotif;

    @BindView(R.id.user_menu_site)
    TextView userMenuSite;

    /**
     * These flags keep the switch listeners from toggling the stored setting when the switch
     * is checked in initSwitches.
     */
    private boolean initSwitchGamesFlag = false;
    private boolean initSwitchBonusFlag = false;

    public static UserMenuFragment newInstance(Bundle bundle) {
        UserMenuFragment fragment = new UserMenuFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // containerActivity is only set in onAttach when the context is a UserMenuActivity, so
        // this call needs such a host.
        userMenuPresenter = containerActivity.getMenuPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_usermenu_fragment, container, false);
        ButterKnife.bind(this, view);
        containerActivity.setHeaderTitle("settings");
        // Reset before the listeners and selections below, so the order listener treats its first
        // call as the inflate-time one.
        orderEventByViewInit = false;
        // Listeners are attached before initSwitches, so setChecked there reaches the switch
        // listeners; that is why the init flags exist. setSpinners must run before setSettings,
        // because setSettings searches the adapters it creates.
        attachListenerOnView();
        setUserNameOrSignIn();
        initSwitches();
        setSpinners();
        setSettings();
        init();
        return view;
    }

    private void init(){
        // Each label looks up its text by key in the map that loadTranslation returns; the method
        // is called again for every label.
        userMenuAccount.setText(userMenuPresenter.loadTranslation().get("account"));
        userMenuSettings.setText(userMenuPresenter.loadTranslation().get("settings"));
        userMenuDefaultSport.setText(userMenuPresenter.loadTranslation().get("default_sport"));
        userMenuOrderEventsBy.setText(userMenuPresenter.loadTranslation().get("order_events_by"));
        userMenuNotif.setText(userMenuPresenter.loadTranslation().get("notifications"));
        userMenuMyGamesNotif.setText(userMenuPresenter.loadTranslation().get("my_games_notifications"));
        userMenuBonusNotif.setText(userMenuPresenter.loadTranslation().get("bonus_notifications"));
        userMenuSite.setText(userMenuPresenter.loadTranslation().get("site"));
        termAndCondition.setText(userMenuPresenter.loadTranslation().get("terms_and_conditions"));
        about.setText(userMenuPresenter.loadTranslation().get("about_livescore"));
        logout.setText(userMenuPresenter.loadTranslation().get("logout"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves containerActivity null, which the later presenter lookup and click
        // handlers depend on.
        if(context instanceof UserMenuActivity) containerActivity = (IUserMenuFragment) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment holds no activity after detach.
        containerActivity = null;
    }

    public void setUserNameOrSignIn(){
        UserLocal user = userMenuPresenter.getUser();
        if(user.isLogIn()){
            // Shows only the part of the user name before the first "@". For example, "abc@xyz"
            // becomes "abc"; a name without "@" is shown whole.
            String userName = user.getClient().getUserName().split("@")[0];
            userMenuSignIn.setText(userName);
            // Once logged in, the name label no longer reacts to clicks, so it cannot open the
            // sign-in fragment.
            userMenuSignIn.setClickable(false);
            userMenuSignIn.setTextColor(this.getResources().getColor(R.color.white));
            logout.setVisibility(View.VISIBLE);
        }else {
            // When logged out, the sign-in label keeps its click listener and only the logout
            // entry is hidden.
            logout.setVisibility(View.GONE);
            userMenuSignIn.setTextColor(this.getResources().getColor(R.color.downy));
        }
    }

    private void initSwitches() {
	    // loadData parses the stored text with Gson. The default "true" means a missing setting
	    // counts as on. Only a "true" value checks the switch; otherwise the switch keeps its
	    // layout state.
	    String switchGamesValue = userMenuPresenter.loadData("LSKGamesNotifications", "true", String.class);
	    if (switchGamesValue.equalsIgnoreCase("true")) {
	        // The flag is set before setChecked so the listener that the change triggers skips
	        // toggleData and then clears the flag.
	        initSwitchGamesFlag = true;
            switch1.setChecked(true);
        }

        String switchBonusValue = userMenuPresenter.loadData("LSKBonusNotifications", "true", String.class);
        if (switchBonusValue.equalsIgnoreCase("true")) {
            initSwitchBonusFlag = true;
            switch2.setChecked(true);
        }
    }

    private void setSpinners() {
        List<String> spinnerArrayTitle = new ArrayList<>();
        spinnerArrayTitle.add(spinnerMapTitle[0]);
        spinnerArrayTitle.add(spinnerMapTitle[1]);

        // The adapter holds the titles, and a selected position indexes spinnerMap to find the
        // stored key.
        ArrayAdapter<String> adapterOrder = new ArrayAdapter<>(getContext(),
                R.layout.dropdown_item, spinnerArrayTitle);

        adapterOrder.setDropDownViewResource(R.layout.dropdown_item_checked);
        spinnerOrder.setAdapter(adapterOrder);
        spinnerOrder.setOnItemSelectedListener(new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerClosed(Spinner spinner, View view, int position, long id) {
                spinner.setAdapter(adapterOrder);
                spinner.setSelection(position);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This write runs on every call, including the inflate-time selection. For
                // example, position 1 stores "league_name".
                userMenuPresenter.writeData("order_events_by", spinnerMap[position], false);
                //prevent event from firing on view inflate
                if (orderEventByViewInit && view != null) {
                    // The event carries the stored key, not the shown title.
                    UserMenuEventPublisher.EventModel eventModel = new UserMenuEventPublisher.EventModel();
                    eventModel.setEventType(UserMenuEventPublisher.EventModel.UserMenuEvent.ORDER_EVENT_BY);
                    eventModel.setOrderBy(spinnerMap[position]);
                    UserMenuEventPublisher.myEvent.onNext(eventModel);
                }
                // From here on, every selection publishes an event.
                orderEventByViewInit = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });

        List<String> spinnerArraySports = new ArrayList<>();
        // The supported sports are stored as a JSON object and read as a LinkedHashMap. Each value
        // is a map with a "name" entry, and the dropdown follows the order in which the entries
        // are stored.
        Map<String, LinkedHashMap<String, String>> map = userMenuPresenter.loadData("LSKSupportedSports", "", LinkedHashMap.class);

        for (Map.Entry<String, LinkedHashMap<String, String>> entry : map.entrySet()) {
            Map<String, String> smap = entry.getValue();
            String s = smap.get("name");
            // Keeps the first character and lowercases the rest. For example, "SOCCER" becomes
            // "Soccer".
            s = s.substring(0, 1) + s.substring(1).toLowerCase();
            spinnerArraySports.add(s);
        }

        ArrayAdapter<String> adapterSport = new ArrayAdapter<>(getContext(),
                R.layout.dropdown_item, spinnerArraySports);

        adapterSport.setDropDownViewResource(R.layout.dropdown_item_checked);
        spinnerSports.setAdapter(adapterSport);
        spinnerSports.setOnItemSelectedListener(new CustomSpinner.OnSpinnerEventsListener() {
            @Override
            public void onSpinnerClosed(Spinner spinner, View view, int position, long id) {
                spinner.setAdapter(adapterSport);
                spinner.setSelection(position);
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the shown text, such as "Soccer". setSettings matches it back without
                // regard to case.
                userMenuPresenter.writeData("default_sport",
                        spinnerSports.getItemAtPosition(position).toString(), false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    private void setSettings() {
        //set default Sports
        String sDefaultSport = userMenuPresenter.loadData("default_sport", "Soccer", String.class);

        if (sDefaultSport != null)
            spinnerSports.setSelection(getIndexInDropDown(spinnerSports, sDefaultSport));

        //set order events by
        String orderEventsBy = userMenuPresenter.loadData("order_events_by", spinnerMap[0], String.class);
        // The stored key must be one of spinnerMap's entries; its index picks the title to search
        // for. For example, "league_name" gives index 1, which gives "League".
        int entryIndex = Arrays.asList(spinnerMap).indexOf(orderEventsBy);
        spinnerOrder.setSelection(getIndexInDropDown(spinnerOrder, spinnerMapTitle[entryIndex]));
    }

    /**
     * Walks the items in order and compares them without regard to case. If nothing matches, it
     * returns 0, so the first item is selected.
     */
    private int getIndexInDropDown(Spinner spinner, String value){
        for (int i = 0; i<spinner.getCount(); i++){
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(value)){
                return i;
            }
        }

        return 0;
    }

    private void attachListenerOnView() {
        userMenuSignIn.setOnClickListener(view -> containerActivity.initFragment(SignInSignUpFragment.class.getName()));
        about.setOnClickListener(view -> containerActivity.initFragment(AboutFragment.class.getName()));
        termAndCondition.setOnClickListener(view -> containerActivity.initFragment(TermsAndConditionsFragment.class.getName()));
        privacyPolicy.setOnClickListener(view -> containerActivity.initFragment(PrivacyFragment.class.getName()));
        // The activity is captured once, when the listeners are attached, and may be null; the
        // logout handler checks it before showing the overlay.
        FragmentActivity activity = getActivity();
        logout.setOnClickListener(view -> {
            if(activity!=null) {
                ((UserMenuActivity)activity).overlayVisibility(true);
            }
            // The overlay is shown first, and signOut is handed to CNetwork.networkAvailableRetry
            // as a callback rather than called directly.
            CNetwork.networkAvailableRetry(activity,() -> userMenuPresenter.signOut());
        });
        switch1.setOnCheckedChangeListener((compoundButton, b) -> {
            // The flag skips exactly one callback and is then cleared, so every later change
            // toggles the stored value. toggleData flips the stored value and ignores the new
            // checked state b.
            if (!initSwitchGamesFlag) {
                userMenuPresenter.toggleData("LSKGamesNotifications");
            }
            initSwitchGamesFlag = false;
        });
        switch2.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!initSwitchBonusFlag) {
                userMenuPresenter.toggleData("LSKBonusNotifications");
            }
            initSwitchBonusFlag = false;
        });
    }
}
