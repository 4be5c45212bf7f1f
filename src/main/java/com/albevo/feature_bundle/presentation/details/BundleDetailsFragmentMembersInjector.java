/*
 * Places a BundleDetailsViewModelRef into a fragment's viewModelFactory field through the static
 * injectViewModel. The constructor only stores a provider of that same type.
 */
package com.albevo.feature_bundle.presentation.details;

import javax.inject.Provider;

public final class BundleDetailsFragmentMembersInjector {

    private final Provider<BundleDetailsViewModelRef> viewModelProvider;

    public BundleDetailsFragmentMembersInjector(Provider<BundleDetailsViewModelRef> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static void injectViewModel(BundlesDetailsFragment instance, BundleDetailsViewModelRef viewModel) {
        instance.viewModelFactory = viewModel;
    }

}
