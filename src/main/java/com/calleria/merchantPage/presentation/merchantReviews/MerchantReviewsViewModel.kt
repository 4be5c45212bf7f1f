/*
 * Builds the paged review list for one business unit and exposes it together with a loading flag.
 * Nothing is shown until loadData runs: it creates a MerchantReviewsDataSource, wraps it in a
 * PagedList, and posts the list to reviews. The data source's callback then flips loading to
 * false. trackReviewEvent is separate and only forwards a page-view event to analytics.
 */
package com.calleria.merchantPage.presentation.merchantReviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.base.viewmodel.BaseViewModel
import app.domain.review.TorneNixInteractor
import analytics.events5.ReviewsPageViewedEvent
import com.calleria.merchantPage.presentation.merchantReviews.adapter.ReviewsState
import com.albevo.analytics.AnalyticsSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MerchantReviewsViewModel(
    private val torneNixUseCase: TorneNixInteractor,
    private val analyticsSender: AnalyticsSender
) : BaseViewModel() {
    private val reviewsStore = MutableLiveData<PagedList<ReviewsState>>()
    /**
     * Starts as true so observers show loading before loadData is called; only the data source
     * callback sets it to false.
     */
    private val loadingStore = MutableLiveData(true)

    val reviews: LiveData<PagedList<ReviewsState>> get() = reviewsStore
    val loading: LiveData<Boolean> get() = loadingStore

    fun loadData(businessUnitId: String) {
        // postValue rather than setValue is used because this block runs on the IO dispatcher, off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Shares viewModelScope's Job, so the paging coroutines are cancelled when the
            // ViewModel is cleared.
            val coroutineScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)

            reviewsStore.postValue(
                MerchantReviewsDataSource(
                    torneNixUseCase,
                    businessUnitId,
                    coroutineScope,
                    exceptionHandler
                ) { loadingStore.postValue(false) }.let {

                    // With a page size of 10 and a prefetch distance of 10, the next page is
                    // requested once the last loaded item is within 10 positions of being shown.
                    // Because placeholders are off, the list grows only by loaded items.
                    val config = PagedList.Config.Builder()
                        .setEnablePlaceholders(false)
                        .setPrefetchDistance(10)
                        .setPageSize(10)
                        .build()

                    // Each call to loadData builds a new PagedList and replaces the one observers
                    // already hold.
                    PagedList.Builder(it, config)
                        .setFetchDispatcher(Dispatchers.IO)
                        .setNotifyDispatcher(Dispatchers.Main)
                        .build()
                }
            )
        }
    }

    fun trackReviewEvent(merchantId: Int, merchantName: String, brandId: String) {
        analyticsSender.send(
            ReviewsPageViewedEvent(
                merchantId,
                merchantName,
                brandId
            )
        )
    }
}
