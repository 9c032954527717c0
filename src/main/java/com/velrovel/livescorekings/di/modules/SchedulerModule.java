/*
 * Declares a single ApplicationScope binding that builds a SchedulerProvider with its no-argument
 * constructor and needs no other dependencies.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.di.scopes.ApplicationScope;
import com.velrovel.livescorekings.utils.SchedulerProvider;

import dagger.Provides;

@dagger.Module
public class SchedulerModule {
    @ApplicationScope
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new SchedulerProvider();
    }
}
