/*
 * Adapts NationalityViewModelFactory to the NationalityViewModelContract interface, so a holder of
 * the contract can turn a SavedStateHandle into a NationalityViewModel.
 */
package com.calleria.forefront.account.presentation.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class NationalityViewModelProvider implements NationalityViewModelContract {
    private final NationalityViewModelFactory factory;

    /**
     * Package-private, so code outside this package obtains instances only through create.
     */
    NationalityViewModelProvider(NationalityViewModelFactory factory) {
        this.factory = factory;
    }

    /**
     * Each get() on the returned Provider yields this same adapter, while each create call on it
     * builds a new view model.
     */
    public static Provider<NationalityViewModelContract> create(NationalityViewModelFactory factory) {
        // The new provider is wrapped by InstanceFactory.create into a Provider before being returned.
        return InstanceFactory.create(new NationalityViewModelProvider(factory));
    }

    @Override
    public NationalityViewModel create(SavedStateHandle handle) {
        return factory.createViewModel(handle);
    }
}
