/*
 * Builds ChooseCategoryTreeViewModel from a SavedStateHandle and a MarketplaceRepository.
 * createViewModel resolves the single provider on each call and delegates to the static
 * newViewModel, which calls the constructor. ChooseCategoryViewModelProviderFactory is the path
 * that invokes createViewModel.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog;

import androidx.lifecycle.SavedStateHandle;

import app.marketplace.MarketplaceRepository;
import javax.inject.Provider;

public final class ChooseCategoryViewModelCreator {
    /**
     * Despite the name, this supplies the MarketplaceRepository that is handed to each new view
     * model.
     */
    private final Provider<MarketplaceRepository> userSessionProvider;

    public ChooseCategoryViewModelCreator(Provider<MarketplaceRepository> userSessionProvider) {
        this.userSessionProvider = userSessionProvider;
    }

    public ChooseCategoryTreeViewModel createViewModel(SavedStateHandle savedStateHandle) {
        return newViewModel(savedStateHandle, this.userSessionProvider.get());
    }

    public static ChooseCategoryViewModelCreator create(Provider<MarketplaceRepository> userSessionProvider) {
        return new ChooseCategoryViewModelCreator(userSessionProvider);
    }

    public static ChooseCategoryTreeViewModel newViewModel(SavedStateHandle savedStateHandle, MarketplaceRepository marketplaceRepository) {
        return new ChooseCategoryTreeViewModel(savedStateHandle, marketplaceRepository);
    }
}
