/*
 * Supplies SubscriptionUseCase instances to the Dagger graph, each built from an AccountRepository
 * resolved at call time. get() forwards the repository to the static newDeleteAccountUseCase,
 * whose result type is SubscriptionUseCase.
 */
package com.calleria.forefront.account.domain.profile.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.AccountRepository;

public final class DeleteAccountUseCaseFactory implements Factory<SubscriptionUseCase> {
    private final Provider<AccountRepository> repositoryProvider;

    public DeleteAccountUseCaseFactory(Provider<AccountRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SubscriptionUseCase get() {
        return newDeleteAccountUseCase(repositoryProvider.get());
    }

    public static DeleteAccountUseCaseFactory create(Provider<AccountRepository> repositoryProvider) {
        return new DeleteAccountUseCaseFactory(repositoryProvider);
    }

    public static SubscriptionUseCase newDeleteAccountUseCase(AccountRepository repository) {
        // No Preconditions check is needed because a constructor call cannot yield null.
        return new SubscriptionUseCase(repository);
    }
}
