/*
 * Builds a CommerceAdapterDelegates from four injected dependencies through the dagger Factory
 * contract. The constructor or create stores one Provider for each dependency. get then takes a
 * value from every Provider and passes the four values to newInstance, which calls the
 * CommerceAdapterDelegates constructor. Callers that already hold the four values can call
 * newInstance directly and skip the Providers.
 */
package com.calleria.merchantPage.presentation.commerce.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommerceAdapterDelegatesFactory implements Factory<CommerceAdapterDelegates> {
    /**
     * Each Provider is stored without being read, so building this factory builds none of the
     * dependencies; they are only obtained when get runs.
     */
    private final Provider<ParcelableStateCache> commerceDelegateProvider;
    private final Provider<ViewStateHolder> placeholderDelegateProvider;
    private final Provider<SpotlightAdapterDelegateProvider> spotlightProvider;
    private final Provider<MainCategoryAdapterProvider> mainCategoryProvider;

    public CommerceAdapterDelegatesFactory(
        Provider<ParcelableStateCache> commerceDelegateProvider,
        Provider<ViewStateHolder> placeholderDelegateProvider,
        Provider<SpotlightAdapterDelegateProvider> spotlightProvider,
        Provider<MainCategoryAdapterProvider> mainCategoryProvider
    ) {
        this.commerceDelegateProvider = commerceDelegateProvider;
        this.placeholderDelegateProvider = placeholderDelegateProvider;
        this.spotlightProvider = spotlightProvider;
        this.mainCategoryProvider = mainCategoryProvider;
    }

    /**
     * Equivalent to calling the constructor with the same four Providers in the same order.
     */
    public static CommerceAdapterDelegatesFactory create(
        Provider<ParcelableStateCache> commerceDelegateProvider,
        Provider<ViewStateHolder> placeholderDelegateProvider,
        Provider<SpotlightAdapterDelegateProvider> spotlightProvider,
        Provider<MainCategoryAdapterProvider> mainCategoryProvider
    ) {
        return new CommerceAdapterDelegatesFactory(
            commerceDelegateProvider,
            placeholderDelegateProvider,
            spotlightProvider,
            mainCategoryProvider
        );
    }

    public static CommerceAdapterDelegates newInstance(
        ParcelableStateCache commerceDelegate,
        ViewStateHolder placeholderDelegate,
        SpotlightAdapterDelegateProvider spotlightProvider,
        MainCategoryAdapterProvider mainCategoryProvider
    ) {
        return new CommerceAdapterDelegates(commerceDelegate, placeholderDelegate, spotlightProvider, mainCategoryProvider);
    }

    @Override
    public CommerceAdapterDelegates get() {
        // Java evaluates arguments left to right, so the Providers are asked in field order. A new
        // CommerceAdapterDelegates is constructed on every call.
        return newInstance(
            commerceDelegateProvider.get(),
            placeholderDelegateProvider.get(),
            spotlightProvider.get(),
            mainCategoryProvider.get()
        );
    }
}
