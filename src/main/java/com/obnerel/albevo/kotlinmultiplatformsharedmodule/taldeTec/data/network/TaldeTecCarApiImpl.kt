/*
 * Issues a Ktor GET for a request, picking the endpoint from the request type and sending paging,
 * search and top-rated filters as query parameters. The response body is then deserialized into
 * the wrapper of DTOs.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.domain.entity.TaldeTecCarModelsRequest
import taldeTec.model.TaldeTecCarModel as TaldeTecCarModelDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url

class TaldeTecCarApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider
) : TaldeTecCarApi {

    override suspend fun getTaldeTecCarModels(request: TaldeTecCarModelsRequest): BaseResponse<List<TaldeTecCarModelDto>> {
        return httpClient.get {
            // Each request type gets its own endpoint from the URL provider; the query parameters
            // below are the same for both.
            when (request.type) {
                TaldeTecCarModelsRequest.Type.MODEL -> {
                    url(apiUrlProvider.getModelsUrl())
                }

                TaldeTecCarModelsRequest.Type.COLOR -> {
                    url(apiUrlProvider.getColorsUrl())
                }
            }

            // Ktor's parameter omits a null value, so any unset field is left out of the query
            // string rather than sent empty.
            parameter("page_offset", request.pageOffset)
            parameter("page_size", request.pageSize)
            parameter("search_term", request.searchTerm)
            parameter("is_top_rated", request.isTopRated)
        }.body()
    }
}
