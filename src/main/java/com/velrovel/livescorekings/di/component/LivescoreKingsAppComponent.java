/*
 * Declares the application-scoped root component. Its six modules supply the objects exposed by
 * the provision methods below. Presenter components list it as a dependency and can obtain only
 * what these methods expose. For example, the user-menu component reads the shared preferences
 * utility, the listener, both streaming clients, the scheduler, the service creator and the item
 * manager through them.
 */
package com.velrovel.livescorekings.di.component;

import android.content.SharedPreferences;
import android.os.Handler;

import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.di.modules.HandlerModule;
import com.velrovel.livescorekings.di.modules.LightStreamerModule;
import com.velrovel.livescorekings.di.modules.LivescoreKingsModule;
import com.velrovel.livescorekings.di.modules.MyGamesItemManagerModule;
import com.velrovel.livescorekings.di.modules.NetworkApiModule;
import com.velrovel.livescorekings.di.modules.SchedulerModule;
import com.velrovel.livescorekings.di.scopes.ApplicationScope;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.Component;

/**
 * Dependent components see only what is declared here, so a binding must be added below before any
 * presenter component can use it.
 */
@ApplicationScope
@Component(
        modules = {LivescoreKingsModule.class, NetworkApiModule.class, SchedulerModule.class, LightStreamerModule.class, MyGamesItemManagerModule.class,HandlerModule.class})
public interface LivescoreKingsAppComponent {

    SharedPreferencesUtils provideSharedPreferencesUtils();

    MyGamesListener provideMyGamesListener();

    LSClient provideLSClient();

    SchedulerProvider provideSchedulerProvider();

    RetrofitServiceCreator provideRetrofitServiceCreator();

    MyGamesItemManager provideMyGamesItemManager();

    LSMpnClient provideMpnLSClient();

    // Both the Handler and the raw SharedPreferences are exposed here, but the user-menu component
    // reads neither of them.
    Handler provideHandler();

    SharedPreferences provideSharedPreferences();
}
