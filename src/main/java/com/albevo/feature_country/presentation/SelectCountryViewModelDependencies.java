/*
 * Keeps providers for the three SelectCountryViewModel dependencies and builds a view model from
 * them plus a SavedStateHandle supplied by the caller. createViewModel resolves each provider and
 * passes the results to newInstance, which calls the view model constructor in a fixed order.
 */
package com.albevo.feature_country.presentation;

import androidx.lifecycle.SavedStateHandle;

import countrylist.CountryListProvider;

import javax.inject.Provider;

import schedule.fetch.ScheduleFetcher;

public final class SelectCountryViewModelDependencies {

    private final Provider<ScheduleFetcher> countryRepositoryProvider;

    private final Provider<CountryItemMapper> navigatorProvider;

    private final Provider<CountryListProvider> analyticsProvider;

    public SelectCountryViewModelDependencies(Provider<ScheduleFetcher> countryRepositoryProvider,
                                              Provider<CountryItemMapper> navigatorProvider,
                                              Provider<CountryListProvider> analyticsProvider) {
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static SelectCountryViewModelDependencies create(Provider<ScheduleFetcher> countryRepositoryProvider,
                                                            Provider<CountryItemMapper> navigatorProvider,
                                                            Provider<CountryListProvider> analyticsProvider) {
        return new SelectCountryViewModelDependencies(countryRepositoryProvider, navigatorProvider, analyticsProvider);
    }

    /**
     * Argument order follows the view model constructor: the handle, then the fetcher, the mapper
     * and the list provider.
     */
    public static SelectCountryViewModel newInstance(SavedStateHandle handle, ScheduleFetcher countryRepositoryProvider, CountryItemMapper navigatorProvider, CountryListProvider analyticsProvider) {
        return new SelectCountryViewModel(handle, countryRepositoryProvider, navigatorProvider, analyticsProvider);
    }

    /**
     * Each call runs a fresh get() on all three providers. With the navigator factory that the
     * country component wires in, this means each view model gets a new CountryItemMapper.
     */
    public SelectCountryViewModel createViewModel(SavedStateHandle handle) {
        return newInstance(handle, countryRepositoryProvider.get(), navigatorProvider.get(), analyticsProvider.get());
    }

}
