/*
 * Supplies UpdateStringUseCase instances to the Dagger graph from an AccountRepository resolved
 * per call. get() passes the repository to the static newSettingsUseCase, which builds the object
 * with its constructor.
 */
package com.calleria.forefront.account.domain.profile.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.AccountRepository;

public final class SettingsUseCaseFactory implements Factory<UpdateStringUseCase> {
    private final Provider<AccountRepository> repositoryProvider;

    public SettingsUseCaseFactory(Provider<AccountRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UpdateStringUseCase get() {
        // Each call yields a new UpdateStringUseCase; no instance is cached here.
        return newSettingsUseCase(repositoryProvider.get());
    }

    public static SettingsUseCaseFactory create(Provider<AccountRepository> repositoryProvider) {
        return new SettingsUseCaseFactory(repositoryProvider);
    }

    public static UpdateStringUseCase newSettingsUseCase(AccountRepository repository) {
        return new UpdateStringUseCase(repository);
    }
}
