package com.calleria.feature_delivery.location.presentation.searchLocation;

import ji.a_2;

/**
 * The constructor stores a provider, but only the static injectViewModel writes into a fragment.
 */
public final class DeliverySearchLocationFragmentInjector {
    public DeliverySearchLocationFragmentInjector(a_2<DeliverySearchLocationViewModel> factoryProvider) {
        this.viewModelProvider = factoryProvider;
    }

    private final a_2<DeliverySearchLocationViewModel> viewModelProvider;

    public static void injectViewModel(
            DeliverySearchLocationFragment instance, a_2<DeliverySearchLocationViewModel> viewModelProvider) {
        // Assigns the provider itself, so the fragment decides when and how often a view model is
        // built.
        instance.viewModelProvider = viewModelProvider;
    }
}
