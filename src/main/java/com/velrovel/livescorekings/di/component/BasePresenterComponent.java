/*
 * Dagger component that fills BasePresenter's injected fields from values the app component
 * exposes, plus the match-count repository module, scoped per presenter.
 */
package com.velrovel.livescorekings.di.component;

import com.velrovel.livescorekings.BasePresenter;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule;
import com.velrovel.livescorekings.di.scopes.PresenterScope;

import dagger.Component;

@PresenterScope
@Component(
        dependencies = {LivescoreKingsAppComponent.class},
        modules = {MatchesCountRepositoryModule.class}
)
public interface BasePresenterComponent {
    void inject(BasePresenter presenter);
}
