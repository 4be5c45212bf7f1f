/*
 * Sets dependencies on a ProductSearchFragment. Each of the four static methods assigns one given
 * value directly to a fragment field, overwriting any earlier value without a null check. The
 * instance also keeps four providers matching those values. Unlike the other three, the view model
 * is stored as a Provider rather than an instance, so the fragment decides when view models are
 * produced.
 */
package com.calleria.search.presentation.productSearch.food;

import com.calleria.search.presentation.common.adapter.suggestions.SuggestionsAdapterDelegateProvider;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;
public final class ProductSearchFragment_MembersInjector {
    private final Provider<ProductSearchViewModel> viewModelProvider;

    private final Provider<FeatureManager> featureToggleProvider;

    private final Provider<UserStore> storeProvider;

    private final Provider<SuggestionsAdapterDelegateProvider> suggestionsAdapterDelegateProviderProvider;

    public ProductSearchFragment_MembersInjector(Provider<ProductSearchViewModel> viewModelProvider,
            Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider,
            Provider<SuggestionsAdapterDelegateProvider> suggestionsAdapterDelegateProviderProvider) {
        this.viewModelProvider = viewModelProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.storeProvider = storeProvider;
        this.suggestionsAdapterDelegateProviderProvider = suggestionsAdapterDelegateProviderProvider;
    }

    public static void injectFeatureToggle(ProductSearchFragment instance,
            FeatureManager featureManager) {
        instance.featureManager = featureManager;
    }

    public static void injectSuggestionsAdapterDelegateProvider(ProductSearchFragment instance,
            SuggestionsAdapterDelegateProvider suggestionsAdapterProvider) {
        instance.suggestionsAdapterProvider = suggestionsAdapterProvider;
    }

    public static void injectStore(ProductSearchFragment instance, UserStore store) {
        // The UserStore goes into the fragment's cartManager field, so code reading cartManager
        // receives this store.
        instance.cartManager = store;
    }

    public static void injectViewModelProvider(ProductSearchFragment instance,
            Provider<ProductSearchViewModel> viewModelProvider) {
        // The provider itself is stored and no get() runs here. When it is a
        // ProductSearchViewModel_Factory, every later get() builds a new view model.
        instance.viewModelProvider = viewModelProvider;
    }
}
