/*
 * Supplies the country feature's ScheduleFetcher by asking CountryDependencyProvider.Companion for
 * it, passing a KMMUseCaseProvider.
 */
package com.albevo.feature_country.di;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import schedule.fetch.ScheduleFetcher;

public final class CountryUseCasesFactory implements Factory<ScheduleFetcher> {

    private final Provider<KMMUseCaseProvider> kmmProvider;

    public CountryUseCasesFactory(Provider<KMMUseCaseProvider> kmmProvider) {
        this.kmmProvider = kmmProvider;
    }

    public static CountryUseCasesFactory create(Provider<KMMUseCaseProvider> kmmProvider) {
        return new CountryUseCasesFactory(kmmProvider);
    }

    public static ScheduleFetcher provideCountryRepository(KMMUseCaseProvider kmmProvider) {
        // Throws NullPointerException if the companion returns null, so callers never receive a
        // null fetcher.
        return Preconditions.checkNotNullFromProvides(CountryDependencyProvider.Companion.provideGetCountriesUseCase(kmmProvider));
    }

    @Override
    public ScheduleFetcher get() {
        // Resolves the KMM provider on every call and asks the companion again. Nothing is cached
        // in this class.
        return provideCountryRepository(kmmProvider.get());
    }

}
