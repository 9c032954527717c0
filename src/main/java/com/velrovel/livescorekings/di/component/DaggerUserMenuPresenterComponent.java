/*
 * Builds and wires the objects that the four user-menu presenters need, and fills their fields on
 * request. Objects shared across the app are read from a LivescoreKingsAppComponent through small
 * adapter providers. Remote data sources and repositories are made by module factories and wrapped
 * so that each is built once per component. The Builder must be given the app component first, and
 * the constructor then runs initialize once to create every provider and injector. Each inject
 * method passes a presenter to the injector that matches its type.
 */
package com.velrovel.livescorekings.di.component;

import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.lightstreamer.subscriptionmanager.MyGamesItemManager;
import com.velrovel.livescorekings.data.remote.BonusRemoteDataSource;
import com.velrovel.livescorekings.data.remote.ForgottenPasswordRemoteDataSource;
import com.velrovel.livescorekings.data.remote.MatchCountRemoteDataSource;
import com.velrovel.livescorekings.data.remote.SignInRemoteDataSource;
import com.velrovel.livescorekings.data.remote.SignOutRemoteDataSource;
import com.velrovel.livescorekings.data.remote.SignUpRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.data.repository.ForgottenPasswordRepository;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.data.repository.SignInRepository;
import com.velrovel.livescorekings.data.repository.SignOutRepository;
import com.velrovel.livescorekings.data.repository.SignUpRepository;
import com.velrovel.livescorekings.di.modules.BonusRepositoryModule;
import com.velrovel.livescorekings.di.modules.BonusRepositoryModule_ProvideBonusRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.BonusRepositoryModule_ProvideBonusRepositoryFactory;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule_ProvideForgottenPasswordRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule_ProvideForgottenPasswordRepositoryFactory;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule_ProvideSignInRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule_ProvideSignInRepositoryFactory;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule_ProvideSignOutRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule_ProvideSignOutRepositoryFactory;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule_ProvideSignUpRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.UserRepositoryModule_ProvideSignUpRepositoryFactory;
import com.velrovel.livescorekings.ui.usermenu.ForgottenPasswordPresenter;
import com.velrovel.livescorekings.ui.usermenu.ForgottenPasswordPresenter_MembersInjector;
import com.velrovel.livescorekings.ui.usermenu.SignInPresenter;
import com.velrovel.livescorekings.ui.usermenu.SignInPresenter_MembersInjector;
import com.velrovel.livescorekings.ui.usermenu.SignUpPresenter;
import com.velrovel.livescorekings.ui.usermenu.SignUpPresenter_MembersInjector;
import com.velrovel.livescorekings.ui.usermenu.UserMenuPresenter;
import com.velrovel.livescorekings.ui.usermenu.UserMenuPresenter_MembersInjector;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state apart from the providers and injectors set in initialize, so one instance can
 * inject any number of presenters.
 */
public final class DaggerUserMenuPresenterComponent implements UserMenuPresenterComponent {
  /**
   * The five providers of app-wide objects, and also the MPN client and item manager providers
   * below, are adapters that call the app component on every get without caching, so instance
   * reuse depends on that component's scoping.
   */
  private Provider<SharedPreferencesUtils> provideSharedPreferencesUtilsProvider;

  private Provider<MyGamesListener> provideMyGamesListenerProvider;

  private Provider<LSClient> provideLSClientProvider;

  private Provider<SchedulerProvider> provideSchedulerProvider;

  private Provider<RetrofitServiceCreator> provideRetrofitServiceCreatorProvider;

  /**
   * These providers are wrapped in DoubleCheck in initialize, so the first get builds the object
   * and later gets, from any presenter injected by this component, return that same instance.
   */
  private Provider<MatchCountRemoteDataSource> provideMatchCountRemoteDataSourceProvider;

  private Provider<MatchCountRepository> provideMatchCountRepositoryProvider;

  private Provider<BonusRemoteDataSource> provideBonusRemoteDataSourceProvider;

  private Provider<BonusRepository> provideBonusRepositoryProvider;

  private Provider<LSMpnClient> provideMpnLSClientProvider;

  private Provider<SignOutRemoteDataSource> provideSignOutRemoteDataSourceProvider;

  private Provider<SignOutRepository> provideSignOutRepositoryProvider;

  /**
   * Captures its providers when it is created, then assigns them to a UserMenuPresenter's fields
   * on each injectMembers call.
   */
  private MembersInjector<UserMenuPresenter> userMenuPresenterMembersInjector;

  private Provider<SignInRemoteDataSource> provideSignInRemoteDataSourceProvider;

  private Provider<SignInRepository> provideSignInRepositoryProvider;

  /**
   * Only the sign-in injector takes this provider.
   */
  private Provider<MyGamesItemManager> provideMyGamesItemManagerProvider;

  private MembersInjector<SignInPresenter> signInPresenterMembersInjector;

  private Provider<ForgottenPasswordRemoteDataSource> provideForgottenPasswordRemoteDataSourceProvider;

  private Provider<ForgottenPasswordRepository> provideForgottenPasswordRepositoryProvider;

  private MembersInjector<ForgottenPasswordPresenter> forgottenPasswordPresenterMembersInjector;

  private Provider<SignUpRemoteDataSource> provideSignUpRemoteDataSourceProvider;

  private Provider<SignUpRepository> provideSignUpRepositoryProvider;

  private MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

  /**
   * Reached only through Builder.build, which has already filled in default modules and rejected a
   * missing app component, so initialize can read every builder field without null checks.
   */
  private DaggerUserMenuPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory or injector create call takes the provider field as it stands at
   * that moment, so a provider must be assigned before anything that depends on it. If, for
   * example, provideBonusRepositoryProvider were set after userMenuPresenterMembersInjector, that
   * injector would hold null and fail on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideSharedPreferencesUtilsProvider =
        new AppSharedPreferencesUtilsProvider(builder.livescoreKingsAppComponent);
    this.provideMyGamesListenerProvider =
        new AppMyGamesListenerProvider(builder.livescoreKingsAppComponent);
    this.provideLSClientProvider = new AppLSClientProvider(builder.livescoreKingsAppComponent);
    this.provideSchedulerProvider = new AppSchedulerProvider(builder.livescoreKingsAppComponent);
    // One service creator feeds all five remote data sources built below.
    this.provideRetrofitServiceCreatorProvider =
        new AppRetrofitServiceCreatorProvider(builder.livescoreKingsAppComponent);
    // The match count data source and repository are created once here and then shared by all four
    // presenter injectors.
    this.provideMatchCountRemoteDataSourceProvider =
        DoubleCheck.provider(
            MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory.create(
                builder.matchesCountRepositoryModule, provideRetrofitServiceCreatorProvider));
    // The repository factory receives the memoized data source provider, so it sees the same data
    // source on every build.
    this.provideMatchCountRepositoryProvider =
        DoubleCheck.provider(
            MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory.create(
                builder.matchesCountRepositoryModule, provideMatchCountRemoteDataSourceProvider));
    this.provideBonusRemoteDataSourceProvider =
        DoubleCheck.provider(
            BonusRepositoryModule_ProvideBonusRemoteDataSourceFactory.create(
                builder.bonusRepositoryModule, provideRetrofitServiceCreatorProvider));
    this.provideBonusRepositoryProvider =
        DoubleCheck.provider(
            BonusRepositoryModule_ProvideBonusRepositoryFactory.create(
                builder.bonusRepositoryModule, provideBonusRemoteDataSourceProvider));
    // Used by the user-menu and sign-in injectors only.
    this.provideMpnLSClientProvider = new AppMpnLSClientProvider(builder.livescoreKingsAppComponent);
    // The sign-out chain is used only by the user-menu presenter.
    this.provideSignOutRemoteDataSourceProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProvideSignOutRemoteDataSourceFactory.create(
                builder.userRepositoryModule, provideRetrofitServiceCreatorProvider));
    this.provideSignOutRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProvideSignOutRepositoryFactory.create(
                builder.userRepositoryModule, provideSignOutRemoteDataSourceProvider));
    // Eight providers; their positions must match the parameter order of the injector's create
    // method, because several share no type that would catch a swap.
    this.userMenuPresenterMembersInjector =
        UserMenuPresenter_MembersInjector.create(
            provideSharedPreferencesUtilsProvider,
            provideMyGamesListenerProvider,
            provideLSClientProvider,
            provideSchedulerProvider,
            provideMatchCountRepositoryProvider,
            provideBonusRepositoryProvider,
            provideMpnLSClientProvider,
            provideSignOutRepositoryProvider);
    // The sign-in data source and repository follow the same two-step pattern as the other
    // repositories: build the data source from the shared service creator, then build the
    // repository from the memoized data source.
    this.provideSignInRemoteDataSourceProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProvideSignInRemoteDataSourceFactory.create(
                builder.userRepositoryModule, provideRetrofitServiceCreatorProvider));
    this.provideSignInRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProvideSignInRepositoryFactory.create(
                builder.userRepositoryModule, provideSignInRemoteDataSourceProvider));
    this.provideMyGamesItemManagerProvider =
        new AppMyGamesItemManagerProvider(builder.livescoreKingsAppComponent);
    // Nine providers: the same seven shared ones as the user-menu injector, plus the sign-in
    // repository and the item manager.
    this.signInPresenterMembersInjector =
        SignInPresenter_MembersInjector.create(
            provideSharedPreferencesUtilsProvider,
            provideMyGamesListenerProvider,
            provideLSClientProvider,
            provideSchedulerProvider,
            provideMatchCountRepositoryProvider,
            provideBonusRepositoryProvider,
            provideMpnLSClientProvider,
            provideSignInRepositoryProvider,
            provideMyGamesItemManagerProvider);
    // The forgotten-password chain is used only by its own presenter.
    this.provideForgottenPasswordRemoteDataSourceProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProvideForgottenPasswordRemoteDataSourceFactory.create(
                builder.userRepositoryModule, provideRetrofitServiceCreatorProvider));
    this.provideForgottenPasswordRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProvideForgottenPasswordRepositoryFactory.create(
                builder.userRepositoryModule, provideForgottenPasswordRemoteDataSourceProvider));
    // Six providers; unlike the user-menu and sign-in injectors, this one takes no bonus
    // repository and no MPN client.
    this.forgottenPasswordPresenterMembersInjector =
        ForgottenPasswordPresenter_MembersInjector.create(
            provideSharedPreferencesUtilsProvider,
            provideMyGamesListenerProvider,
            provideLSClientProvider,
            provideSchedulerProvider,
            provideMatchCountRepositoryProvider,
            provideForgottenPasswordRepositoryProvider);
    this.provideSignUpRemoteDataSourceProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProvideSignUpRemoteDataSourceFactory.create(
                builder.userRepositoryModule, provideRetrofitServiceCreatorProvider));
    this.provideSignUpRepositoryProvider =
        DoubleCheck.provider(
            UserRepositoryModule_ProvideSignUpRepositoryFactory.create(
                builder.userRepositoryModule, provideSignUpRemoteDataSourceProvider));
    // Takes the same five shared providers as the forgotten-password injector, plus the sign-up
    // repository.
    this.signUpPresenterMembersInjector =
        SignUpPresenter_MembersInjector.create(
            provideSharedPreferencesUtilsProvider,
            provideMyGamesListenerProvider,
            provideLSClientProvider,
            provideSchedulerProvider,
            provideMatchCountRepositoryProvider,
            provideSignUpRepositoryProvider);
  }

  /**
   * Each call reassigns the presenter's injected fields, so calling it twice on one presenter
   * gives the same memoized repositories again, but fresh app-component lookups.
   */
  @Override
  public void inject(UserMenuPresenter userMenuPresenter) {
    userMenuPresenterMembersInjector.injectMembers(userMenuPresenter);
  }

  @Override
  public void inject(SignInPresenter signInPresenter) {
    signInPresenterMembersInjector.injectMembers(signInPresenter);
  }

  @Override
  public void inject(ForgottenPasswordPresenter forgottenPasswordPresenter) {
    forgottenPasswordPresenterMembersInjector.injectMembers(forgottenPasswordPresenter);
  }

  @Override
  public void inject(SignUpPresenter signUpPresenter) {
    signUpPresenterMembersInjector.injectMembers(signUpPresenter);
  }

  /**
   * Each setter passes its argument through checkNotNull, so a null argument throws
   * NullPointerException at once rather than falling back to a default.
   */
  public static final class Builder {
    private UserRepositoryModule userRepositoryModule;

    private MatchesCountRepositoryModule matchesCountRepositoryModule;

    private BonusRepositoryModule bonusRepositoryModule;

    private LivescoreKingsAppComponent livescoreKingsAppComponent;

    private Builder() {
    }

    /**
     * Only the three repository modules get defaults. A builder with just the app component set
     * yields new instances of all three, while a builder without it throws IllegalStateException.
     */
    public UserMenuPresenterComponent build() {
      if (matchesCountRepositoryModule == null) {
        this.matchesCountRepositoryModule = new MatchesCountRepositoryModule();
      }
      if (bonusRepositoryModule == null) {
        this.bonusRepositoryModule = new BonusRepositoryModule();
      }
      if (userRepositoryModule == null) {
        this.userRepositoryModule = new UserRepositoryModule();
      }
      // The app component is the source of every shared object, so there is no default for it.
      if (livescoreKingsAppComponent == null) {
        throw new IllegalStateException(
            LivescoreKingsAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserMenuPresenterComponent(this);
    }

    /**
     * Replaces the default module; if the setter is called more than once, the last value is kept.
     */
    public Builder userRepositoryModule(UserRepositoryModule userRepositoryModule) {
      this.userRepositoryModule = Preconditions.checkNotNull(userRepositoryModule);
      return this;
    }

    public Builder matchesCountRepositoryModule(
        MatchesCountRepositoryModule matchesCountRepositoryModule) {
      this.matchesCountRepositoryModule = Preconditions.checkNotNull(matchesCountRepositoryModule);
      return this;
    }

    public Builder bonusRepositoryModule(BonusRepositoryModule bonusRepositoryModule) {
      this.bonusRepositoryModule = Preconditions.checkNotNull(bonusRepositoryModule);
      return this;
    }

    /**
     * This must be called before build, or build throws.
     */
    public Builder livescoreKingsAppComponent(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = Preconditions.checkNotNull(livescoreKingsAppComponent);
      return this;
    }
  }

  /**
   * Adapter that turns one app component method into a Provider. Each get calls that method again
   * and throws NullPointerException with the given message if it returns null. The other adapter
   * classes below follow the same pattern.
   */
  private static class AppSharedPreferencesUtilsProvider
      implements Provider<SharedPreferencesUtils> {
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

  /**
   * Delegates to provideMyGamesListener and applies the same null check.
   */
  private static class AppMyGamesListenerProvider implements Provider<MyGamesListener> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppMyGamesListenerProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public MyGamesListener get() {
      return Preconditions.checkNotNull(
          livescoreKingsAppComponent.provideMyGamesListener(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideLSClient and applies the same null check.
   */
  private static class AppLSClientProvider implements Provider<LSClient> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppLSClientProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public LSClient get() {
      return Preconditions.checkNotNull(
          livescoreKingsAppComponent.provideLSClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideSchedulerProvider and applies the same null check.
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
   * Its get result is passed to all five remote data source factories, and each of those factories
   * is memoized.
   */
  private static class AppRetrofitServiceCreatorProvider
      implements Provider<RetrofitServiceCreator> {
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
   * Delegates to provideMpnLSClient and applies the same null check.
   */
  private static class AppMpnLSClientProvider implements Provider<LSMpnClient> {
    private final LivescoreKingsAppComponent livescoreKingsAppComponent;

    AppMpnLSClientProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
      this.livescoreKingsAppComponent = livescoreKingsAppComponent;
    }

    @Override
    public LSMpnClient get() {
      return Preconditions.checkNotNull(
          livescoreKingsAppComponent.provideMpnLSClient(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideMyGamesItemManager and applies the same null check.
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
}
