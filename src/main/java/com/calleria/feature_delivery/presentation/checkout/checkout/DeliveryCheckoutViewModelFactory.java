package com.calleria.feature_delivery.presentation.checkout.checkout;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapts the creator to the holder interface so a view model can be built later, once a
 * SavedStateHandle is available.
 */
public final class DeliveryCheckoutViewModelFactory implements DeliveryCheckoutViewModelHolder {
    DeliveryCheckoutViewModelFactory(DeliveryCheckoutViewModelCreator viewModel) {
        this.viewModelDependencies = viewModel;
    }

    private final DeliveryCheckoutViewModelCreator viewModelDependencies;

    /**
     * The instance is wrapped by InstanceFactory.a and returned as a provider of the holder, not of the view
     * model.
     */
    public static Provider<DeliveryCheckoutViewModelHolder> create(DeliveryCheckoutViewModelCreator viewModel) {
        return InstanceFactory.create(new DeliveryCheckoutViewModelFactory(viewModel));
    }

    @Override
    public DeliveryCheckoutViewModel create(SavedStateHandle stateHandle) {
        // The handle is forwarded as given. Each call yields a new view model.
        return viewModelDependencies.createViewModel(stateHandle);
    }
}
