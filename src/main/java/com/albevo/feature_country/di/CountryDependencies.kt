/*
 * Declares the analytics sender and schedule fetcher the country feature needs from outside.
 */
package com.albevo.feature_country.di

import com.albevo.analytics.AnalyticsSender
import schedule.fetch.ScheduleFetcher

interface CountryDependencies {
    val analytics: AnalyticsSender
    val countriesUseCase: ScheduleFetcher
}
