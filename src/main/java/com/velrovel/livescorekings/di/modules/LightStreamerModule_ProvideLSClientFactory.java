/*
 * Supplies LSClient to the graph via LightStreamerModule.provideLSClient(). get() takes a
 * LightstreamerClient from its provider, has the module wrap it and attach a listener, then
 * rejects null. create() builds the factory, and the static proxy calls the module directly with a
 * given client.
 */
package com.velrovel.livescorekings.di.modules;

import com.lightstreamer.client.LightstreamerClient;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LightStreamerModule_ProvideLSClientFactory implements Factory<LSClient> {
    private final LightStreamerModule module;
    private final Provider<LightstreamerClient> lightstreamerClientProvider;

    public LightStreamerModule_ProvideLSClientFactory(LightStreamerModule module, Provider<LightstreamerClient> lightstreamerClientProvider) {
        this.module = module;
        this.lightstreamerClientProvider = lightstreamerClientProvider;
    }

    /**
     * No instance is kept here. Each call wraps whatever client the provider returns in a new
     * LSClient carrying a new listener.
     */
    public LSClient get() {
        return Preconditions.checkNotNull(this.module.provideLSClient(this.lightstreamerClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LSClient> create(LightStreamerModule module, Provider<LightstreamerClient> lightstreamerClientProvider) {
        return new LightStreamerModule_ProvideLSClientFactory(module, lightstreamerClientProvider);
    }

    public static LSClient proxyProvideLSClient(LightStreamerModule instance, LightstreamerClient lightstreamerClient) {
        return instance.provideLSClient(lightstreamerClient);
    }
}
