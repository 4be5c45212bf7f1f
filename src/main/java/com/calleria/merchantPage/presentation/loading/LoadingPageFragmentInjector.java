/*
 * Hands a LoadingPageFragment its view model Provider by writing the fragment's viewModelProvider
 * field.
 */
package com.calleria.merchantPage.presentation.loading;

import javax.inject.Provider;

public final class LoadingPageFragmentInjector {
    private final Provider<LoadingPageViewModel> viewModelProvider;

    public LoadingPageFragmentInjector(Provider<LoadingPageViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * The fragment receives the Provider, not a view model, so the view model is only built when
     * the fragment calls get.
     */
    public static void injectViewModel(LoadingPageFragment instance, Provider<LoadingPageViewModel> viewModel) {
        instance.viewModelProvider = viewModel;
    }
}
