/*
 * Builds the objects an InitPresenter needs and hands them to it through a Dagger members
 * injector. The scheduler provider, my-games item manager, shared-preferences helper and Retrofit
 * service creator are not built here. Each is read from the supplied LivescoreKingsAppComponent
 * whenever it is needed. The init and bonus remote data sources and repositories are built at most
 * once per component through DoubleCheck and then reused. To use it, call builder(), set the app
 * component, call build(), then call inject(presenter).
 */
package com.velrovel.livescorekings.di.component;

import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;
import com.velrovel.livescorekings.data.remote.BonusRemoteDataSource;
import com.velrovel.livescorekings.data.remote.InitRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.data.repository.InitRepository;
import com.velrovel.livescorekings.di.modules.BonusRepositoryModule;
import com.velrovel.livescorekings.di.modules.BonusRepositoryModule_ProvideBonusRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.BonusRepositoryModule_ProvideBonusRepositoryFactory;
import com.velrovel.livescorekings.di.modules.InitRepositoryModule;
import com.velrovel.livescorekings.di.modules.InitRepositoryModule_ProvideInitRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.InitRepositoryModule_ProvideInitRepositoryFactory;
import com.velrovel.livescorekings.ui.splash.InitPresenter;
import com.velrovel.livescorekings.ui.splash.InitPresenter_MembersInjector;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every instance holds its own cached repositories and data sources, so two components built from
 * the same app component never share them.
 */
public final class DaggerInitPresenterComponent implements InitPresenterComponent {
  private Provider<RetrofitServiceCreator> provideRetrofitServiceCreatorProvider;

  private Provider<InitRemoteDataSource> provideInitRemoteDataSourceProvider;

  private Provider<InitRepository> provideInitRepositoryProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<MyGamesItemManager> provideMyGamesItemManagerProvider;

  private Provider<BonusRemoteDataSource> provideBonusRemoteDataSourceProvider;

  private Provider<BonusRepository> provideBonusRepositoryProvider;

  private Provider<SharedPreferencesUtils> provideSharedPreferencesUtilsProvider;

  private MembersInjector<InitPresenter> initPresenterMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build(). That method has
   * already filled in or checked every module the wiring reads.
   */
  private DaggerInitPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each factory captures the provider it is given at the moment
   * create() runs. A provider field that is assigned after its dependent would be passed as null.
   * For example, both remote data sources need provideRetrofitServiceCreatorProvider, so it goes
   * first.
   */
  private void initialize(final Builder builder) {

    // This provider has no DoubleCheck wrapper, so every get() asks the app component again. Any
    // caching comes from that component's own binding.
    this.provideRetrofitServiceCreatorProvider =
        new AppRetrofitServiceCreatorProvider(builder.livescoreKingsAppComponent);

    // DoubleCheck runs the module method on the first get() only. Later calls return that same
    // data source for the lifetime of this component.
    this.provideInitRemoteDataSourceProvider =
        DoubleCheck.provider(
            InitRepositoryModule_ProvideInitRemoteDataSourceFactory.create(
                builder.initRepositoryModule, provideRetrofitServiceCreatorProvider));

    // The repository is built over the cached data source. Repeated get() calls therefore give one
    // repository backed by one data source.
    this.provideInitRepositoryProvider =
        DoubleCheck.provider(
            InitRepositoryModule_ProvideInitRepositoryFactory.create(
                builder.initRepositoryModule, provideInitRemoteDataSourceProvider));

    this.provideSchedulerProvider =
        new AppSchedulerProvider(builder.livescoreKingsAppComponent);

    this.provideMyGamesItemManagerProvider =
        new AppMyGamesItemManagerProvider(builder.livescoreKingsAppComponent);

    // The bonus and init data sources both read the Retrofit service creator through the same
    // delegating provider.
    this.provideBonusRemoteDataSourceProvider =
        DoubleCheck.provider(
            BonusRepositoryModule_ProvideBonusRemoteDataSourceFactory.create(
                builder.bonusRepositoryModule, provideRetrofitServiceCreatorProvider));

    this.provideBonusRepositoryProvider =
        DoubleCheck.provider(
            BonusRepositoryModule_ProvideBonusRepositoryFactory.create(
                builder.bonusRepositoryModule, provideBonusRemoteDataSourceProvider));

    this.provideSharedPreferencesUtilsProvider =
        new AppSharedPreferencesUtilsProvider(builder.livescoreKingsAppComponent);

    // The five providers are passed in the order that InitPresenter_MembersInjector.create
    // declares. The injector keeps them and calls get() on each one when it fills a presenter.
    this.initPresenterMembersInjector =
        InitPresenter_MembersInjector.create(
            provideInitRepositoryProvider,
            provideSchedulerProvider,
            provideMyGamesItemManagerProvider,
            provideBonusRepositoryProvider,
            provideSharedPreferencesUtilsProvider);
  }

  @Override
  public void inject(InitPresenter presenter) {
    // Two presenters injected by the same component receive the same init and bonus repositories.
    // The other four members are whatever the app component returns at that moment.
    initPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * The two repository modules are optional and default to new instances. The app component has no
   * default and must be set.
   */
  public static final class Builder {
    private InitRepositoryModule initRepositoryModule;

    private BonusRepositoryModule bonusRepositoryModule;

    private LivescoreKingsAppComponent livescoreKingsAppComponent;

    private Builder() {}

    /**
     * Example: builder().livescoreKingsAppComponent(app).build() gives a component with default
     * InitRepositoryModule and BonusRepositoryModule. If the app component is left out, build()
     * throws an IllegalStateException whose message is the component's canonical name followed by
     * " must be set".
     */
    public InitPresenterComponent build() {
      if (initRepositoryModule == null) {
        this.initRepositoryModule = new InitRepositoryModule();
      }
      if (bonusRepositoryModule == null) {
        this.bonusRepositoryModule = new BonusRepositoryModule();
      }
      if (livescoreKingsAppComponent == null) {
        throw new IllegalStateException(
            LivescoreKingsAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInitPresenterComponent(this);
    }

    /**
     * checkNotNull rejects null with a NullPointerException. To keep the default module, skip this
     * setter rather than passing null.
     */
    public Builder initRepositoryModule(InitRepositoryModule initRepositoryModule) {
      this.initRepositoryModule = Preconditions.checkNotNull(initRepositoryModule);
      return this;
    }

    public Builder bonusRepositoryModule(BonusRepositoryModule bonusRepositoryModule) {
      this.bonusRepositoryModule = Preconditions.checkNotNull(bonusRepositoryModule);
      return this;
    }

    public Builder livescoreKingsAppComponent(
        LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = Preconditions.checkNotNull(livescoreKingsAppComponent);
      return this;
    }
  }

  /**
   * This adapter reads the Retrofit service creator from the app component on each get(). A null
   * result becomes a NullPointerException carrying the given message, not a null dependency.
   */
  private static class AppRetrofitServiceCreatorProvider implements Provider<RetrofitServiceCreator> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppRetrofitServiceCreatorProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public RetrofitServiceCreator get() {
      return Preconditions.checkNotNull(
          livescoreKingsAppComponent.provideRetrofitServiceCreator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is the same delegation and null check, applied to the app component's scheduler provider.
   */
  private static class AppSchedulerProvider implements Provider<SchedulerProvider> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppSchedulerProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(
          livescoreKingsAppComponent.provideSchedulerProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is the same delegation and null check, applied to the app component's my-games item
   * manager.
   */
  private static class AppMyGamesItemManagerProvider implements Provider<MyGamesItemManager> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppMyGamesItemManagerProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public MyGamesItemManager get() {
      return Preconditions.checkNotNull(
          livescoreKingsAppComponent.provideMyGamesItemManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This is the same delegation and null check, applied to the app component's shared-preferences
   * helper.
   */
  private static class AppSharedPreferencesUtilsProvider implements Provider<SharedPreferencesUtils> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppSharedPreferencesUtilsProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public SharedPreferencesUtils get() {
      return Preconditions.checkNotNull(
          livescoreKingsAppComponent.provideSharedPreferencesUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
