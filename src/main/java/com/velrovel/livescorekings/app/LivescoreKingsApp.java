/*
 * Application subclass that, at process start, stores the app Resources in a static field and then
 * builds the Dagger component from six modules. Other code reads the static resources field
 * directly and gets the component through the getter, so both are usable only after onCreate has
 * run.
 */
package com.velrovel.livescorekings.app;

import android.content.res.Resources;
import android.support.multidex.MultiDexApplication;

import com.velrovel.livescorekings.di.component.DaggerLivescoreKingsAppComponent;
import com.velrovel.livescorekings.di.component.LivescoreKingsAppComponent;
import com.velrovel.livescorekings.di.modules.HandlerModule;
import com.velrovel.livescorekings.di.modules.LightStreamerModule;
import com.velrovel.livescorekings.di.modules.LivescoreKingsModule;
import com.velrovel.livescorekings.di.modules.MyGamesItemManagerModule;
import com.velrovel.livescorekings.di.modules.NetworkApiModule;
import com.velrovel.livescorekings.di.modules.SchedulerModule;

public class LivescoreKingsApp extends MultiDexApplication {

    private LivescoreKingsAppComponent livescoreKingsAppComponent;
    /**
     * Static so code without a Context can reach Resources; it stays null until onCreate assigns
     * it.
     */
    public static Resources resources;

    @Override
    public void onCreate() {
        super.onCreate();
        resources = getResources();
        initializeDependencyInjection();
    }

    private void initializeDependencyInjection() {
        // Built once per process. The LightStreamer module receives the application Context, while
        // LivescoreKingsModule receives this Application instance itself.
        livescoreKingsAppComponent = DaggerLivescoreKingsAppComponent.builder()
                .livescoreKingsModule(new LivescoreKingsModule(this))
                .networkApiModule(new NetworkApiModule())
                .schedulerModule(new SchedulerModule())
                .lightStreamerModule(new LightStreamerModule(this.getApplicationContext()))
                .myGamesItemManagerModule(new MyGamesItemManagerModule())
                .handlerModule(new HandlerModule())
                .build();
    }

    /**
     * Returns null if called before onCreate has built the component.
     */
    public LivescoreKingsAppComponent getLivescoreKingsAppComponent() {
        return livescoreKingsAppComponent;
    }
}
