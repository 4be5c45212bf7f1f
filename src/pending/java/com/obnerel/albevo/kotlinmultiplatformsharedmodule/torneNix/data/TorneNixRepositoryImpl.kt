package com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data

import review.mapping.RatingSummaryMapper
import review.mapping.ReviewMapper
import mapper.StatisticsMapper
import merchant.review2.MerchantRating
import merchant.review2.TorneNix
import merchant.review2.MerchantStatistics
import merchant.review.TorneNixRepository

public class TorneNixRepositoryImpl(
    private val torneNixApi: TorneNixApi,
    private val merchantRatingMapper: RatingSummaryMapper,
    private val torneNixMapper: ReviewMapper,
    private val merchantStatisticsMapper: StatisticsMapper,
) : TorneNixRepository {
    /**
     * Returns null when the response has no data, so callers must treat a missing rating
     * separately from an error.
     */
    override suspend fun getMerchantRating(businessUnitId: String): MerchantRating? {
        val response = torneNixApi.getMerchantRating(
            businessUnitId,
        )
        return response.data?.let { merchantRatingMapper.toRatingSummary(it) }
    }

    override suspend fun getMerchantReviews(
        businessUnitId: String,
        pageSize: Int,
        pageCount: Int,
    ): List<TorneNix> {
        val response = torneNixApi.getMerchantReviews(
            businessUnitId, pageSize, pageCount,
        )
        // A null data list becomes an empty list, so callers cannot tell "no reviews" from "no
        // data"; order is kept as received.
        return response.data?.map {
            torneNixMapper.toReview(
                it
            )
        } ?: emptyList()
    }

    override suspend fun getMerchantStatistics(businessUnitId: String): List<MerchantStatistics> {
        val response = torneNixApi.getMerchantStatistics(
            businessUnitId,
        )
        // Same fallback as reviews: a missing statistics list yields an empty list, not null.
        return response.data?.map { merchantStatisticsMapper.toStatistics(it) } ?: emptyList()
    }
}
