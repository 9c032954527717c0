/*
 * Resolves a SignInRepository for Dagger. get takes a SignInRemoteDataSource from its provider and
 * hands it to the module's provide method. The static proxy makes the same module call, but with a
 * data source passed in directly.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.SignInRemoteDataSource;
import com.velrovel.livescorekings.data.repository.SignInRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryModule_ProvideSignInRepositoryFactory implements Factory<SignInRepository> {
    private final UserRepositoryModule module;
    private final javax.inject.Provider<SignInRemoteDataSource> signInRemoteDataSourceProvider;

    public UserRepositoryModule_ProvideSignInRepositoryFactory(UserRepositoryModule module, javax.inject.Provider<SignInRemoteDataSource> signInRemoteDataSourceProvider) {

        this.module = module;
        this.signInRemoteDataSourceProvider = signInRemoteDataSourceProvider;
    }

    @Override
    public SignInRepository get() {
        // The data source is fetched first. If the provider fails, the module method never runs. A
        // null repository is rejected with NullPointerException.
        return Preconditions.checkNotNull(module.provideSignInRepository(signInRemoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignInRepository> create(UserRepositoryModule module, javax.inject.Provider<SignInRemoteDataSource> signInRemoteDataSourceProvider) {
        return new UserRepositoryModule_ProvideSignInRepositoryFactory(module, signInRemoteDataSourceProvider);
    }

    /**
     * This call has no null check, unlike get.
     */
    public static SignInRepository proxyProvideSignInRepository(UserRepositoryModule instance, SignInRemoteDataSource signInRemoteDataSource) {
        return instance.provideSignInRepository(signInRemoteDataSource);
    }
}
