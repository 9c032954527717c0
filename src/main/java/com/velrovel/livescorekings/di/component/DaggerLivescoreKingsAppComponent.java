/*
 * Builds the application-wide object graph and exposes it through accessor methods. The graph
 * contains shared preferences and a helper over them, and an HTTP chain: header and logging
 * interceptors feed an OkHttpClient, which feeds a Retrofit instance, which feeds a
 * RetrofitServiceCreator. It also holds a scheduler provider, one LightstreamerClient wrapped by
 * both LSClient and LSMpnClient, a my-games listener and item manager, and a Handler. Every
 * binding is wrapped in DoubleCheck. As a result, each object is created lazily on first use, and
 * every later request to the same component instance returns that same object.
 * LivescoreKingsModule and LightStreamerModule must be supplied; the other modules default.
 */
package com.velrovel.livescorekings.di.component;

import android.content.SharedPreferences;
import android.os.Handler;

import com.lightstreamer.client.LightstreamerClient;
import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;
import com.velrovel.livescorekings.data.remote.config.HeaderInterceptor;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.di.modules.HandlerModule;
import com.velrovel.livescorekings.di.modules.HandlerModule_ProvideHandlerFactory;
import com.velrovel.livescorekings.di.modules.LightStreamerModule;
import com.velrovel.livescorekings.di.modules.LightStreamerModule_ProvideLSClientFactory;
import com.velrovel.livescorekings.di.modules.LightStreamerModule_ProvideLightStreamerFactory;
import com.velrovel.livescorekings.di.modules.LightStreamerModule_ProvideMpnLSClientFactory;
import com.velrovel.livescorekings.di.modules.LivescoreKingsModule;
import com.velrovel.livescorekings.di.modules.LivescoreKingsModule_ProvideSharedPreferencesFactory;
import com.velrovel.livescorekings.di.modules.LivescoreKingsModule_ProvideSharedPreferencesUtilsFactory;
import com.velrovel.livescorekings.di.modules.MyGamesItemManagerModule;
import com.velrovel.livescorekings.di.modules.MyGamesItemManagerModule_ProvideMyGamesItemManagerFactory;
import com.velrovel.livescorekings.di.modules.MyGamesItemManagerModule_ProvideMyGamesListenerFactory;
import com.velrovel.livescorekings.di.modules.NetworkApiModule;
import com.velrovel.livescorekings.di.modules.NetworkApiModule_ProvideHeaderInterceptorFactory;
import com.velrovel.livescorekings.di.modules.NetworkApiModule_ProvideHttpClientFactory;
import com.velrovel.livescorekings.di.modules.NetworkApiModule_ProvideHttpLoggingInterceptorFactory;
import com.velrovel.livescorekings.di.modules.NetworkApiModule_ProvideRetrofitServiceCreatorFactory;
import com.velrovel.livescorekings.di.modules.NetworkApiModule_ProvideSportRetrofitFactory;
import com.velrovel.livescorekings.di.modules.SchedulerModule;
import com.velrovel.livescorekings.di.modules.SchedulerModule_ProvideSchedulerProviderFactory;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Objects here are cached per instance. Building a second component creates a second set of
 * preferences, clients and managers.
 */
public final class DaggerLivescoreKingsAppComponent implements LivescoreKingsAppComponent {
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<SharedPreferencesUtils> provideSharedPreferencesUtilsProvider;

  private Provider<HeaderInterceptor> provideHeaderInterceptorProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<Retrofit> provideSportRetrofitProvider;

  private Provider<RetrofitServiceCreator> provideRetrofitServiceCreatorProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<LightstreamerClient> provideLightStreamerProvider;

  private Provider<LSClient> provideLSClientProvider;

  private Provider<LSMpnClient> provideMpnLSClientProvider;

  private Provider<MyGamesListener> provideMyGamesListenerProvider;

  private Provider<MyGamesItemManager> provideMyGamesItemManagerProvider;

  private Provider<Handler> provideHandlerProvider;

  private DaggerLivescoreKingsAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned dependencies-first, because each factory captures the provider fields
   * it is given at create() time. For example, provideLightStreamerProvider is set before the
   * LSClient and LSMpnClient factories that read it. Likewise, LSClient and SharedPreferencesUtils
   * are set before the my-games listener.
   */
  private void initialize(final Builder builder) {

    // Nothing is constructed here. The module method runs only when preferences are first
    // requested, either directly or through the helper below.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            LivescoreKingsModule_ProvideSharedPreferencesFactory.create(
                builder.livescoreKingsModule));

    this.provideSharedPreferencesUtilsProvider =
        DoubleCheck.provider(
            LivescoreKingsModule_ProvideSharedPreferencesUtilsFactory.create(
                builder.livescoreKingsModule, provideSharedPreferencesProvider));

    // Both interceptors are cached. They are built only when the HTTP client is first created.
    this.provideHeaderInterceptorProvider =
        DoubleCheck.provider(
            NetworkApiModule_ProvideHeaderInterceptorFactory.create(builder.networkApiModule));

    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            NetworkApiModule_ProvideHttpLoggingInterceptorFactory.create(builder.networkApiModule));

    // Example: the first provideRetrofitServiceCreator() call creates the service creator. That
    // creates Retrofit, which creates this client, which creates both interceptors, each exactly
    // once. A second call returns the cached creator and builds nothing new.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            NetworkApiModule_ProvideHttpClientFactory.create(
                builder.networkApiModule,
                provideHeaderInterceptorProvider,
                provideHttpLoggingInterceptorProvider));

    this.provideSportRetrofitProvider =
        DoubleCheck.provider(
            NetworkApiModule_ProvideSportRetrofitFactory.create(
                builder.networkApiModule, provideHttpClientProvider));

    this.provideRetrofitServiceCreatorProvider =
        DoubleCheck.provider(
            NetworkApiModule_ProvideRetrofitServiceCreatorFactory.create(
                builder.networkApiModule, provideSportRetrofitProvider));

    this.provideSchedulerProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideSchedulerProviderFactory.create(builder.schedulerModule));

    // This one cached LightstreamerClient is passed to both the LSClient and the LSMpnClient
    // factories, so both wrappers use the same underlying client.
    this.provideLightStreamerProvider =
        DoubleCheck.provider(
            LightStreamerModule_ProvideLightStreamerFactory.create(builder.lightStreamerModule));

    this.provideLSClientProvider =
        DoubleCheck.provider(
            LightStreamerModule_ProvideLSClientFactory.create(
                builder.lightStreamerModule, provideLightStreamerProvider));

    this.provideMpnLSClientProvider =
        DoubleCheck.provider(
            LightStreamerModule_ProvideMpnLSClientFactory.create(
                builder.lightStreamerModule, provideLightStreamerProvider));

    // The listener is built from the same cached SharedPreferencesUtils and LSClient that the
    // accessors below return.
    this.provideMyGamesListenerProvider =
        DoubleCheck.provider(
            MyGamesItemManagerModule_ProvideMyGamesListenerFactory.create(
                builder.myGamesItemManagerModule,
                provideSharedPreferencesUtilsProvider,
                provideLSClientProvider));

    // The item manager receives the cached listener and the same LSClient. It therefore works with
    // the very objects returned by provideMyGamesListener() and provideLSClient().
    this.provideMyGamesItemManagerProvider =
        DoubleCheck.provider(
            MyGamesItemManagerModule_ProvideMyGamesItemManagerFactory.create(
                builder.myGamesItemManagerModule,
                provideMyGamesListenerProvider,
                provideLSClientProvider));

    // The Handler depends on no other binding here. It is still created only once, on first
    // request.
    this.provideHandlerProvider =
        DoubleCheck.provider(HandlerModule_ProvideHandlerFactory.create(builder.handlerModule));
  }

  /**
   * Each accessor returns its cached provider's value, so repeated calls give the same instance.
   * The first call may construct a whole dependency chain.
   */
  @Override
  public SharedPreferencesUtils provideSharedPreferencesUtils() {
    return provideSharedPreferencesUtilsProvider.get();
  }

  @Override
  public SharedPreferences provideSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public RetrofitServiceCreator provideRetrofitServiceCreator() {
    return provideRetrofitServiceCreatorProvider.get();
  }

  @Override
  public SchedulerProvider provideSchedulerProvider() {
    return provideSchedulerProvider.get();
  }

  @Override
  public LSClient provideLSClient() {
    return provideLSClientProvider.get();
  }

  @Override
  public LSMpnClient provideMpnLSClient() {
    return provideMpnLSClientProvider.get();
  }

  @Override
  public MyGamesListener provideMyGamesListener() {
    return provideMyGamesListenerProvider.get();
  }

  @Override
  public MyGamesItemManager provideMyGamesItemManager() {
    return provideMyGamesItemManagerProvider.get();
  }

  @Override
  public Handler provideHandler() {
    return provideHandlerProvider.get();
  }

  /**
   * LivescoreKingsModule and LightStreamerModule have no defaults. The other four modules are
   * created by build() when they are not set.
   */
  public static final class Builder {
    private LivescoreKingsModule livescoreKingsModule;

    private NetworkApiModule networkApiModule;

    private SchedulerModule schedulerModule;

    private LightStreamerModule lightStreamerModule;

    private MyGamesItemManagerModule myGamesItemManagerModule;

    private HandlerModule handlerModule;

    private Builder() {}

    /**
     * Checks run in field order, and defaults are stored on the builder as they are reached.
     * Example: if only livescoreKingsModule is set, networkApiModule and schedulerModule are
     * defaulted first. Then the lightStreamerModule check throws. A retry after setting that
     * module keeps those defaults.
     */
    public LivescoreKingsAppComponent build() {
      if (livescoreKingsModule == null) {
        throw new IllegalStateException(
            LivescoreKingsModule.class.getCanonicalName() + " must be set");
      }
      if (networkApiModule == null) {
        this.networkApiModule = new NetworkApiModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      if (lightStreamerModule == null) {
        throw new IllegalStateException(
            LightStreamerModule.class.getCanonicalName() + " must be set");
      }
      if (myGamesItemManagerModule == null) {
        this.myGamesItemManagerModule = new MyGamesItemManagerModule();
      }
      if (handlerModule == null) {
        this.handlerModule = new HandlerModule();
      }
      return new DaggerLivescoreKingsAppComponent(this);
    }

    /**
     * A null module is rejected here with a NullPointerException. It is not stored and left for
     * build() to report.
     */
    public Builder livescoreKingsModule(LivescoreKingsModule livescoreKingsModule) {
      this.livescoreKingsModule = Preconditions.checkNotNull(livescoreKingsModule);
      return this;
    }

    public Builder networkApiModule(NetworkApiModule networkApiModule) {
      this.networkApiModule = Preconditions.checkNotNull(networkApiModule);
      return this;
    }

    public Builder schedulerModule(SchedulerModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }

    public Builder lightStreamerModule(LightStreamerModule lightStreamerModule) {
      this.lightStreamerModule = Preconditions.checkNotNull(lightStreamerModule);
      return this;
    }

    public Builder myGamesItemManagerModule(MyGamesItemManagerModule myGamesItemManagerModule) {
      this.myGamesItemManagerModule = Preconditions.checkNotNull(myGamesItemManagerModule);
      return this;
    }

    public Builder handlerModule(HandlerModule handlerModule) {
      this.handlerModule = Preconditions.checkNotNull(handlerModule);
      return this;
    }
  }
}
