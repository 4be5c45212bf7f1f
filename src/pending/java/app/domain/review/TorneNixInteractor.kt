package app.domain.review

import merchant.review2.MerchantRating
import merchant.review2.TorneNix
import merchant.review2.MerchantStatistics
import remote.search.SearchRemoteSource

/**
 * Delegates review summary, paged reviews and averages for one eater id to the remote source.
 */
class TorneNixInteractor(
    private val torneNixRepository: SearchRemoteSource
) {

    suspend fun getReviewSummary(eaterId: String): MerchantRating {
        return torneNixRepository.fetchProduct(eaterId)
    }

    /**
     * The offset argument is passed on as page and limit as perPage, so callers must give a page
     * index rather than an item offset.
     */
    suspend fun getReviewsPage(eaterId: String, offset: Int, limit: Int): List<TorneNix> {
        return torneNixRepository.fetchPage(
            eaterId = eaterId,
            page = offset,
            perPage = limit
        )
    }

    suspend fun getReviewAverages(eaterId: String): List<MerchantStatistics> {
        return torneNixRepository.fetchSuggestions(eaterId)
    }

}
