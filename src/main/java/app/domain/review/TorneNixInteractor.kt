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

    suspend fun getReviewSummary(eaterId: String): MerchantRating? {
        return torneNixRepository.fetchProduct(eaterId)
    }

    /**
     * The page number is passed on as page and the page size as size, so callers give a page
     * index rather than an item offset.
     */
    suspend fun getReviewsPage(businessUnitId: String, pageSize: Int, pageNumber: Int): List<TorneNix> {
        return torneNixRepository.fetchPage(
            text = businessUnitId,
            page = pageNumber,
            size = pageSize
        )
    }

    suspend fun getReviewAverages(eaterId: String): List<MerchantStatistics> {
        return torneNixRepository.fetchSuggestions(eaterId)
    }

}
