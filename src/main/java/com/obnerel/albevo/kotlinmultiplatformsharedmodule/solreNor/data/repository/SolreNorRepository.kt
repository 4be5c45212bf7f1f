/*
 * Bridges the domain models and SolreNorApi by running each call inside
 * withContext(Dispatchers.IO). OrderMapper converts a ReviewableSummary into the request DTO, and
 * turns the response into ReviewableProduct items.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.data.network.SolreNorApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.domain.entity.ReviewableProductsSource
import app.model2.FavoriteMerchantsFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.order.mapping2.OrderMapper
import app.order.model.ReviewableProduct
import app.order.model.ReviewableSummary

class SolreNorRepository(
    private val api: SolreNorApi,
    private val solreNorMapper: OrderMapper
) {
    suspend fun createReview(
        review: ReviewableSummary
    ): Boolean {
        return withContext(Dispatchers.IO) {
            val request = solreNorMapper.toOrderRequest(review)
            // Success is an exact string match: any status other than "SUCCESS" returns false.
            // Exceptions from the call propagate to the caller.
            api.createReview(
                request
            ).status == "SUCCESS"
        }
    }

    suspend fun getReviewableProducts(
        source: ReviewableProductsSource,
        filter: FavoriteMerchantsFilter
    ): List<ReviewableProduct> {
        return withContext(Dispatchers.IO) {
            val response = api.getReviewableProducts(source, filter)
            // The whole BaseResponse goes to the mapper, so handling of the status and any empty
            // data is up to mapProducts.
            solreNorMapper.mapProducts(response)
        }
    }


}
