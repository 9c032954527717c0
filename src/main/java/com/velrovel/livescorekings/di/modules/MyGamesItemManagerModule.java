/*
 * Declares two ApplicationScope objects. A MyGamesListener is built from SharedPreferencesUtils
 * and the LSClient. The MyGamesItemManager then takes that listener plus an LSClient, so the
 * manager binding cannot be built unless the listener binding resolves.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;
import com.velrovel.livescorekings.di.scopes.ApplicationScope;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.Provides;

@dagger.Module
public class MyGamesItemManagerModule {
    @ApplicationScope
    @Provides
    MyGamesListener provideMyGamesListener(SharedPreferencesUtils sharedPreferencesUtils, LSClient lsClient) {
        return new MyGamesListener(sharedPreferencesUtils, lsClient);
    }

    @ApplicationScope
    @Provides
    MyGamesItemManager provideMyGamesItemManager(MyGamesListener myGamesListener, LSClient lsClient) {
        return new MyGamesItemManager(myGamesListener, lsClient);
    }
}
