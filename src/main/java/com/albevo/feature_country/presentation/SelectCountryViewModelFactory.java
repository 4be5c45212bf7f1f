/*
 * Adapts SelectCountryViewModelDependencies to the SelectCountryViewModelProvider interface, so a
 * view model can be built from only a SavedStateHandle.
 */
package com.albevo.feature_country.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SelectCountryViewModelFactory implements SelectCountryViewModelProvider {

    private final SelectCountryViewModelDependencies factory;

    SelectCountryViewModelFactory(SelectCountryViewModelDependencies factory) {
        this.factory = factory;
    }

    /**
     * InstanceFactory returns this one wrapper on every get(), so all users share it.
     */
    public static Provider<SelectCountryViewModelProvider> create(SelectCountryViewModelDependencies factory) {
        return InstanceFactory.create(new SelectCountryViewModelFactory(factory));
    }

    @Override
    public SelectCountryViewModel create(SavedStateHandle handle) {
        return factory.createViewModel(handle);
    }

}
