/*
 * Sends a GET to the provider's URL with the paging, search and enabled values as query
 * parameters, then decodes the reply into the envelope of country DTOs.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.data.network

import app.api2.ApiUrlProvider
import app.country.CountryDto
import app.model2.BaseResponse
import countries.SearchParams
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.HttpMethod

internal class CountryApiImpl(
	private val httpClient: HttpClient,
	private val apiUrlProvider: ApiUrlProvider,
) : CountryApi {

	/**
	 * prepareRequest only builds the statement; run then executes it and deserializes the body in
	 * one step.
	 */
	override suspend fun getCountries(searchParams: SearchParams) = httpClient.prepareRequest {
		url(apiUrlProvider.getUrl())
		parameter("page_offset", searchParams.page)
		parameter("page_size", searchParams.pageSize)
		// Ktor's parameter skips null values, so a null search term is left out of the query.
		parameter("search_term", searchParams.searchTerm)
		parameter("is_enabled", searchParams.enabled)
		method = HttpMethod.Get
	}.run { execute().body<BaseResponse<List<CountryDto>>>() }
}
