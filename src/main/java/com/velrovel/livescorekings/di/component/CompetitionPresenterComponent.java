/*
 * Dagger component that fills CompetitionsPresenter's injected fields. It draws shared values from
 * the app component and uses five repository modules for competition, match, bonus, standing and
 * match-count data. Any provision marked PresenterScope in these modules is created once per
 * component instance.
 */
package com.velrovel.livescorekings.di.component;

import com.velrovel.livescorekings.di.modules.BonusRepositoryModule;
import com.velrovel.livescorekings.di.modules.CompetitionRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesRepositoryModule;
import com.velrovel.livescorekings.di.modules.StandingRepositoryModule;
import com.velrovel.livescorekings.di.scopes.PresenterScope;
import com.velrovel.livescorekings.ui.competitions.CompetitionsPresenter;

import dagger.Component;

@PresenterScope
@Component(
        dependencies = {LivescoreKingsAppComponent.class},
        modules = {
                CompetitionRepositoryModule.class,
                MatchesRepositoryModule.class,
                BonusRepositoryModule.class,
                StandingRepositoryModule.class,
                MatchesCountRepositoryModule.class
        }
)
public interface CompetitionPresenterComponent {
    void inject(CompetitionsPresenter presenter);
}
