/*
 * Screen for requesting a password recovery link by email. The fragment owns a
 * ForgottenPasswordPresenter created in its constructor, has Dagger fill it in onCreate, and binds
 * its views and translated texts in onCreateView. A submit click passes the typed email through
 * CNetwork.networkAvailableRetry to the presenter. The presenter calls back successRecoveryPass or
 * failedRecoveryPass. The host must be a UserMenuActivity, which supplies the header, the network
 * check and the navigation after success.
 */
package com.velrovel.livescorekings.ui.usermenu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velrovel.livescorekings.R;
import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.data.service.network.CNetwork;
import com.velrovel.livescorekings.di.component.DaggerUserMenuPresenterComponent;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule;
import com.velrovel.livescorekings.utils.Utils;

public class ForgottenPasswordFragment extends Fragment implements ForgottenPasswordContract.View {

    /**
     * Set only in onAttach when the host is a UserMenuActivity, and cleared in onDetach.
     * onCreateView and successRecoveryPass use it without a null check.
     */
    private IUserMenuFragment containerActivity;

    @BindView(R.id.forgottenPassErrorMsgHolder)
    LinearLayout errorHolder;
    @BindView(R.id.fp_submit_form)
    LinearLayout submitHolder;
    @BindView(R.id.forgottenPassInfoMsgHolder)
    LinearLayout infoHolder;
    @BindView(R.id.fp_message)
    TextView message;
    @BindView(R.id.fp_small_message)
    TextView smallMessage;
    @BindView(R.id.fp_email)
    EditText email;
    @BindView(R.id.fp_submit)
    TextView fpSubmit;
    @BindView(R.id.fp_err)
    TextView error;

    /**
     * Created together with the fragment, so injection in onCreate has a target before any view
     * exists.
     */
    private ForgottenPasswordPresenter forgottenPasswordPresenter;

    public ForgottenPasswordFragment() {
        forgottenPasswordPresenter = new ForgottenPasswordPresenter(this);
    }

    public static ForgottenPasswordFragment newInstance(Bundle bundle) {
        ForgottenPasswordFragment forgottenPasswordFragment = new ForgottenPasswordFragment();
        forgottenPasswordFragment.setArguments(bundle);
        return forgottenPasswordFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after onAttach, so getActivity() is not null here and its application can
        // be cast.
        handleDependencyInjection();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.account_usermenu_forgotten_password_fragment, container, false);
        // Views must be bound before init and the click listener touch them.
        ButterKnife.bind(this,layoutView);
        containerActivity.setHeaderTitle("forgotten_password");
        init();
        attachListenerOnView();
        return layoutView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof UserMenuActivity){
            this.containerActivity = (IUserMenuFragment) context;
        }
    }

    @Override
    public void onDestroy() {
        // A recovery answer still on its way is dropped with the fragment.
        forgottenPasswordPresenter.dispose();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onDestroy has already disposed the request by now, so no pending reply can reach this
        // null host.
        containerActivity = null;
    }

    private void init(){
        // Each line fetches the presenter's translation table again and reads one key.
        message.setText(forgottenPasswordPresenter.loadTranslation().get("recover_password_email"));
        smallMessage.setText(forgottenPasswordPresenter.loadTranslation().get("recover_password"));
        error.setText(forgottenPasswordPresenter.loadTranslation().get("there_was_problem"));
    }

    @Override
    public void successRecoveryPass() {
        Toast successToast = Toast.makeText(getActivity(), " Recovery link sent. Check your email. ", Toast.LENGTH_LONG);
        // The toast sits at screen center, and its message text is centered too when the toast
        // view has a message view.
        successToast.setGravity(Gravity.CENTER, 0, 0);
        successToast.setText("    Recovery link sent. Check your email.   ");
        TextView textView = (TextView) successToast.getView().findViewById(android.R.id.message);
        if (textView != null) {
            textView.setGravity(Gravity.CENTER);
        }
        successToast.show();
        // The host then leaves this screen for the competition activity.
        containerActivity.startCompetitionActivity();
    }

    @Override
    public void failedRecoveryPass(){
        setErrorMsg();
    }

    private void handleDependencyInjection(){
        LivescoreKingsApp livescoreKingsApp = (LivescoreKingsApp)getActivity().getApplication();
        DaggerUserMenuPresenterComponent.builder()
                .livescoreKingsAppComponent(livescoreKingsApp.getLivescoreKingsAppComponent())
                .userRepositoryModule(new UserRepositoryModule())
                .build().inject(forgottenPasswordPresenter);
    }

    /**
     * Shows the error block and hides the info block. The submit form stays visible, so the user
     * can send again.
     */
    private void setErrorMsg(){
        errorHolder.setVisibility(View.VISIBLE);
        infoHolder.setVisibility(View.GONE);
    }

    private void attachListenerOnView() {
        // The email is read when the click runs, not when the listener is attached.
        fpSubmit.setOnClickListener(v -> CNetwork.networkAvailableRetry(this, () -> forgottenPasswordPresenter.forgottenPassword(email.getText().toString())));
    }

    @Override
    public void showToast(String message) {
        Utils.showToast(getActivity(), message);
    }

    @Override
    public boolean isNetworkAvailable(){
            // Returns false while detached. Otherwise the host's own check decides, and the cast
            // holds only for a UserMenuActivity host.
            return getActivity() != null && ((UserMenuActivity)getActivity()).isNetworkAvailable();
    }

}
