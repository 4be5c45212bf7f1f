/*
 * Adapts the merchant API to the SearchRemoteSource interface. Each method forwards its string
 * argument as the business unit id, then maps the response's nullable data through one of the
 * injected mappers.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.torneNix.data

import review.mapping.RatingSummaryMapper
import review.mapping.ReviewMapper
import review.mapping.ReactionMapper
import merchant.review2.MerchantRating
import merchant.review2.TorneNix
import merchant.review2.MerchantStatistics
import remote.search.SearchRemoteSource

public class TorneNixRepositoryImpl(
    private val torneNixApi: TorneNixApi,
    private val merchantRatingMapper: RatingSummaryMapper,
    private val torneNixMapper: ReviewMapper,
    private val merchantStatisticsMapper: ReactionMapper,
) : SearchRemoteSource {
    override suspend fun fetchProduct(productId: String): MerchantRating? {
        val response = torneNixApi.getMerchantRating(
            productId,
        )
        // A null data field yields null rather than an exception.
        return response.data?.let { merchantRatingMapper.toRatingSummary(it) }
    }

    override suspend fun fetchPage(
        text: String,
        page: Int,
        size: Int,
    ): List<TorneNix> {
        // The order differs from fetchPage's parameters: size fills pageSize and page fills
        // pageCount, so fetchPage("id", 2, 20) requests page_size=20 and page_count=2.
        val response = torneNixApi.getMerchantReviews(
            text, size, page,
        )
        return response.data?.map {
            torneNixMapper.toReview(
                it
            )
        } ?: emptyList()
    }

    override suspend fun fetchSuggestions(q: String): List<MerchantStatistics> {
        val response = torneNixApi.getMerchantStatistics(
            q,
        )
        // Missing data becomes an empty list, so callers cannot tell an absent payload from zero
        // statistics.
        return response.data?.map { merchantStatisticsMapper.toReaction(it) } ?: emptyList()
    }
}
