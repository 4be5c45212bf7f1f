/*
 * Declares the suspending calls that fetch a merchant's rating, a page of its reviews and its
 * statistics, each keyed by a business unit id.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data

import torneNix.data.RatingResponseDto
import torneNix.data.ReviewsResponseDto
import torneNix.data.StatisticsResponseDto

public interface TorneNixApi {
    public suspend fun getMerchantRating(businessUnitId: String): RatingResponseDto

    /**
     * The interface sets no range for pageSize or pageCount.
     */
    public suspend fun getMerchantReviews(
        businessUnitId: String,
        pageSize: Int,
        pageCount: Int,
    ): ReviewsResponseDto

    public suspend fun getMerchantStatistics(businessUnitId: String): StatisticsResponseDto
}
