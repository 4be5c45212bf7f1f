package com.albevo.feature_country.domain

import countries.SearchParams
import com.albevo.feature_country.presentation.CountryItemMapper
import com.albevo.feature_country_contract.CountryItem
import country.CountryProvider
import schedule.fetch.ScheduleFetcher

class CountryItemUseCaseImpl(
    private val getCountriesUseCase: ScheduleFetcher,
    private val countryItemMapper: CountryItemMapper,
) : CountryProvider {
    // Searches countries by the name "Qatar" and maps the first match, if any
    override suspend fun getCountry(): CountryItem? {
        // Only the first result is used; the page size of 5 and offset 0 just keep the search request
        // small.
        val countries = getCountriesUseCase.fetchSchedule(
            SearchParams(
                enabled = true,
                page = 0,
                pageSize = 5,
                searchTerm = "Qatar"
            )
        ).countries

        // An empty result gives null rather than an error, so callers must handle a missing Qatar
        // entry.
        return countries.firstOrNull()?.let {
            countryItemMapper.toCountryItem(it)
        }
    }
}
