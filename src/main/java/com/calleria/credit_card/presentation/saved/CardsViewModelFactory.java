/*
 * Builds CardsViewModel objects from a CreditCardUseCase: create stores a use-case provider, and
 * get() resolves it and passes the result to newInstance. DaggerCreditCardComponent uses this
 * factory as the provider that CardsFragment receives.
 */
package com.calleria.credit_card.presentation.saved;

import com.albevo.core.credit_card.domain.usecase.CreditCardUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardsViewModelFactory implements Factory<CardsViewModel> {
    private final Provider<CreditCardUseCase> useCaseProvider;

    public CardsViewModelFactory(Provider<CreditCardUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static CardsViewModelFactory create(Provider<CreditCardUseCase> useCaseProvider) {
        return new CardsViewModelFactory(useCaseProvider);
    }

    public static CardsViewModel newInstance(CreditCardUseCase useCase) {
        return new CardsViewModel(useCase);
    }

    @Override
    public CardsViewModel get() {
        // A new use case is requested on each call, so every view model gets its own unless the
        // provider caches.
        return newInstance(this.useCaseProvider.get());
    }
}
