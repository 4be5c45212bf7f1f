/*
 * Builds review screen rows from TorneNixInteractor calls, each run on the IO dispatcher. The
 * first page is prefixed with header rows, later pages carry only review rows, and every review
 * request asks for 10 items.
 */
package com.calleria.merchantPage.presentation.merchantReviews

import com.calleria.merchantPage.presentation.merchantReviews.adapter.ReviewsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import merchant.review2.TorneNix
import app.domain.review.TorneNixInteractor

class MerchantReviewsLoadDelegate(
    private val torneNixUseCase: TorneNixInteractor,
    private val businessUnitId: String,
    private val progressBarCallBack: () -> Unit
) {

    /**
     * The calls run in sequence, and a null summary only drops the Detail row, so with a summary
     * and 10 reviews the result has 12 rows, otherwise 11.
     */
    suspend fun loadInitial(position: Int): List<ReviewsState> {
        require(position == 1) { "Start position != 1 is not supported" }
        val initialList = mutableListOf<ReviewsState>()
        withContext(Dispatchers.IO) {
            torneNixUseCase.getReviewSummary(businessUnitId)
        }?.let { merchantRating ->
            initialList.add(ReviewsState.Detail(merchantRating))
        }
        withContext(Dispatchers.IO) {
            torneNixUseCase.getReviewAverages(businessUnitId)
        }.let { merchantStatistics ->
            initialList.add(ReviewsState.Reviews(merchantStatistics))
        }
        val items = toAdapterItems(loadMerchantReviews(position))
        // This runs only after all three fetches succeed, and a thrown exception skips it.
        progressBarCallBack.invoke()
        return initialList + items
    }

    suspend fun loadRange(page: Int): List<ReviewsState> {
        return toAdapterItems(loadMerchantReviews(page))
    }

    private suspend fun loadMerchantReviews(page: Int) = withContext(Dispatchers.IO) {
        torneNixUseCase.getReviewsPage(
            businessUnitId = businessUnitId,
            pageSize = 10,
            pageNumber = page
        )
    }

    /**
     * Keeps the review order, and an empty page gives an empty list.
     */
    private fun toAdapterItems(list: List<TorneNix>): List<ReviewsState> {
        return mutableListOf<ReviewsState>().apply {
            list.forEach {
                add(ReviewsState.Summary(it))
            }
        }
    }
}
