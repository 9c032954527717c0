/*
 * Returns a SignUpRepository to Dagger. It takes a SignUpRemoteDataSource from its provider and
 * passes it to the module. The static proxy makes the same call, but with a data source the caller
 * supplies.
 */
package com.velrovel.livescorekings.di.modules;

import com.velrovel.livescorekings.data.remote.SignUpRemoteDataSource;
import com.velrovel.livescorekings.data.repository.SignUpRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserRepositoryModule_ProvideSignUpRepositoryFactory implements Factory<SignUpRepository> {
    private final UserRepositoryModule module;
    private final javax.inject.Provider<SignUpRemoteDataSource> signUpRemoteDataSourceProvider;

    public UserRepositoryModule_ProvideSignUpRepositoryFactory(UserRepositoryModule module, javax.inject.Provider<SignUpRemoteDataSource> signUpRemoteDataSourceProvider) {

        this.module = module;
        this.signUpRemoteDataSourceProvider = signUpRemoteDataSourceProvider;
    }

    @Override
    public SignUpRepository get() {
        // The data-source provider runs first on each get. A null repository from the module
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.provideSignUpRepository(signUpRemoteDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SignUpRepository> create(UserRepositoryModule module, javax.inject.Provider<SignUpRemoteDataSource> signUpRemoteDataSourceProvider) {
        return new UserRepositoryModule_ProvideSignUpRepositoryFactory(module, signUpRemoteDataSourceProvider);
    }

    /**
     * The module result is returned without any null check.
     */
    public static SignUpRepository proxyProvideSignUpRepository(UserRepositoryModule instance, SignUpRemoteDataSource signUpRemoteDataSource) {
        return instance.provideSignUpRepository(signUpRemoteDataSource);
    }
}
