package com.albevo.feature_pre_order_preference.presentation.search;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Implementation of {@link ReplacementSearchActions} that delegates ViewModel creation to
 * {@link ReplacementSearchViewModelProvider}.
 */
public final class ReplacementSearchFactoryImpl implements ReplacementSearchActions {

    private final ReplacementSearchViewModelProvider viewModelProvider;

    /**
     * @param viewModelProvider provider of the view model's dependencies
     */
    ReplacementSearchFactoryImpl(ReplacementSearchViewModelProvider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Creates a provider that always returns the same {@link ReplacementSearchActions} instance.
     *
     * @param viewModelProvider provider of the view model's dependencies
     * @return provider of the factory implementation
     */
    public static Provider<ReplacementSearchActions> create(ReplacementSearchViewModelProvider viewModelProvider) {
        // Wraps one prebuilt factory, so every get() on the returned provider yields that same
        // instance.
        return InstanceFactory.create(new ReplacementSearchFactoryImpl(viewModelProvider));
    }

    @Override
    public ReplacementSearchViewModel create(SavedStateHandle savedStateHandle) {
        // A new search view model is built per call, with the caller's SavedStateHandle combined
        // with freshly fetched dependencies.
        return viewModelProvider.get(savedStateHandle);
    }
}
