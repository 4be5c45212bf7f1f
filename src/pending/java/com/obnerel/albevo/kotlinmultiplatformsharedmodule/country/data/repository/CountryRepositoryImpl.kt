package com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.data.repository

import app.mapper.businessunit.BusinessUnitMapper
import app.requests.RequestHandler
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.country.data.network.CountryApi
import countries.CountriesData
import countries.SearchParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CountryRepositoryImpl(
	private val api: CountryApi,
	private val mapper: BusinessUnitMapper,
) : RequestHandler {

	/**
	 * Runs on Dispatchers.IO, so callers may invoke it from the main thread. SUCCESS with null
	 * data, or any status other than SUCCESS and ERROR, is thrown as MappingException carrying the
	 * whole response text.
	 */
	override suspend fun handle(searchParams: SearchParams) = withContext(Dispatchers.IO) {
		val response = api.getCountries(searchParams)
		when {
			response.status == "SUCCESS" -> CountriesData(
				response.data?.map { mapper.toBusinessUnit(it) }
					?: throw MappingException(response.toString(), "data")
			)

			// A backend-reported failure becomes BackendException; errorCode stays null when the
			// response has no error object.
			response.status == "ERROR" -> throw BackendException(
				message = response.message,
				errorCode = response.error?.code
			)

			else -> throw MappingException(response.toString(), "status")
		}
	}
}
