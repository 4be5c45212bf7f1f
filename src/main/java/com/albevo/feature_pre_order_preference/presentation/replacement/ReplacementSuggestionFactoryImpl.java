package com.albevo.feature_pre_order_preference.presentation.replacement;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Implementation of {@link ReplacementSuggestionView} that delegates ViewModel creation to
 * {@link ReplacementSuggestionViewModelProvider}.
 */
public final class ReplacementSuggestionFactoryImpl implements ReplacementSuggestionView {

    private final ReplacementSuggestionViewModelProvider viewModelProvider;

    /**
     * @param viewModelProvider provider of the view model's dependencies
     */
    ReplacementSuggestionFactoryImpl(ReplacementSuggestionViewModelProvider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Creates a provider that always returns the same {@link ReplacementSuggestionView} instance.
     *
     * @param viewModelProvider provider of the view model's dependencies
     * @return provider of the factory implementation
     */
    public static Provider<ReplacementSuggestionView> create(ReplacementSuggestionViewModelProvider viewModelProvider) {
        // The single factory is built once, here, and wrapped. Every get() on the returned
        // provider hands back that same instance rather than a new factory.
        return InstanceFactory.create(new ReplacementSuggestionFactoryImpl(viewModelProvider));
    }

    @Override
    public ReplacementSuggestionViewModel create(SavedStateHandle savedStateHandle) {
        // A fresh view model is built on each call. Only the SavedStateHandle comes from the
        // caller; all other dependencies are resolved inside the provider.
        return viewModelProvider.get(savedStateHandle);
    }
}
