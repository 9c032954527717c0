/*
 * Creates a single LightstreamerClient per application-scoped component and builds two wrappers on
 * it. LSClient gets a listener attached before it is handed out, and LSMpnClient also receives a
 * Context held only weakly by the module. Because all three are ApplicationScope, both wrappers
 * share one underlying client.
 */
package com.velrovel.livescorekings.di.modules;

import android.content.Context;

import com.lightstreamer.client.LightstreamerClient;
import com.velrovel.livescorekings.BuildConfig;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSClientListener;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.di.scopes.ApplicationScope;

import dagger.Provides;

import java.lang.ref.WeakReference;

/**
 * Provides the Lightstreamer clients.
 */
@dagger.Module
public class LightStreamerModule {
    /**
     * Held weakly so the module does not keep the Context alive. get() yields null once nothing
     * else references it.
     */
    private WeakReference<Context> weakContext;

    public LightStreamerModule(Context context) {
        weakContext = new WeakReference<>(context);
    }

    @Provides
    @ApplicationScope
    LightstreamerClient provideLightStreamer() {
        // The second argument is the adapter set name passed to the Lightstreamer constructor; the
        // server address comes from the build configuration.
        return new LightstreamerClient(BuildConfig.LS_SERVER_ADDRESS , "LIVESCORE_REMOTE");
    }

    @Provides
    @ApplicationScope
    LSClient provideLSClient(LightstreamerClient lightstreamerClient) {
        LSClient lsClient = new LSClient(lightstreamerClient);
        // The listener is registered here, so every consumer of LSClient receives it already
        // attached.
        lsClient.addListener(new LSClientListener());
        return lsClient;
    }

    @Provides
    @ApplicationScope
    LSMpnClient provideMpnLSClient(LightstreamerClient lightstreamerClient) {
        // The Context is resolved at the moment this binding is first built. If it has been
        // collected by then, null is passed on.
        return new LSMpnClient(lightstreamerClient, weakContext.get());
    }
}
