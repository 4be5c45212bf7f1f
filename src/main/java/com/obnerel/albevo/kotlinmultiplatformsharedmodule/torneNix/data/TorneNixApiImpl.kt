/*
 * Implements the merchant API over a Ktor HttpClient. Each method sends a GET to a URL taken from
 * ApiUrlProvider and attaches the business unit id as a query parameter. The reviews call also
 * attaches the paging values. The response body is then deserialized into the matching DTO.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data

import torneNix.data.RatingResponseDto
import torneNix.data.ReviewsResponseDto
import torneNix.data.StatisticsResponseDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import app.api2.ApiUrlProvider

public class TorneNixApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
) : TorneNixApi {
    override suspend fun getMerchantRating(businessUnitId: String): RatingResponseDto =
        httpClient.get(apiUrlProvider.merchantRatingUrl()) {
            // body() infers its target type from the declared return type, so changing a return
            // type changes how the response is decoded.
            parameter("business_unit_id", businessUnitId)
        }.body()

    override suspend fun getMerchantReviews(
        businessUnitId: String,
        pageSize: Int,
        pageCount: Int,
    ): ReviewsResponseDto = httpClient.get(apiUrlProvider.merchantReviewsUrl()) {
        parameter("business_unit_id", businessUnitId)
        parameter("page_size", pageSize)
        // Both paging values are sent exactly as received; no defaults or bounds are applied here.
        parameter("page_count", pageCount)
    }.body()

    override suspend fun getMerchantStatistics(businessUnitId: String): StatisticsResponseDto =
        httpClient.get(apiUrlProvider.merchantStatisticsUrl()) {
            parameter("business_unit_id", businessUnitId)
        }.body()
}
