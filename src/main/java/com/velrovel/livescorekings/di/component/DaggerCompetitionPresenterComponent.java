/*
 * Builds the object graph that fills a CompetitionsPresenter's dependencies. Callers use
 * builder(), must set livescoreKingsAppComponent, may replace any of the five repository modules,
 * then call build() and inject(presenter). build() supplies any missing module and then runs
 * initialize, which links Provider objects. App-wide objects such as the Lightstreamer clients,
 * Handler and SharedPreferences are read from LivescoreKingsAppComponent on every get(). Each
 * remote data source and repository is wrapped in DoubleCheck, so it is created once per component
 * and shared by everything that asks for it. inject passes the presenter to one members injector
 * that draws on twelve of these providers.
 */
package com.velrovel.livescorekings.di.component;

import android.content.SharedPreferences;
import android.os.Handler;

import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.lightstreamer.LSMpnClient;
import com.velrovel.livescorekings.data.remote.BonusRemoteDataSource;
import com.velrovel.livescorekings.data.remote.CompetitionsRemoteDataSource;
import com.velrovel.livescorekings.data.remote.MatchCountRemoteDataSource;
import com.velrovel.livescorekings.data.remote.MatchesRemoteDataSource;
import com.velrovel.livescorekings.data.remote.StandingRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.BonusRepository;
import com.velrovel.livescorekings.data.repository.CompetitionsRepository;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.data.repository.MatchesRepository;
import com.velrovel.livescorekings.data.repository.StandingRepository;
import com.velrovel.livescorekings.di.modules.BonusRepositoryModule;
import com.velrovel.livescorekings.di.modules.BonusRepositoryModule_ProvideBonusRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.BonusRepositoryModule_ProvideBonusRepositoryFactory;
import com.velrovel.livescorekings.di.modules.CompetitionRepositoryModule;
import com.velrovel.livescorekings.di.modules.CompetitionRepositoryModule_ProvideCompetitionsRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.CompetitionRepositoryModule_ProvideCompetitionsRepositoryFactory;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory;
import com.velrovel.livescorekings.di.modules.MatchesRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesRepositoryModule_ProvideMatchesRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.MatchesRepositoryModule_ProvideMatchesRepositoryFactory;
import com.velrovel.livescorekings.di.modules.StandingRepositoryModule;
import com.velrovel.livescorekings.di.modules.StandingRepositoryModule_ProvideStandingRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.StandingRepositoryModule_ProvideStandingRepositoryFactory;
import com.velrovel.livescorekings.ui.competitions.CompetitionsPresenter;
import com.velrovel.livescorekings.ui.competitions.CompetitionsPresenter_MembersInjector;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements CompetitionPresenterComponent, so inject is its only entry point once built. Each
 * instance keeps its own memoized repositories, so two components built separately do not share
 * repository or data source objects.
 */
public final class DaggerCompetitionPresenterComponent implements CompetitionPresenterComponent {
    /**
     * Providers that forward to the app component. They hold no instance of their own, so whatever
     * LivescoreKingsAppComponent returns is used as is, each time get() is called.
     */
    private Provider<SharedPreferencesUtils> provideSharedPreferencesUtilsProvider;
    private Provider<MyGamesListener> provideMyGamesListenerProvider;
    private Provider<LSClient> provideLSClientProvider;
    private Provider<SchedulerProvider> provideSchedulerProvider;
    private Provider<RetrofitServiceCreator> provideRetrofitServiceCreatorProvider;
    /**
     * From here to the bonus pair, each data source and repository provider is a DoubleCheck
     * wrapper. It builds its value on the first get() and returns that same object afterwards, for
     * the life of this component.
     */
    private Provider<MatchCountRemoteDataSource> provideMatchCountRemoteDataSourceProvider;
    private Provider<MatchCountRepository> provideMatchCountRepositoryProvider;
    private Provider<CompetitionsRemoteDataSource> provideCompetitionsRemoteDataSourceProvider;
    private Provider<CompetitionsRepository> provideCompetitionsRepositoryProvider;
    private Provider<MatchesRemoteDataSource> provideMatchesRemoteDataSourceProvider;
    private Provider<MatchesRepository> provideMatchesRepositoryProvider;
    private Provider<StandingRemoteDataSource> provideStandingRemoteDataSourceProvider;
    private Provider<StandingRepository> provideStandingRepositoryProvider;
    private Provider<Handler> provideHandlerProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<BonusRemoteDataSource> provideBonusRemoteDataSourceProvider;
    private Provider<BonusRepository> provideBonusRepositoryProvider;
    private Provider<LSMpnClient> provideMpnLSClientProvider;
    /**
     * Assigned last in initialize because it captures every provider above. It is the only thing
     * inject uses.
     */
    private MembersInjector<CompetitionsPresenter> competitionsPresenterMembersInjector;

    /**
     * Only reachable through Builder.build, which ensures that every module field is non-null and
     * that the app component has been set before initialize reads them.
     */
    private DaggerCompetitionPresenterComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Returns a fresh builder with nothing set. livescoreKingsAppComponent still has to be
     * supplied before build() will succeed.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of assignments is load-bearing. Each factory receives the current value of a
     * provider field at create time, so a field must be assigned before any line that passes it
     * on. For example, provideRetrofitServiceCreatorProvider is assigned before the five remote
     * data source factories that take it, and each repository is wired after its data source.
     * Moving a dependent line upward would hand a null provider to that factory.
     */
    private void initialize(final Builder builder) {

        // Adapters over the app component. No caching happens here, so the app component alone
        // decides whether repeated get() calls yield the same object.
        this.provideSharedPreferencesUtilsProvider =
                new com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideSharedPreferencesUtils(
                        builder.livescoreKingsAppComponent);

        this.provideMyGamesListenerProvider =
                new com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideMyGamesListener(
                        builder.livescoreKingsAppComponent);

        this.provideLSClientProvider =
                new com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideLSClient(
                        builder.livescoreKingsAppComponent);

        this.provideSchedulerProvider =
                new com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideSchedulerProvider(
                        builder.livescoreKingsAppComponent);

        this.provideRetrofitServiceCreatorProvider =
                new com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideRetrofitServiceCreator(
                        builder.livescoreKingsAppComponent);

        // The match count data source gets the shared RetrofitServiceCreator provider, as the
        // competitions, matches, standing and bonus data sources below also do.
        this.provideMatchCountRemoteDataSourceProvider =
                DoubleCheck.provider(
                        MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory.create(
                                builder.matchesCountRepositoryModule,
                                provideRetrofitServiceCreatorProvider));

        // Takes the memoized data source provider rather than the raw factory. The repository and
        // any other consumer inside this component therefore see a single match count data source.
        this.provideMatchCountRepositoryProvider =
                DoubleCheck.provider(
                        MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory.create(
                                builder.matchesCountRepositoryModule,
                                provideMatchCountRemoteDataSourceProvider));

        // Built from the competitions module held by the builder, either a default instance or one
        // passed to competitionRepositoryModule(...).
        this.provideCompetitionsRemoteDataSourceProvider =
                DoubleCheck.provider(
                        CompetitionRepositoryModule_ProvideCompetitionsRemoteDataSourceFactory.create(
                                builder.competitionRepositoryModule,
                                provideRetrofitServiceCreatorProvider));

        // The competitions repository is memoized like the others, so repeated inject calls on
        // this component receive the same repository object.
        this.provideCompetitionsRepositoryProvider =
                DoubleCheck.provider(
                        CompetitionRepositoryModule_ProvideCompetitionsRepositoryFactory.create(
                                builder.competitionRepositoryModule,
                                provideCompetitionsRemoteDataSourceProvider));

        // Same pattern as above: one memoized matches data source, built on first use from the
        // shared Retrofit creator.
        this.provideMatchesRemoteDataSourceProvider =
                DoubleCheck.provider(
                        MatchesRepositoryModule_ProvideMatchesRemoteDataSourceFactory.create(
                                builder.matchesRepositoryModule,
                                provideRetrofitServiceCreatorProvider));

        // The matches repository depends only on the memoized matches data source provider.
        this.provideMatchesRepositoryProvider =
                DoubleCheck.provider(
                        MatchesRepositoryModule_ProvideMatchesRepositoryFactory.create(
                                builder.matchesRepositoryModule,
                                provideMatchesRemoteDataSourceProvider));

        // Standing data source, memoized per component, again built from the shared Retrofit
        // creator.
        this.provideStandingRemoteDataSourceProvider =
                DoubleCheck.provider(
                        StandingRepositoryModule_ProvideStandingRemoteDataSourceFactory.create(
                                builder.standingRepositoryModule,
                                provideRetrofitServiceCreatorProvider));

        // The standing repository wraps the memoized standing data source provider.
        this.provideStandingRepositoryProvider =
                DoubleCheck.provider(
                        StandingRepositoryModule_ProvideStandingRepositoryFactory.create(
                                builder.standingRepositoryModule,
                                provideStandingRemoteDataSourceProvider));

        // The Handler and SharedPreferences are forwarded from the app component rather than
        // memoized here. They are wired after the repositories because nothing above depends on
        // them.
        this.provideHandlerProvider =
                new com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideHandler(
                        builder.livescoreKingsAppComponent);

        this.provideSharedPreferencesProvider =
                new com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideSharedPreferences(
                        builder.livescoreKingsAppComponent);

        // Bonus data source, following the same memoized pattern as the other four data sources.
        this.provideBonusRemoteDataSourceProvider =
                DoubleCheck.provider(
                        BonusRepositoryModule_ProvideBonusRemoteDataSourceFactory.create(
                                builder.bonusRepositoryModule, provideRetrofitServiceCreatorProvider));

        // The bonus repository depends on the bonus data source provider just assigned.
        this.provideBonusRepositoryProvider =
                DoubleCheck.provider(
                        BonusRepositoryModule_ProvideBonusRepositoryFactory.create(
                                builder.bonusRepositoryModule, provideBonusRemoteDataSourceProvider));

        // The MPN client is forwarded from the app component like the plain LSClient, with no
        // caching in this class.
        this.provideMpnLSClientProvider =
                new com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideMpnLSClient(
                        builder.livescoreKingsAppComponent);

        // The injector receives the providers by position in this order. Its create method decides
        // which presenter member each one fills, so any reorder here must match that signature.
        this.competitionsPresenterMembersInjector =
                CompetitionsPresenter_MembersInjector.create(
                        provideSharedPreferencesUtilsProvider,
                        provideMyGamesListenerProvider,
                        provideLSClientProvider,
                        provideSchedulerProvider,
                        provideMatchCountRepositoryProvider,
                        provideCompetitionsRepositoryProvider,
                        provideMatchesRepositoryProvider,
                        provideStandingRepositoryProvider,
                        provideHandlerProvider,
                        provideSharedPreferencesProvider,
                        provideBonusRepositoryProvider,
                        provideMpnLSClientProvider);
    }

    /**
     * The presenter must already exist; this only fills its members. Calling it again on the same
     * presenter reuses the memoized repositories, while app component values are fetched anew
     * through the adapters.
     */
    @Override
    public void inject(CompetitionsPresenter competitionsPresenter) {
        // Each provider's get() runs inside injectMembers. The first injection is where the
        // memoized repositories and data sources are actually constructed, and where a null from
        // the app component would surface as a NullPointerException.
        competitionsPresenterMembersInjector.injectMembers(competitionsPresenter);
    }

    /**
     * Adapts the app component's provideMpnLSClient method to a Provider so it can sit in the same
     * graph as the module factories.
     */
    private static class com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideMpnLSClient
            implements Provider<LSMpnClient> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideMpnLSClient(
                LivescoreKingsAppComponent livescoreKingsAppComponent) {
            this.livescoreKingsAppComponent = livescoreKingsAppComponent;
        }

        @Override
        public LSMpnClient get() {
            // Preconditions.checkNotNull throws a NullPointerException with this message if the
            // app component returns null, so the presenter never receives a null MPN client.
            return Preconditions.checkNotNull(
                    livescoreKingsAppComponent.provideMpnLSClient(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Exposes the app component's SharedPreferences as a Provider, with the same null check on
     * each get().
     */
    private static class com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideSharedPreferences
            implements Provider<SharedPreferences> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideSharedPreferences(
                LivescoreKingsAppComponent livescoreKingsAppComponent) {
            this.livescoreKingsAppComponent = livescoreKingsAppComponent;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNull(
                    livescoreKingsAppComponent.provideSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards the app component's Handler; a null result throws rather than being injected.
     */
    private static class com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideHandler
            implements Provider<Handler> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideHandler(
                LivescoreKingsAppComponent livescoreKingsAppComponent) {
            this.livescoreKingsAppComponent = livescoreKingsAppComponent;
        }

        @Override
        public Handler get() {
            return Preconditions.checkNotNull(
                    livescoreKingsAppComponent.provideHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Forwards the RetrofitServiceCreator that every remote data source factory in initialize
     * depends on. A null here would first fail when one of those data sources is built.
     */
    private static class com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideRetrofitServiceCreator
            implements Provider<RetrofitServiceCreator> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideRetrofitServiceCreator(
                LivescoreKingsAppComponent livescoreKingsAppComponent) {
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
     * Forwards the app component's SchedulerProvider, with the same non-null check.
     */
    private static class com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideSchedulerProvider
            implements Provider<SchedulerProvider> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideSchedulerProvider(
                LivescoreKingsAppComponent livescoreKingsAppComponent) {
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
     * Forwards the app component's LSClient. It is separate from the MPN client adapter above
     * because each is read from its own app component method.
     */
    private static class com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideLSClient
            implements Provider<LSClient> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideLSClient(
                LivescoreKingsAppComponent livescoreKingsAppComponent) {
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
     * Forwards the app component's MyGamesListener, checked for null on each get().
     */
    private static class com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideMyGamesListener
            implements Provider<MyGamesListener> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideMyGamesListener(
                LivescoreKingsAppComponent livescoreKingsAppComponent) {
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
     * Forwards the app component's SharedPreferencesUtils, the first provider wired in initialize.
     */
    private static class com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideSharedPreferencesUtils
            implements Provider<SharedPreferencesUtils> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        com_velrovel_livescorekings_di_component_LivescoreKingsAppComponent_provideSharedPreferencesUtils(
                LivescoreKingsAppComponent livescoreKingsAppComponent) {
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
     * Collects the inputs for one component. The five repository modules are optional and default
     * to no-argument instances; the app component is the one required input.
     */
    public static final class Builder {
        private MatchesCountRepositoryModule matchesCountRepositoryModule;
        private CompetitionRepositoryModule competitionRepositoryModule;
        private MatchesRepositoryModule matchesRepositoryModule;
        private BonusRepositoryModule bonusRepositoryModule;
        private StandingRepositoryModule standingRepositoryModule;
        private LivescoreKingsAppComponent livescoreKingsAppComponent;

        private Builder() {}

        /**
         * Fills missing modules on the builder itself, so calling build twice reuses the same
         * module objects. Each call still yields a new component with its own memoized providers.
         */
        public CompetitionPresenterComponent build() {
            if (matchesCountRepositoryModule == null) {
                this.matchesCountRepositoryModule = new MatchesCountRepositoryModule();
            }
            if (competitionRepositoryModule == null) {
                this.competitionRepositoryModule = new CompetitionRepositoryModule();
            }
            if (matchesRepositoryModule == null) {
                this.matchesRepositoryModule = new MatchesRepositoryModule();
            }
            if (standingRepositoryModule == null) {
                this.standingRepositoryModule = new StandingRepositoryModule();
            }
            if (bonusRepositoryModule == null) {
                this.bonusRepositoryModule = new BonusRepositoryModule();
            }
            // Checked after the defaults are assigned, so a failed build still leaves default
            // modules set on this builder. The exception message names the missing type's
            // canonical class name.
            if (livescoreKingsAppComponent == null) {
                throw new IllegalStateException(
                        LivescoreKingsAppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerCompetitionPresenterComponent(this);
        }

        /**
         * A null argument throws at once rather than falling back to the default module. Calling a
         * setter more than once keeps the last value, and each setter returns this for chaining.
         */
        public Builder competitionRepositoryModule(
                CompetitionRepositoryModule competitionRepositoryModule) {
            this.competitionRepositoryModule = Preconditions.checkNotNull(competitionRepositoryModule);
            return this;
        }

        /**
         * Same contract as the other module setters: the value must be non-null and the last call
         * wins.
         */
        public Builder matchesRepositoryModule(MatchesRepositoryModule matchesRepositoryModule) {
            this.matchesRepositoryModule = Preconditions.checkNotNull(matchesRepositoryModule);
            return this;
        }

        /**
         * Replaces the default BonusRepositoryModule used by both bonus factories in initialize.
         */
        public Builder bonusRepositoryModule(BonusRepositoryModule bonusRepositoryModule) {
            this.bonusRepositoryModule = Preconditions.checkNotNull(bonusRepositoryModule);
            return this;
        }

        /**
         * Replaces the default StandingRepositoryModule, which both standing factories read.
         */
        public Builder standingRepositoryModule(StandingRepositoryModule standingRepositoryModule) {
            this.standingRepositoryModule = Preconditions.checkNotNull(standingRepositoryModule);
            return this;
        }

        /**
         * Replaces the default MatchesCountRepositoryModule used by the match count data source
         * and repository factories.
         */
        public Builder matchesCountRepositoryModule(
                MatchesCountRepositoryModule matchesCountRepositoryModule) {
            this.matchesCountRepositoryModule = Preconditions.checkNotNull(matchesCountRepositoryModule);
            return this;
        }

        /**
         * Required before build. It supplies every non-module dependency through the adapter
         * classes above, and null is rejected here immediately.
         */
        public Builder livescoreKingsAppComponent(
                LivescoreKingsAppComponent livescoreKingsAppComponent) {
            this.livescoreKingsAppComponent = Preconditions.checkNotNull(livescoreKingsAppComponent);
            return this;
        }
    }
}
