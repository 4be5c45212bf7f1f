/*
 * Puts a view model provider on DeliverySearchLocationFragment, so the fragment builds its view
 * model itself by calling get().
 */
package com.calleria.feature_delivery.location.presentation.searchLocation;

import javax.inject.Provider;

public final class DeliverySearchLocationFragmentInjector {
    public DeliverySearchLocationFragmentInjector(Provider<DeliverySearchLocationViewModel> factoryProvider) {
        this.viewModelProvider = factoryProvider;
    }

    private final Provider<DeliverySearchLocationViewModel> viewModelProvider;

    public static void injectViewModel(
            DeliverySearchLocationFragment instance, Provider<DeliverySearchLocationViewModel> viewModelProvider) {
        // Assigns the provider directly to the fragment field; no view model is built here.
        instance.viewModelProvider = viewModelProvider;
    }
}
