/*
 * Adapts ChooseCategoryViewModelCreator to ChooseCategoryTreeViewModelFactory, the type of the
 * fragment field that ChooseCategoryFragmentInjector sets. create wraps one adapter in
 * InstanceFactory, so the returned provider yields that adapter on every get. Each
 * create(SavedStateHandle) call produces a new view model through createViewModel.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ChooseCategoryViewModelProviderFactory implements ChooseCategoryTreeViewModelFactory {
    private final ChooseCategoryViewModelCreator creator;

    ChooseCategoryViewModelProviderFactory(ChooseCategoryViewModelCreator creator) {
        this.creator = creator;
    }

    public static Provider<ChooseCategoryTreeViewModelFactory> create(ChooseCategoryViewModelCreator creator) {
        return InstanceFactory.create(new ChooseCategoryViewModelProviderFactory(creator));
    }

    @Override
    public ChooseCategoryTreeViewModel create(SavedStateHandle savedStateHandle) {
        return creator.createViewModel(savedStateHandle);
    }
}
