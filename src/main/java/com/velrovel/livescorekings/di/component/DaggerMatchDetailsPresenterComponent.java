/*
 * Builds an object that fills the dependency fields of a MatchDetailsPresenter. The Builder
 * gathers three repository modules, defaulting any that are left unset, plus a required
 * LivescoreKingsAppComponent. initialize then wires providers of two kinds: seven small adapters
 * that ask the app component for shared values on every request, and six module factories wrapped
 * in DoubleCheck so that each remote data source and repository is built once per component
 * instance. inject passes the presenter to a members injector that pulls from all of these
 * providers.
 */
package com.velrovel.livescorekings.di.component;

import android.content.SharedPreferences;

import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.remote.MatchCountRemoteDataSource;
import com.velrovel.livescorekings.data.remote.MatchesRemoteDataSource;
import com.velrovel.livescorekings.data.remote.StandingRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.data.repository.MatchesRepository;
import com.velrovel.livescorekings.data.repository.StandingRepository;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory;
import com.velrovel.livescorekings.di.modules.MatchesRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesRepositoryModule_ProvideMatchesRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.MatchesRepositoryModule_ProvideMatchesRepositoryFactory;
import com.velrovel.livescorekings.di.modules.StandingRepositoryModule;
import com.velrovel.livescorekings.di.modules.StandingRepositoryModule_ProvideStandingRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.StandingRepositoryModule_ProvideStandingRepositoryFactory;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsPresenter;
import com.velrovel.livescorekings.ui.matchdetails.MatchDetailsPresenter_MembersInjector;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance holds one set of cached repositories, so presenters injected through the same
 * instance share them, while presenters injected through separate instances get separate
 * repositories.
 */
public final class DaggerMatchDetailsPresenterComponent implements MatchDetailsPresenterComponent {
  private Provider<SharedPreferencesUtils> provideSharedPreferencesUtilsProvider;

  private Provider<MyGamesListener> provideMyGamesListenerProvider;

  private Provider<LSClient> provideLSClientProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<RetrofitServiceCreator> provideRetrofitServiceCreatorProvider;

  /**
   * These six DoubleCheck-wrapped providers cache their first result, so the Retrofit-backed data
   * sources and the repositories built on them are created once and then reused.
   */
  private Provider<MatchCountRemoteDataSource> provideMatchCountRemoteDataSourceProvider;

  private Provider<MatchCountRepository> provideMatchCountRepositoryProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<MatchesRemoteDataSource> provideMatchesRemoteDataSourceProvider;

  private Provider<MatchesRepository> provideMatchesRepositoryProvider;

  private Provider<StandingRemoteDataSource> provideStandingRemoteDataSourceProvider;

  private Provider<StandingRepository> provideStandingRepositoryProvider;

  private Provider<LSMpnClient> provideMpnLSClientProvider;

  private MembersInjector<MatchDetailsPresenter> matchDetailsPresenterMembersInjector;

  /**
   * The only way to construct this is Builder.build(), which has already rejected a missing app
   * component and filled in default modules, so initialize can read every builder field without
   * null checks.
   */
  private DaggerMatchDetailsPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives the provider object held in a field at the
   * moment create is called, so a field read before it is assigned would hand a null provider to
   * the factory.
   */
  private void initialize(final Builder builder) {
    this.provideSharedPreferencesUtilsProvider =
        new AppSharedPreferencesUtilsProvider(builder.livescoreKingsAppComponent);
    this.provideMyGamesListenerProvider =
        new AppMyGamesListenerProvider(builder.livescoreKingsAppComponent);
    this.provideLSClientProvider =
        new AppLSClientProvider(builder.livescoreKingsAppComponent);
    this.provideSchedulerProvider =
        new AppSchedulerProvider(builder.livescoreKingsAppComponent);
    // Must be set before the three data-source factories below, because each of them is given this
    // provider.
    this.provideRetrofitServiceCreatorProvider =
        new AppRetrofitServiceCreatorProvider(builder.livescoreKingsAppComponent);
    // Nothing is built here: on the first get() DoubleCheck calls the factory, which asks the
    // Retrofit creator provider for a creator, and later calls return that same data source.
    this.provideMatchCountRemoteDataSourceProvider =
        DoubleCheck.provider(
            MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory.create(
                builder.matchesCountRepositoryModule, provideRetrofitServiceCreatorProvider));
    // The repository factory is given the cached data-source provider, so requesting the
    // repository is what first triggers building the data source, and both are then shared.
    this.provideMatchCountRepositoryProvider =
        DoubleCheck.provider(
            MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory.create(
                builder.matchesCountRepositoryModule, provideMatchCountRemoteDataSourceProvider));
    this.provideSharedPreferencesProvider =
        new AppSharedPreferencesProvider(builder.livescoreKingsAppComponent);
    this.provideMatchesRemoteDataSourceProvider =
        DoubleCheck.provider(
            MatchesRepositoryModule_ProvideMatchesRemoteDataSourceFactory.create(
                builder.matchesRepositoryModule, provideRetrofitServiceCreatorProvider));
    this.provideMatchesRepositoryProvider =
        DoubleCheck.provider(
            MatchesRepositoryModule_ProvideMatchesRepositoryFactory.create(
                builder.matchesRepositoryModule, provideMatchesRemoteDataSourceProvider));
    this.provideStandingRemoteDataSourceProvider =
        DoubleCheck.provider(
            StandingRepositoryModule_ProvideStandingRemoteDataSourceFactory.create(
                builder.standingRepositoryModule, provideRetrofitServiceCreatorProvider));
    this.provideStandingRepositoryProvider =
        DoubleCheck.provider(
            StandingRepositoryModule_ProvideStandingRepositoryFactory.create(
                builder.standingRepositoryModule, provideStandingRemoteDataSourceProvider));
    this.provideMpnLSClientProvider =
        new AppMpnLSClientProvider(builder.livescoreKingsAppComponent);
    // Only the providers are captured here, not their values, so nothing is resolved until inject
    // runs.
    this.matchDetailsPresenterMembersInjector =
        MatchDetailsPresenter_MembersInjector.create(
            provideSharedPreferencesUtilsProvider,
            provideMyGamesListenerProvider,
            provideLSClientProvider,
            provideSchedulerProvider,
            provideMatchCountRepositoryProvider,
            provideSharedPreferencesProvider,
            provideMatchesRepositoryProvider,
            provideStandingRepositoryProvider,
            provideMpnLSClientProvider);
  }

  @Override
  public void inject(MatchDetailsPresenter matchDetailsPresenter) {
    // Each call resolves every provider again: the seven app-component values are fetched afresh
    // from the app component, while the six repository-related values come from the DoubleCheck
    // caches after the first call.
    matchDetailsPresenterMembersInjector.injectMembers(matchDetailsPresenter);
  }

  public static final class Builder {
    private MatchesRepositoryModule matchesRepositoryModule;

    private StandingRepositoryModule standingRepositoryModule;

    private LivescoreKingsAppComponent livescoreKingsAppComponent;

    private MatchesCountRepositoryModule matchesCountRepositoryModule;

    private Builder() {}

    /**
     * Modules the caller did not supply are created with their no-argument constructors, so a
     * caller only needs to set a module to replace its behaviour, for example in a test.
     */
    public MatchDetailsPresenterComponent build() {
      if (matchesCountRepositoryModule == null) {
        this.matchesCountRepositoryModule = new MatchesCountRepositoryModule();
      }
      if (matchesRepositoryModule == null) {
        this.matchesRepositoryModule = new MatchesRepositoryModule();
      }
      if (standingRepositoryModule == null) {
        this.standingRepositoryModule = new StandingRepositoryModule();
      }
      // The app component has no default because it supplies the seven shared values, so build()
      // fails immediately, naming the missing type, instead of failing later at the first
      // injection.
      if (livescoreKingsAppComponent == null) {
        throw new IllegalStateException(
            LivescoreKingsAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchDetailsPresenterComponent(this);
    }

    /**
     * A null argument is rejected at once by checkNotNull with a NullPointerException, and calling
     * a setter twice just replaces the earlier module, so the last value wins.
     */
    public Builder matchesRepositoryModule(MatchesRepositoryModule matchesRepositoryModule) {
      this.matchesRepositoryModule = Preconditions.checkNotNull(matchesRepositoryModule);
      return this;
    }

    public Builder standingRepositoryModule(StandingRepositoryModule standingRepositoryModule) {
      this.standingRepositoryModule = Preconditions.checkNotNull(standingRepositoryModule);
      return this;
    }

    public Builder matchesCountRepositoryModule(
        MatchesCountRepositoryModule matchesCountRepositoryModule) {
      this.matchesCountRepositoryModule = Preconditions.checkNotNull(matchesCountRepositoryModule);
      return this;
    }

    public Builder livescoreKingsAppComponent(
        LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = Preconditions.checkNotNull(livescoreKingsAppComponent);
      return this;
    }
  }

  /**
   * Adapts one app-component accessor to the Provider interface. The other six adapters below
   * follow the same pattern, each for a different accessor.
   */
  private static class AppSharedPreferencesUtilsProvider implements Provider<SharedPreferencesUtils> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppSharedPreferencesUtilsProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public SharedPreferencesUtils get() {
      // Nothing is cached here, so whether every call returns the same object depends on the app
      // component's own behaviour. A null result throws NullPointerException with the given
      // message.
      return Preconditions.checkNotNull(livescoreKingsAppComponent.provideSharedPreferencesUtils(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppMyGamesListenerProvider implements Provider<MyGamesListener> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppMyGamesListenerProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public MyGamesListener get() {
      return Preconditions.checkNotNull(livescoreKingsAppComponent.provideMyGamesListener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The live-stream client comes from the app component on each request, so this component never
   * creates or owns a connection of its own.
   */
  private static class AppLSClientProvider implements Provider<LSClient> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppLSClientProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public LSClient get() {
      return Preconditions.checkNotNull(livescoreKingsAppComponent.provideLSClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSchedulerProvider implements Provider<SchedulerProvider> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppSchedulerProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(livescoreKingsAppComponent.provideSchedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the DoubleCheck-wrapped data-source factories use this adapter, so in practice it is
   * called at most once per data source per component instance.
   */
  private static class AppRetrofitServiceCreatorProvider implements Provider<RetrofitServiceCreator> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppRetrofitServiceCreatorProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public RetrofitServiceCreator get() {
      return Preconditions.checkNotNull(livescoreKingsAppComponent.provideRetrofitServiceCreator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSharedPreferencesProvider implements Provider<SharedPreferences> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppSharedPreferencesProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public SharedPreferences get() {
      // SharedPreferences is fetched afresh on each injection, just like SharedPreferencesUtils
      // above. Both are passed to the injector as separate providers.
      return Preconditions.checkNotNull(livescoreKingsAppComponent.provideSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppMpnLSClientProvider implements Provider<LSMpnClient> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppMpnLSClientProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public LSMpnClient get() {
      // This is the last provider handed to the members injector, and it follows the same null
      // check and per-call lookup as the other adapters.
      return Preconditions.checkNotNull(livescoreKingsAppComponent.provideMpnLSClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
