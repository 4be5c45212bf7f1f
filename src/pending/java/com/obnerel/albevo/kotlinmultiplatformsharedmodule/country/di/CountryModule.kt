package com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.di

import app.mapper.businessunit.BusinessUnitMapper
import app.requests.RequestHandler
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.data.network.CountryApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.data.network.CountryApiImpl
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.data.repository.CountryRepositoryImpl
import org.koin.dsl.bind
import org.koin.dsl.module
import schedule.fetch.RepositoryScheduleFetcher
import schedule.fetch.ScheduleFetcher

private val countryModule = module {
	factory { BusinessUnitMapper() }
	// Resolves repository by type from the container, not by name.
	factory { RepositoryScheduleFetcher(repository = get()) }.bind(ScheduleFetcher::class)
	// Single instance exposed as RequestHandler; CountryApi and BusinessUnitMapper must resolve
	// from this module.
	single { CountryRepositoryImpl(api = get(), mapper = get()) }.bind(RequestHandler::class)
	single { CountryApiImpl(httpClient = get(), apiUrlProvider = get()) }.bind(CountryApi::class)
}

fun getCountryModule() = countryModule
