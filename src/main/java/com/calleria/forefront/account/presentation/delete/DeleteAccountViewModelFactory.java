/*
 * Produces DeleteAccountViewModel instances for the Dagger graph from three providers: an
 * AccountUseCase, an AnalyticsSender and a UserStore. get() resolves all three and hands them to
 * the static newDeleteAccountViewModel, which calls the view model's constructor with the same
 * argument order. Nothing is cached, so each get() returns a new view model.
 */
package com.calleria.forefront.account.presentation.delete;

import com.calleria.forefront.account.domain.profile.usecase.AccountUseCase;
import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModelFactory implements Factory<DeleteAccountViewModel> {
    private final Provider<AccountUseCase> useCaseProvider;

    private final Provider<AnalyticsSender> analyticsProvider;

    private final Provider<UserStore> storeProvider;

    public DeleteAccountViewModelFactory(Provider<AccountUseCase> useCaseProvider,
                                         Provider<AnalyticsSender> analyticsProvider,
                                         Provider<UserStore> storeProvider) {
        this.useCaseProvider = useCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public DeleteAccountViewModel get() {
        // Providers are resolved in the order use case, analytics, store; if any Provider throws,
        // no view model is built.
        return newDeleteAccountViewModel(useCaseProvider.get(), analyticsProvider.get(),
                storeProvider.get());
    }

    public static DeleteAccountViewModelFactory create(Provider<AccountUseCase> useCaseProvider,
                                                       Provider<AnalyticsSender> analyticsProvider,
                                                       Provider<UserStore> storeProvider) {
        return new DeleteAccountViewModelFactory(useCaseProvider, analyticsProvider, storeProvider);
    }

    public static DeleteAccountViewModel newDeleteAccountViewModel(AccountUseCase useCase,
                                                                   AnalyticsSender analytics,
                                                                   UserStore userStore) {
        return new DeleteAccountViewModel(useCase, analytics, userStore);
    }
}
