/*
 * Adapts GeneralSearchViewModelDependencies to the GeneralSearchViewModelRef interface:
 * create(handle) forwards to createViewModel. The static create wraps a new factory in a Dagger
 * InstanceFactory, a Provider whose get() returns that same factory each time.
 */
package com.calleria.search.presentation.generalSearch;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GeneralSearchViewModelFactory implements GeneralSearchViewModelRef{
    private final GeneralSearchViewModelDependencies dependencies;

    /**
     * Package-private, so code outside this package obtains a factory through the static create.
     */
    GeneralSearchViewModelFactory(GeneralSearchViewModelDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static Provider<GeneralSearchViewModelRef> create(GeneralSearchViewModelDependencies dependencies) {
        return InstanceFactory.create(new GeneralSearchViewModelFactory(dependencies));
    }

    @Override
    public GeneralSearchViewModel create(SavedStateHandle handle) {
        return dependencies.createViewModel(handle);
    }
}
