package com.velrovel.livescorekings.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.velrovel.livescorekings.app.LivescoreKingsApp;
import com.velrovel.livescorekings.di.scopes.ApplicationScope;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.Provides;

/**
 * Provides the application's {@link SharedPreferences} to the data layer.
 */
@dagger.Module //indicates that class LivescoreKingsModule is a module that can provide other objects
public class LivescoreKingsModule {
    private final LivescoreKingsApp livescoreKingsApp;

    public LivescoreKingsModule(LivescoreKingsApp app) {
        this.livescoreKingsApp = app;
    }

    @ApplicationScope
    @Provides
    SharedPreferences provideSharedPreferences() {
        // A fixed file name with MODE_PRIVATE means every injected consumer reads and writes the
        // same app-private preferences file.
        return livescoreKingsApp.getSharedPreferences("com.velrovel.livescorekings", Context.MODE_PRIVATE);
    }

    @ApplicationScope
    @Provides
    SharedPreferencesUtils provideSharedPreferencesUtils(SharedPreferences sharedPreferences) {
        return new SharedPreferencesUtils(sharedPreferences);
    }
}
