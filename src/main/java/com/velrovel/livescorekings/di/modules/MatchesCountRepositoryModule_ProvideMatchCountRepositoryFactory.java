/*
 * Supplies a MatchCountRepository to the dependency graph. It asks a MatchCountRemoteDataSource
 * provider for its input and passes that to the module's provideMatchCountRepository method. get
 * wires the two together on demand, and create builds the factory from a module and a provider.
 * The static proxy lets callers that already hold both objects invoke the module method directly,
 * without a factory.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.MatchCountRemoteDataSource;
import com.velrovel.livescorekings.data.repository.MatchCountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory implements Factory<MatchCountRepository> {
  private final MatchesCountRepositoryModule module;

  private final Provider<MatchCountRemoteDataSource> matchCountRemoteDataSourceProvider;

  public MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory(
      MatchesCountRepositoryModule module,
      Provider<MatchCountRemoteDataSource> matchCountRemoteDataSourceProvider) {
    this.module = module;
    this.matchCountRemoteDataSourceProvider = matchCountRemoteDataSourceProvider;
  }

  @Override
  public MatchCountRepository get() {
    // Nothing is cached here: each get call pulls the data source again and runs the module method
    // again. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMatchCountRepository(matchCountRemoteDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchCountRepository> create(
      MatchesCountRepositoryModule module,
      Provider<MatchCountRemoteDataSource> matchCountRemoteDataSourceProvider) {
    return new MatchesCountRepositoryModule_ProvideMatchCountRepositoryFactory(
        module, matchCountRemoteDataSourceProvider);
  }

  /** Proxies {@link MatchesCountRepositoryModule#provideMatchCountRepository(MatchCountRemoteDataSource)}. */
  public static MatchCountRepository proxyProvideMatchCountRepository(
      MatchesCountRepositoryModule instance, MatchCountRemoteDataSource matchCountRemoteDataSource) {
    return instance.provideMatchCountRepository(matchCountRemoteDataSource);
  }
}
