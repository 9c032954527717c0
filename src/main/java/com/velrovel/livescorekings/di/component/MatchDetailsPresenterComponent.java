/*
 * Declares a presenter-scoped injector for MatchDetailsPresenter. Its three modules supply the
 * match, standing and match count repositories, and all shared objects come from the app
 * component.
 */
package com.velrovel.livescorekings.di.component;

import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesRepositoryModule;
import com.velrovel.livescorekings.di.modules.StandingRepositoryModule;
import com.velrovel.livescorekings.di.scopes.PresenterScope;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsPresenter;

import dagger.Component;

@PresenterScope
@Component(
        dependencies = {LivescoreKingsAppComponent.class},
        modules = {MatchesRepositoryModule.class, StandingRepositoryModule.class, MatchesCountRepositoryModule.class}
)
public interface MatchDetailsPresenterComponent {

    void inject(MatchDetailsPresenter matchDetailsPresenter);
}
