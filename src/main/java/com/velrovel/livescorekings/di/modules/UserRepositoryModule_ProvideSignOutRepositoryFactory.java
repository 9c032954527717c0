/*
 * Produces a SignOutRepository for Dagger. It gets a SignOutRemoteDataSource from its provider and
 * passes it to the module. Work happens only in get, after construction has saved the two
 * references. The static proxy makes the module call with a data source supplied by the caller.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.SignOutRemoteDataSource;
import com.velrovel.livescorekings.data.repository.SignOutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryModule_ProvideSignOutRepositoryFactory implements Factory<SignOutRepository> {
    private final UserRepositoryModule module;
    private final javax.inject.Provider<SignOutRemoteDataSource> signOutRemoteDataSourceProvider;

    public UserRepositoryModule_ProvideSignOutRepositoryFactory(UserRepositoryModule module, javax.inject.Provider<SignOutRemoteDataSource> signOutRemoteDataSourceProvider) {

        this.module = module;
        this.signOutRemoteDataSourceProvider = signOutRemoteDataSourceProvider;
    }

    @Override
    public SignOutRepository get() {
        // The provider is read on each get before the module call. A null repository from the
        // module ends in NullPointerException, not in a null return.
        return Preconditions.checkNotNull(module.provideSignOutRepository(signOutRemoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignOutRepository> create(UserRepositoryModule module, javax.inject.Provider<SignOutRemoteDataSource> signOutRemoteDataSourceProvider) {
        return new UserRepositoryModule_ProvideSignOutRepositoryFactory(module, signOutRemoteDataSourceProvider);
    }

    public static SignOutRepository proxyProvideSignOutRepository(UserRepositoryModule instance, SignOutRemoteDataSource signOutRemoteDataSource) {
        return instance.provideSignOutRepository(signOutRemoteDataSource);
    }
}
