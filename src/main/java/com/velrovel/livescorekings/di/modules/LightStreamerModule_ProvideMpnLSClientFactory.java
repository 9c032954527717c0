/*
 * Supplies LSMpnClient to the graph through LightStreamerModule. get() pulls a LightstreamerClient
 * from its provider, and the module pairs it with the weakly held Context. A null result throws.
 * create() and the static proxy build the factory and call the module directly.
 */
package com.velrovel.livescorekings.di.modules;

import com.lightstreamer.client.LightstreamerClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LightStreamerModule_ProvideMpnLSClientFactory implements Factory<LSMpnClient> {
    private final LightStreamerModule module;
    private final Provider<LightstreamerClient> lightstreamerClientProvider;

    public LightStreamerModule_ProvideMpnLSClientFactory(LightStreamerModule module, Provider<LightstreamerClient> lightstreamerClientProvider) {
        this.module = module;
        this.lightstreamerClientProvider = lightstreamerClientProvider;
    }

    /**
     * The Context is read from the module's weak reference on each call, so a later call may pass
     * null where an earlier one passed a live Context.
     */
    public LSMpnClient get() {
        return Preconditions.checkNotNull(this.module.provideMpnLSClient(this.lightstreamerClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LSMpnClient> create(LightStreamerModule module, Provider<LightstreamerClient> lightstreamerClientProvider) {
        return new LightStreamerModule_ProvideMpnLSClientFactory(module, lightstreamerClientProvider);
    }

    public static LSMpnClient proxyProvideMpnLSClient(LightStreamerModule instance, LightstreamerClient lightstreamerClient) {
        return instance.provideMpnLSClient(lightstreamerClient);
    }
}
