/*
 * Supplies a Handler to the graph by calling HandlerModule.provideHandler(). get() adds a null
 * check, create() wraps a module, and the static proxy calls it unchecked.
 */
package com.velrovel.livescorekings.di.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HandlerModule_ProvideHandlerFactory implements Factory<Handler> {
    private final HandlerModule module;

    public HandlerModule_ProvideHandlerFactory(HandlerModule module) {
        this.module = module;
    }

    /**
     * Nothing is cached here, so every call constructs a new Handler on the current thread's
     * Looper.
     */
    public Handler get() {
        return Preconditions.checkNotNull(this.module.provideHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Handler> create(HandlerModule module) {
        return new HandlerModule_ProvideHandlerFactory(module);
    }

    public static Handler proxyProvideHandler(HandlerModule instance) {
        return instance.provideHandler();
    }
}
