/*
 * Builds the object graph for BasePresenter. A Builder collects the app component and an optional
 * MatchesCountRepositoryModule, then build() creates the component, whose initialize wires every
 * provider once, and inject() hands the providers' values to a presenter. Five values are fetched
 * from the app component on each request. The match-count remote data source and repository are
 * wrapped in DoubleCheck, so each component instance creates them at most once and shares them
 * with every presenter it injects.
 */
package com.velrovel.livescorekings.di.component;

import com.velrovel.livescorekings.BasePresenter;
import com.velrovel.livescorekings.BasePresenter_MembersInjector;
import com.velrovel.livescorekings.app.MyGamesListener;
import com.velrovel.livescorekings.data.lightstreamer.LSClient;
import com.velrovel.livescorekings.data.remote.MatchCountRemoteDataSource;
import com.velrovel.livescorekings.data.remote.config.RetrofitServiceCreator;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory;
import com.velrovel.livescorekings.di.modules.MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory;
import com.velrovel.livescorekings.utils.SchedulerProvider;
import com.velrovel.livescorekings.utils.SharedPreferencesUtils;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBasePresenterComponent implements BasePresenterComponent {
    /**
     * These five providers forward to the app component and cache nothing here, so each get() asks
     * the app component again.
     */
    private Provider<SharedPreferencesUtils> provideSharedPreferencesUtilsProvider;
    private Provider<MyGamesListener> provideMyGamesListenerProvider;
    private Provider<LSClient> provideLSClientProvider;
    private Provider<SchedulerProvider> provideSchedulerProvider;
    private Provider<RetrofitServiceCreator> provideRetrofitServiceCreatorProvider;
    /**
     * Cached per component, and built lazily on the first get() from the Retrofit service creator.
     */
    private Provider<MatchCountRemoteDataSource> provideMatchCountRemoteDataSourceProvider;
    /**
     * Cached per component and built from the cached remote data source, so repeated injections
     * share one repository and one data source.
     */
    private Provider<MatchCountRepository> provideMatchCountRepositoryProvider;
    /**
     * Holds all five providers and assigns their values to the presenter's injected members in a
     * single step.
     */
    private MembersInjector<BasePresenter> basePresenterMembersInjector;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that the app
     * component is set.
     */
    private DaggerBasePresenterComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order matters: each factory captures the provider fields assigned above it. Moving the
     * remote data source line below the repository line would hand the repository factory a null
     * provider.
     */
    private void initialize(final Builder builder) {
        this.provideSharedPreferencesUtilsProvider =
                new SharedPreferencesUtilsProvider(builder.livescoreKingsAppComponent);
        this.provideMyGamesListenerProvider =
                new MyGamesListenerProvider(builder.livescoreKingsAppComponent);
        this.provideLSClientProvider = new LSClientProvider(builder.livescoreKingsAppComponent);
        this.provideSchedulerProvider = new AppSchedulerProvider(builder.livescoreKingsAppComponent);
        this.provideRetrofitServiceCreatorProvider =
                new RetrofitServiceCreatorProvider(builder.livescoreKingsAppComponent);
        // DoubleCheck makes the first get() call the module's factory and return that same
        // instance afterward, synchronized so that concurrent first calls still create only one.
        this.provideMatchCountRemoteDataSourceProvider =
                DoubleCheck.provider(MatchesCountRepositoryModule_ProvideMatchCountRemoteDataSourceFactory
                        .create(builder.matchesCountRepositoryModule, provideRetrofitServiceCreatorProvider));
        this.provideMatchCountRepositoryProvider =
                DoubleCheck.provider(MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory.create(
                        builder.matchesCountRepositoryModule, provideMatchCountRemoteDataSourceProvider));
        // Nothing is fetched yet; values are pulled from these providers only when inject() runs.
        this.basePresenterMembersInjector = BasePresenter_MembersInjector.create(
                provideSharedPreferencesUtilsProvider,
                provideMyGamesListenerProvider,
                provideLSClientProvider,
                provideSchedulerProvider,
                provideMatchCountRepositoryProvider);
    }

    @Override
    public void inject(BasePresenter presenter) {
        // Each call pulls fresh values from the five app-component providers but reuses the same
        // cached repository; injecting one presenter twice overwrites its fields.
        basePresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Adapter that turns an app-component method into a Provider; this class and the four below
     * differ only in which method they call.
     */
    private static class SharedPreferencesUtilsProvider implements Provider<SharedPreferencesUtils> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        SharedPreferencesUtilsProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
            this.livescoreKingsAppComponent = livescoreKingsAppComponent;
        }

        @Override
        public SharedPreferencesUtils get() {
            // A null from the app component raises NullPointerException with this message instead
            // of being injected.
            return Preconditions.checkNotNull(livescoreKingsAppComponent.provideSharedPreferencesUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class MyGamesListenerProvider implements Provider<MyGamesListener> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        MyGamesListenerProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
            this.livescoreKingsAppComponent = livescoreKingsAppComponent;
        }

        @Override
        public MyGamesListener get() {
            return Preconditions.checkNotNull(livescoreKingsAppComponent.provideMyGamesListener(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LSClientProvider implements Provider<LSClient> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        LSClientProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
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

    private static class RetrofitServiceCreatorProvider implements Provider<RetrofitServiceCreator> {
        private final LivescoreKingsAppComponent livescoreKingsAppComponent;

        RetrofitServiceCreatorProvider(LivescoreKingsAppComponent livescoreKingsAppComponent) {
            this.livescoreKingsAppComponent = livescoreKingsAppComponent;
        }

        @Override
        public RetrofitServiceCreator get() {
            return Preconditions.checkNotNull(livescoreKingsAppComponent.provideRetrofitServiceCreator(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the inputs for one component. Setters return the builder for chaining and reject
     * null at once with NullPointerException.
     */
    public static final class Builder {
        private MatchesCountRepositoryModule matchesCountRepositoryModule;
        private LivescoreKingsAppComponent livescoreKingsAppComponent;

        private Builder() {
        }

        /**
         * The module may be omitted, in which case it is made with its no-argument constructor.
         * The app component is required: leaving it unset throws IllegalStateException naming that
         * interface.
         */
        public BasePresenterComponent build() {
            if (matchesCountRepositoryModule == null) {
                this.matchesCountRepositoryModule = new MatchesCountRepositoryModule();
            }
            if (livescoreKingsAppComponent == null) {
                throw new IllegalStateException(LivescoreKingsAppComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerBasePresenterComponent(this);
        }

        public Builder matchesCountRepositoryModule(MatchesCountRepositoryModule matchesCountRepositoryModule) {
            this.matchesCountRepositoryModule = Preconditions.checkNotNull(matchesCountRepositoryModule);
            return this;
        }

        public Builder livescoreKingsAppComponent(LivescoreKingsAppComponent livescoreKingsAppComponent) {
            this.livescoreKingsAppComponent = Preconditions.checkNotNull(livescoreKingsAppComponent);
            return this;
        }
    }
}
