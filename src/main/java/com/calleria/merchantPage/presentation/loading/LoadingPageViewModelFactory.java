/*
 * Builds a LoadingPageViewModel from a MerchantUseCase, a StringProvider and a NavigationEvents
 * typed to LoadingPageNavigation. The constructor or create stores a Provider for each of the
 * three. get reads one value from each Provider, in field order, and hands them to newInstance,
 * which calls the view model constructor.
 */
package com.calleria.merchantPage.presentation.loading;

import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.utils.navigation.NavigationEvents;

import dagger.internal.Factory;

import javax.inject.Provider;

import strings.StringProvider;

public final class LoadingPageViewModelFactory implements Factory<LoadingPageViewModel> {
    private final Provider<MerchantUseCase> merchantUseCaseProvider;
    private final Provider<StringProvider> authProvider;
    /**
     * The type argument ties this Provider to LoadingPageNavigation, so a NavigationEvents of any
     * other type cannot be passed here.
     */
    private final Provider<NavigationEvents<LoadingPageNavigation>> navigatorProvider;

    public LoadingPageViewModelFactory(
        Provider<MerchantUseCase> merchantUseCaseProvider,
        Provider<StringProvider> authProvider,
        Provider<NavigationEvents<LoadingPageNavigation>> navigatorProvider
    ) {
        this.merchantUseCaseProvider = merchantUseCaseProvider;
        this.authProvider = authProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static LoadingPageViewModelFactory create(
        Provider<MerchantUseCase> merchantUseCaseProvider,
        Provider<StringProvider> authProvider,
        Provider<NavigationEvents<LoadingPageNavigation>> navigatorProvider
    ) {
        // Equivalent to the constructor, taking the three Providers in the same order.
        return new LoadingPageViewModelFactory(merchantUseCaseProvider, authProvider, navigatorProvider);
    }

    public static LoadingPageViewModel newInstance(
        MerchantUseCase merchantUseCase,
        StringProvider auth,
        NavigationEvents<LoadingPageNavigation> navigator
    ) {
        return new LoadingPageViewModel(merchantUseCase, auth, navigator);
    }

    @Override
    public LoadingPageViewModel get() {
        // Every call reads all three Providers again and returns a new LoadingPageViewModel.
        return newInstance(merchantUseCaseProvider.get(), authProvider.get(), navigatorProvider.get());
    }
}
