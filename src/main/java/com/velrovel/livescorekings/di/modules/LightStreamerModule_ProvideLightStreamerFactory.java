/*
 * Supplies LightstreamerClient instances by calling the module's no-argument provide method. A
 * null check guards get(), while the static proxy calls the module without one.
 */
package com.velrovel.livescorekings.di.modules;

import com.lightstreamer.client.LightstreamerClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LightStreamerModule_ProvideLightStreamerFactory implements Factory<LightstreamerClient> {
    private final LightStreamerModule module;

    public LightStreamerModule_ProvideLightStreamerFactory(LightStreamerModule module) {
        this.module = module;
    }

    /**
     * Every call constructs a new client. Sharing one client across LSClient and LSMpnClient
     * relies on the scoped wrapper around this factory.
     */
    public LightstreamerClient get() {
        return Preconditions.checkNotNull(this.module.provideLightStreamer(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LightstreamerClient> create(LightStreamerModule module) {
        return new LightStreamerModule_ProvideLightStreamerFactory(module);
    }

    public static LightstreamerClient proxyProvideLightStreamer(LightStreamerModule instance) {
        return instance.provideLightStreamer();
    }
}
