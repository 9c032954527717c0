/*
 * Supplies one application-scoped Handler, tied to the Looper of the thread that first builds it.
 */
package com.velrovel.livescorekings.di.modules;

import android.os.Handler;

import com.velrovel.livescorekings.di.scopes.ApplicationScope;

import dagger.Provides;

/**
 * Provides an Android {@link Handler}.
 */
@dagger.Module
public class HandlerModule {
    @Provides
    @ApplicationScope
    Handler provideHandler() {
        // The no-argument constructor binds to the calling thread's Looper and throws if that
        // thread has none.
        return new Handler();
    }
}
