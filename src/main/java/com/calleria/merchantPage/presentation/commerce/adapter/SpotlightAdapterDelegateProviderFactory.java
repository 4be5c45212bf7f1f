/*
 * Builds a SpotlightAdapterDelegateProvider from a ParcelableStateCache and a ViewStateHolder. The
 * constructor or create keeps a Provider for each of the two. get reads one value from each
 * Provider and hands both to newInstance, which calls the constructor. newInstance can also be
 * called directly with ready values.
 */
package com.calleria.merchantPage.presentation.commerce.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpotlightAdapterDelegateProviderFactory implements Factory<SpotlightAdapterDelegateProvider> {
    private final Provider<ParcelableStateCache> commerceDelegateProvider;
    private final Provider<ViewStateHolder> placeholderDelegateProvider;

    public SpotlightAdapterDelegateProviderFactory(
        Provider<ParcelableStateCache> commerceDelegateProvider,
        Provider<ViewStateHolder> placeholderDelegateProvider
    ) {
        this.commerceDelegateProvider = commerceDelegateProvider;
        this.placeholderDelegateProvider = placeholderDelegateProvider;
    }

    public static SpotlightAdapterDelegateProviderFactory create(
        Provider<ParcelableStateCache> commerceDelegateProvider,
        Provider<ViewStateHolder> placeholderDelegateProvider
    ) {
        // Same as the constructor, with the two Providers in the same order.
        return new SpotlightAdapterDelegateProviderFactory(commerceDelegateProvider, placeholderDelegateProvider);
    }

    public static SpotlightAdapterDelegateProvider newInstance(
        ParcelableStateCache commerceDelegate,
        ViewStateHolder placeholderDelegate
    ) {
        return new SpotlightAdapterDelegateProvider(commerceDelegate, placeholderDelegate);
    }

    @Override
    public SpotlightAdapterDelegateProvider get() {
        // commerceDelegateProvider is read before placeholderDelegateProvider on each call, so any
        // side effects of those Providers happen in that order. Each call returns a new
        // SpotlightAdapterDelegateProvider.
        return newInstance(commerceDelegateProvider.get(), placeholderDelegateProvider.get());
    }
}
