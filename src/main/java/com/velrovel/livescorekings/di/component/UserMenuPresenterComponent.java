/*
 * Declares one presenter-scoped component that injects the user-menu, sign-in, forgotten-password
 * and sign-up presenters. The user, match count and bonus modules supply its repositories, and the
 * app component supplies shared objects. Presenters injected from the same instance therefore
 * share repositories.
 */
package com.velrovel.livescorekings.di.component;

import com.velrovel.livescorekings.di.modules.BonusRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule;
import com.velrovel.livescorekings.di.scopes.PresenterScope;
import com.velrovel.livescorekings.ui.usermenu.ForgottenPasswordPresenter;
import com.velrovel.livescorekings.ui.usermenu.SignInPresenter;
import com.velrovel.livescorekings.ui.usermenu.SignUpPresenter;
import com.velrovel.livescorekings.ui.usermenu.UserMenuPresenter;

import dagger.Component;

@PresenterScope
@Component(
        dependencies = {LivescoreKingsAppComponent.class},
        modules = {UserRepositoryModule.class, MatchesCountRepositoryModule.class, BonusRepositoryModule.class}
)
public interface UserMenuPresenterComponent {

    // A separate overload exists for each presenter type, because each type needs a different set
    // of fields filled.
    void inject(UserMenuPresenter userMenuPresenter);
    void inject(SignInPresenter signInPresenter);
    void inject(ForgottenPasswordPresenter forgottenPasswordPresenter);
    void inject(SignUpPresenter signUpPresenter);
}
