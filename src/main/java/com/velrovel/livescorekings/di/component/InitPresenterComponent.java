/*
 * Declares a presenter-scoped injector for the splash InitPresenter, whose repositories come from
 * the init and bonus modules and whose shared objects come from the app component.
 */
package com.velrovel.livescorekings.di.component;

import com.velrovel.livescorekings.di.modules.BonusRepositoryModule;
import com.velrovel.livescorekings.di.modules.InitRepositoryModule;
import com.velrovel.livescorekings.di.scopes.PresenterScope;
import com.velrovel.livescorekings.ui.splash.InitPresenter;

import dagger.Component;

@PresenterScope
@Component(
    dependencies = {LivescoreKingsAppComponent.class},
    modules = {InitRepositoryModule.class, BonusRepositoryModule.class}
)
public interface InitPresenterComponent {

    void inject(InitPresenter initPresenter);
}
