/*
 * Wraps SchedulerModule.provideSchedulerProvider in a Dagger Factory. create builds the factory,
 * get asks the module on each call and throws if it returns null, and the static proxy calls the
 * module without that check.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.utils.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the SchedulerProvider from the module on each get().
 */
public final class SchedulerModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
    private final SchedulerModule module;

    public SchedulerModule_ProvideSchedulerProviderFactory(SchedulerModule module) {
        this.module = module;
    }

    public SchedulerProvider get() {
        // checkNotNull throws with this message when the module returns null.
        return Preconditions.checkNotNull(this.module.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SchedulerProvider> create(SchedulerModule module) {
        return new SchedulerModule_ProvideSchedulerProviderFactory(module);
    }

    public static SchedulerProvider proxyProvideSchedulerProvider(SchedulerModule instance) {
        return instance.provideSchedulerProvider();
    }
}
