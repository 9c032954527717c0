/*
 * Shows the registration form and, when the button is pressed, sends the entered email and
 * password through a SignUpPresenter. The host is set in onAttach when it is a UserMenuActivity;
 * it supplies the header title and, on success, a toast and the switch to the competition screen.
 * The presenter is built in the constructor and injected in onCreate, and its pending request is
 * disposed in onDestroy. Its answer comes back through signUp or signUpError on the UI thread.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.data.service.network.CNetwork;
import com.velrovel.livescorekings.di.component.DaggerUserMenuPresenterComponent;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule;
import com.velrovel.livescorekings.utils.Utils;

public class SignUpFragment extends Fragment implements SignUpContract.View {
    /**
     * This stays null unless the host is a UserMenuActivity, yet onCreateView and signUp use it
     * without a check.
     */
    private IUserMenuFragment containerActivity;

    @BindView(R.id.sign_up_msg_holder)
    LinearLayout msgHolder;
    @BindView(R.id.sign_up_info_holder)
    TextView infoHolder;
    @BindView(R.id.sign_up_small_err)
    TextView smallError;

    @BindView(R.id.btn_signup)
    Button btnSignup;

    @BindView(R.id.signup_email)
    EditText signupEmail;
    @BindView(R.id.signup_password)
    EditText signupPassword;

    private SignUpPresenter signUpPresenter;

    public static SignUpFragment newInstance(Bundle args) {
        SignUpFragment fragment = new SignUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This fills the presenter's injected fields, including the repository and scheduler provider
     * that signUp needs, so it must run before any click; getActivity() is non-null from onCreate
     * on.
     */
    private void handleDependencyInjection() {
        LivescoreKingsApp application = (LivescoreKingsApp) getActivity().getApplication();
        DaggerUserMenuPresenterComponent.builder()
                .livescoreKingsAppComponent(application.getLivescoreKingsAppComponent())
                .userRepositoryModule(new UserRepositoryModule())
                .build()
                .inject(signUpPresenter);
    }

    public SignUpFragment() {
        signUpPresenter = new SignUpPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleDependencyInjection();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.account_usermenu_sign_up_fragment, container, false);
        ButterKnife.bind(this, view);

        containerActivity.setHeaderTitle("register");
        attachListenerOnView();
        init();
        return view;
    }

    private void init() {
        // The error line gets a default text here but stays hidden until signUpError makes it
        // visible and replaces the text.
        smallError.setText(signUpPresenter.loadTranslation().get("register_error_second"));
        infoHolder.setText(signUpPresenter.loadTranslation().get("create_live_score_account"));
        btnSignup.setText(signUpPresenter.loadTranslation().get("sign_up"));
        signupEmail.setHint(signUpPresenter.loadTranslation().get("email_address"));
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
    public void onDestroy() {
        // Disposing the request here stops a late response from calling back into this fragment's
        // views after the fragment is destroyed.
        signUpPresenter.removeHandlerCallbacks();
        super.onDestroy();
    }

    private void attachListenerOnView() {
        // The email and password are read inside the lambda, so the request sends what the fields
        // hold when the sign-up runs, not what they held when the listener was attached.
        btnSignup.setOnClickListener(v -> CNetwork.networkAvailableRetry(this, () -> signUpPresenter.signUp(signupEmail.getText().toString(), signupPassword.getText().toString())));
    }

    @Override
    public void signUp() {
        containerActivity.popupToast(" Account created. Check your email. ");
        containerActivity.startCompetitionActivity();
    }

    @Override
    public void signUpError(String error) {
        smallError.setVisibility(View.VISIBLE);
        smallError.setText(error);
    }

    @Override
    public boolean isNetworkAvailable() {
        // The answer comes from the host, cast to UserMenuActivity; when no activity is attached
        // it reports no network.
        return getActivity() != null &&((UserMenuActivity)getActivity()).isNetworkAvailable();
    }

    @Override
    public void showToast(String text) {
        if (getActivity() != null)
            Utils.showToast(getActivity(), text);
    }

}
