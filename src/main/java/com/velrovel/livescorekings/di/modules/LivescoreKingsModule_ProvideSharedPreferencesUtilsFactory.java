/*
 * Builds SharedPreferencesUtils for the graph by handing the SharedPreferences from its provider
 * to LivescoreKingsModule. get() resolves the dependency, calls the module and throws on null.
 * create() wraps a module and provider, and the static proxy skips both the provider and the
 * check.
 */
package com.velrovel.livescorekings.di.modules;

import android.content.SharedPreferences;

import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LivescoreKingsModule_ProvideSharedPreferencesUtilsFactory implements Factory<SharedPreferencesUtils> {
    private final LivescoreKingsModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public LivescoreKingsModule_ProvideSharedPreferencesUtilsFactory(LivescoreKingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    /**
     * A new SharedPreferencesUtils is constructed on every call. The preferences come from
     * getSharedPreferences under one fixed name in private mode, so each wrapper reads and writes
     * the same store.
     */
    public SharedPreferencesUtils get() {
        return Preconditions.checkNotNull(this.module.provideSharedPreferencesUtils(this.sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferencesUtils> create(LivescoreKingsModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new LivescoreKingsModule_ProvideSharedPreferencesUtilsFactory(module, sharedPreferencesProvider);
    }

    /**
     * The caller passes the SharedPreferences in directly, and no null check is applied.
     */
    public static SharedPreferencesUtils proxyProvideSharedPreferencesUtils(LivescoreKingsModule instance, SharedPreferences sharedPreferences) {
        return instance.provideSharedPreferencesUtils(sharedPreferences);
    }
}
