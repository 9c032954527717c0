/*
 * Shows the entry screen of the user menu: two buttons lead to sign-in or sign-up, and a line of
 * text holds two links that open the terms screen and the privacy screen. The host activity is set
 * in onAttach and must exist before onCreateView, because the header title, the button targets and
 * the terms text all come from it. The fragment creates its own UserMenuPresenter in the
 * constructor and has its dependencies injected in onCreate, before onCreateView reads
 * translations through it. A flag in the arguments bundle can make a bonus login message visible.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.di.component.DaggerUserMenuPresenterComponent;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule;
import com.velrovel.livescorekings.utils.Utils;

public class SignInSignUpFragment extends Fragment implements UserMenuContract.View {
    /**
     * This field is static, so every instance shares it and other code can read it without a
     * reference to one; it is set true in onCreate and onResume and false in onDestroy.
     */
    public static boolean isFragmentActive = false;
    /**
     * This is set only when the host is a UserMenuActivity and is cleared in onDetach;
     * onCreateView, the button listeners and the link spans call it without a null check, so the
     * fragment depends on that host.
     */
    private IUserMenuFragment containerActivity;
    @BindView(R.id.btn_go_to_sign_up)
    TextView btnGoToSignUp;

    @BindView(R.id.btn_go_to_sign_in)
    TextView btnGoToSignIn;

    @BindView(R.id.terms_and_privacy)
    TextView termsAndPrivacy;

    @BindView(R.id.by_joining_livescore_you_agree_to_our)
    TextView youAgreeToOur;

    @BindView(R.id.bonus_login_msg)
    TextView bonusLoginMsg;

    private UserMenuPresenter userMenuPresenter;

    /**
     * The bundle becomes the fragment's arguments, and init reads its BComeFromBonus flag.
     */
    public static SignInSignUpFragment newInstance(Bundle args) {
        SignInSignUpFragment fragment = new SignInSignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This needs getActivity() to be non-null, which holds from onCreate on. It must run before
     * the presenter is used, because it fills the presenter's injected fields from the
     * application's component.
     */
    private void handleDependencyInjection() {
        LivescoreKingsApp application = (LivescoreKingsApp) getActivity().getApplication();
        DaggerUserMenuPresenterComponent.builder()
                .livescoreKingsAppComponent(application.getLivescoreKingsAppComponent())
                .userRepositoryModule(new UserRepositoryModule())
                .build()
                .inject(userMenuPresenter);
    }

    /**
     * The presenter is created here so it already exists when onCreate injects into it.
     */
    public SignInSignUpFragment() {
        userMenuPresenter = new UserMenuPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFragmentActive = true;
        handleDependencyInjection();
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentActive = true;
    }

    @Override
    public void onDestroy() {
        isFragmentActive = false;
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_usermenu_sign_up_sign_in_fragment, container, false);
        ButterKnife.bind(this, view);

        // This runs before the buttons get their text, and it reads its translation through the
        // host's presenter rather than this fragment's.
        setupClickableTermsAndPrivacy();

        containerActivity.setHeaderTitle("login");
        attachListenerOnView();
        init();
        return view;
    }

    private void init() {
        btnGoToSignIn.setText(userMenuPresenter.loadTranslation().get("sign_in"));
        btnGoToSignUp.setText(userMenuPresenter.loadTranslation().get("sign_up"));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getBoolean returns false when the key is missing, so a bundle without the flag
            // leaves the message as the layout sets it; this code only ever makes the message
            // visible and never hides it.
            Boolean bComeFromBonus = bundle.getBoolean("BComeFromBonus");
            if (bComeFromBonus)
                bonusLoginMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UserMenuActivity) {
            containerActivity = (IUserMenuFragment) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        containerActivity = null;
    }

    @Override
    public void signOut() {

    }

    @Override
    public void overlayVisibility(boolean bVisibility) {

    }

    @Override
    public boolean isNetworkAvailable() {
        // The answer comes from the host, cast to UserMenuActivity; when no activity is attached
        // it reports no network.
        return getActivity() != null && ((UserMenuActivity) getActivity()).isNetworkAvailable();
    }

    @Override
    public void showToast(String text) {
        if (getActivity() != null)
            Utils.showToast(getActivity(), text);
    }

    private void attachListenerOnView() {
        // Each button passes a fragment's class name to the host, which swaps in that screen.
        btnGoToSignUp.setOnClickListener(v -> containerActivity.initFragment(SignUpFragment.class.getName()));

        btnGoToSignIn.setOnClickListener(v -> containerActivity.initFragment(SignInFragment.class.getName()));
    }

    private void setupClickableTermsAndPrivacy() {
        // The translation holds the lead-in text and the clickable links, separated by "###"
        String text = (String) containerActivity.getMenuPresenter().loadTranslation().get("login_terms_and_privacyV2");
        // The text needs at least one "###": with none, items has a single element and items[1]
        // throws, and any text after a second separator is ignored.
        final String[] items = text.split("###");

        youAgreeToOur.setText(items[0]);
        SpannableString spannableString = new SpannableString(items[1]);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                containerActivity.initFragment(TermsAndConditionsFragment.class.getName());
            }

            @Override
            public void updateDrawState(TextPaint ds) {       // override updateDrawState
                super.updateDrawState(ds);
                // The link loses the default underline and is drawn in the picker's selected
                // color.
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.datepicker_selected));
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                containerActivity.initFragment(PrivacyFragment.class.getName());
            }

            @Override
            public void updateDrawState(TextPaint ds) {       // override updateDrawState
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.datepicker_selected));
            }

        };
        // The offsets are fixed and count within the second part: characters 0 to 15 open the
        // terms screen and 21 to 34 open the privacy screen, so that part must be at least 35
        // characters long or setSpan throws.
        spannableString.setSpan(clickableSpan1, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 21, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsAndPrivacy.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans, so
        // neither link would respond.
        termsAndPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // This sets the background color shown while a link is pressed.
        termsAndPrivacy.setHighlightColor(getResources().getColor(R.color.datepicker_selected));
    }
}
