/*
 * Sign-in screen that acts as the view half of SignInContract, with SignInPresenter doing the
 * work. onCreate injects the presenter's dependencies through a Dagger component built from the
 * application component. onCreateView binds the views, sets the header, wires the buttons and
 * fills the labels from the presenter's translations. Submitting passes the typed email and
 * password to the presenter, which later calls back signIn or failedSignIn, and onDestroy disposes
 * the pending request. The host activity is reached through containerActivity, which is set only
 * while the fragment is attached to a UserMenuActivity.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.data.service.network.CNetwork;
import com.velrovel.livescorekings.di.component.DaggerUserMenuPresenterComponent;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule;
import com.velrovel.livescorekings.utils.Utils;

public class SignInFragment extends Fragment implements SignInContract.View {
    /**
     * Created along with the fragment, before its dependencies exist. handleDependencyInjection
     * fills them in during onCreate, so the presenter must not be used any earlier.
     */
    private SignInPresenter signInPresenter = new SignInPresenter(this);
    private IUserMenuFragment containerActivity;
    @BindView(R.id.signin_email)
    TextView email;
    @BindView(R.id.signin_pass)
    TextView pass;
    @BindView(R.id.btn_go_to_forgotten_pass)
    TextView btnGoToForgottenPass;
    @BindView(R.id.si_small_err)
    TextView smallErr;
    @BindView(R.id.sign_in_info_msg_holder)
    TextView infoHolder;
    @BindView(R.id.signin_submit)
    Button signinSubmit;

    public static SignInFragment newInstance(Bundle args) {
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleDependencyInjection();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.account_usermenu_sign_in_fragment, container, false);
        ButterKnife.bind(this, view);
        containerActivity.setHeaderTitle("sign_in");
        attachListenerOnView();
        init();
        return view;
    }

    private void init() {
        // Each label is looked up by key in the map from loadTranslation, which is called again
        // for every label.
        smallErr.setText(signInPresenter.loadTranslation().get("check_user_name_pass"));
        infoHolder.setText(signInPresenter.loadTranslation().get("sign_in_live_score_account"));
        signinSubmit.setText(signInPresenter.loadTranslation().get("sign_in"));
        btnGoToForgottenPass.setText(signInPresenter.loadTranslation().get("forgotten_pass_question"));
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UserMenuActivity) {
            containerActivity = (IUserMenuFragment) context;
        }
    }

    @Override
    public void onDestroy() {
        // A sign-in answer still on its way is dropped with the fragment.
        signInPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        containerActivity = null;
    }


    private void handleDependencyInjection() {
        // getActivity is non-null here because onCreate runs after onAttach. The cast requires the
        // application to be a LivescoreKingsApp.
        LivescoreKingsApp livescoreKingsApp = (LivescoreKingsApp) getActivity().getApplication();
        DaggerUserMenuPresenterComponent
                .builder()
                .livescoreKingsAppComponent(livescoreKingsApp.getLivescoreKingsAppComponent())
                .userRepositoryModule(new UserRepositoryModule())
                .build()
                .inject(signInPresenter);
    }

    @Override
    public void signIn() {
        this.containerActivity.startCompetitionActivity();
    }

    @Override
    public void failedSignIn(String errMessage) {
        // Overwrites the hint text that init placed in the same view.
        smallErr.setText(errMessage);
        smallErr.setVisibility(View.VISIBLE);
    }

    private void attachListenerOnView() {
        signinSubmit.setOnClickListener(v -> {
            // The fields are read inside the inner lambda, so the values sent are the ones present
            // when the helper runs the submit, not the ones present at the moment of the click.
            CNetwork.networkAvailableRetry(this, () ->
                    signInPresenter.submitForm(email.getText().toString(), pass.getText().toString(),
                            getActivity().getContentResolver())
            );

        });
        btnGoToForgottenPass.setOnClickListener((v) -> {
            // The host receives the target fragment's fully qualified class name.
            this.containerActivity.initFragment(ForgottenPasswordFragment.class.getName());
        });
    }

    @Override
    public void showToast(String message) {
        Utils.showToast(getActivity(), message);
    }

    @Override
    public boolean isNetworkAvailable() {
        // Returns false once the fragment is detached instead of failing on a null activity. The
        // cast expects the host to be a UserMenuActivity.
        return getActivity() != null && ((UserMenuActivity) getActivity()).isNetworkAvailable();
    }
}
