/*
 * Obtains the feature's ScheduleFetcher from a KMMUseCaseProvider through a static companion
 * function, so callers need no provider instance.
 */
package com.albevo.feature_country.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import schedule.fetch.ScheduleFetcher

abstract class CountryDependencyProvider {
    companion object {
        fun provideGetCountriesUseCase(
            kmmUseCaseProvider: KMMUseCaseProvider
                ): ScheduleFetcher {
            // Each call asks the provider again; nothing is cached here.
            return kmmUseCaseProvider.obtainScheduleFetcher()
        }

    }
}
