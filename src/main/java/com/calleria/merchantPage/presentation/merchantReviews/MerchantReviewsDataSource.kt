/*
 * Feeds a paged review list by launching coroutines in the given scope that fetch rows through the
 * load delegate and pass them to the paging callbacks, routing failures to the supplied handler.
 * The initial load covers header rows and page 1, and each range load requests the next page.
 */
package com.calleria.merchantPage.presentation.merchantReviews

import androidx.paging.PositionalDataSource
import com.calleria.merchantPage.presentation.merchantReviews.adapter.ReviewsState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.domain.review.TorneNixInteractor

class MerchantReviewsDataSource(
    torneNixUseCase: TorneNixInteractor,
    businessUnitId: String,
    private val scope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler,
    progressBarCallBack: () -> Unit
) : PositionalDataSource<ReviewsState>() {

    private val loadDelegate = MerchantReviewsLoadDelegate(torneNixUseCase, businessUnitId, progressBarCallBack)

    // Number of the last review page loaded; the initial load covers page 1.
    private var currentPage = 1

    companion object {
        const val PAGE_SIZE = 8
    }

    override fun loadInitial(
        params: LoadInitialParams,
        callback: LoadInitialCallback<ReviewsState>
    ) {
        scope.launch(exceptionHandler) {
            // The delegate rejects any other start position, and the rows are reported from
            // position 0.
            val items = loadDelegate.loadInitial(1)
            callback.onResult(items, 0)
        }
    }

    override fun loadRange(
        params: LoadRangeParams,
        callback: LoadRangeCallback<ReviewsState>
    ) {
        scope.launch(exceptionHandler) {
            // The page number is advanced before fetching, so the first range load asks for page
            // 2.
            currentPage++
            val items = loadDelegate.loadRange(page = currentPage)
            callback.onResult(items)
        }
    }
}
