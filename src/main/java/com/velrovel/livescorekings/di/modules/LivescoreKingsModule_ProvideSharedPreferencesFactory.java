/*
 * Wraps LivescoreKingsModule.provideSharedPreferences in a Dagger Factory. create builds a factory
 * around the module, get calls the module on every call and rejects a null result, and the static
 * proxy calls the module directly without that check.
 */
package com.velrovel.livescorekings.di.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the application's SharedPreferences from the module on each get().
 */
public final class LivescoreKingsModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final LivescoreKingsModule module;

    public LivescoreKingsModule_ProvideSharedPreferencesFactory(LivescoreKingsModule module) {
        this.module = module;
    }

    public SharedPreferences get() {
        // checkNotNull throws with this message when the module returns null.
        return Preconditions.checkNotNull(this.module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(LivescoreKingsModule module) {
        return new LivescoreKingsModule_ProvideSharedPreferencesFactory(module);
    }

    public static SharedPreferences proxyProvideSharedPreferences(LivescoreKingsModule instance) {
        return instance.provideSharedPreferences();
    }
}
