/*
 * Adapts CategoryPageViewModelFactory to the CategoryPageCallbacks interface by forwarding each
 * create(handle) to createViewModel, and wraps one adapter in a Dagger provider.
 */
package com.calleria.merchantPage.presentation.category;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CategoryPresenterFactory implements CategoryPageCallbacks {

    private final CategoryPageViewModelFactory provider;

    CategoryPresenterFactory(CategoryPageViewModelFactory provider) {
        this.provider = provider;
    }

    @Override
    public CategoryPageViewModel create(SavedStateHandle handle) {
        return provider.createViewModel(handle);
    }

    public static Provider<CategoryPageCallbacks> createFactoryProvider(CategoryPageViewModelFactory provider) {
        // InstanceFactory returns this single adapter from every get(), so all injections share
        // it, while each create call still builds a new view model.
        return InstanceFactory.create(new com.calleria.merchantPage.presentation.category.CategoryPresenterFactory(provider));
    }
}
