/*
 * Builds ProfileUseCase instances for the Dagger graph from a ProfileRepository and a UserStore,
 * each resolved from its own Provider. get() fetches both and passes them to the static
 * newProfileUseCase, which callers holding both values can also use directly.
 */
package com.calleria.forefront.account.domain.profile.usecase;

import com.calleria.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import domain.ProfileRepository;

public final class ProfileUseCaseFactory implements Factory<ProfileUseCase> {
    private final Provider<ProfileRepository> repositoryProvider;

    private final Provider<UserStore> storeProvider;

    public ProfileUseCaseFactory(Provider<ProfileRepository> repositoryProvider,
                                 Provider<UserStore> storeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public ProfileUseCase get() {
        // The repository is resolved before the store, matching the parameter order of the
        // ProfileUseCase constructor.
        return newProfileUseCase(repositoryProvider.get(), storeProvider.get());
    }

    public static ProfileUseCaseFactory create(Provider<ProfileRepository> repositoryProvider,
                                               Provider<UserStore> storeProvider) {
        return new ProfileUseCaseFactory(repositoryProvider, storeProvider);
    }

    public static ProfileUseCase newProfileUseCase(ProfileRepository repository,
                                                   UserStore store) {
        return new ProfileUseCase(repository, store);
    }
}
