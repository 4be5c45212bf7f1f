/*
 * Adapts BundleDetailsViewModelDependencies to the BundleDetailsViewModelRef interface, so callers
 * can build a view model from only a SavedStateHandle.
 */
package com.albevo.feature_bundle.presentation.details;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class BundleDetailsViewModelFactory implements BundleDetailsViewModelRef {

    private final BundleDetailsViewModelDependencies factory;

    BundleDetailsViewModelFactory(BundleDetailsViewModelDependencies factory) {
        this.factory = factory;
    }

    /**
     * Wraps one new factory in an InstanceFactory, whose get() returns that same object on every
     * call.
     */
    public static Provider<BundleDetailsViewModelRef> create(BundleDetailsViewModelDependencies factory) {
        return InstanceFactory.create(new BundleDetailsViewModelFactory(factory));
    }

    @Override
    public BundleDetailsViewModel create(SavedStateHandle handle) {
        return factory.createViewModel(handle);
    }

}
