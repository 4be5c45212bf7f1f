/*
 * Declares a suspending call that fetches one page of countries inside the response envelope.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.data.network

import app.country.CountryDto
import app.model2.BaseResponse
import countries.SearchParams

interface CountryApi {
	suspend fun getCountries(searchParams: SearchParams): BaseResponse<List<CountryDto>>
}
