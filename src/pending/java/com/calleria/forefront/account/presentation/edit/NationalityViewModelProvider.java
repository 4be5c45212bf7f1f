package com.calleria.forefront.account.presentation.edit;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Implements the contract by handing the SavedStateHandle to NationalityViewModelFactory, which
 * runs when the dialog calls create.
 */
public final class NationalityViewModelProvider implements NationalityViewModelContract {
    private final NationalityViewModelFactory factory;

    NationalityViewModelProvider(NationalityViewModelFactory factory) {
        this.factory = factory;
    }

    public static h_2<NationalityViewModelContract> create(NationalityViewModelFactory factory) {
        // The new provider is wrapped by e_2.a into an h_2 before being returned.
        return e_2.a(new NationalityViewModelProvider(factory));
    }

    @Override
    public NationalityViewModel create(SavedStateHandle handle) {
        return factory.createViewModel(handle);
    }
}
