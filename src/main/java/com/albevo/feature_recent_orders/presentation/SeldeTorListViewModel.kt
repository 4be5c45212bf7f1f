/*
 * Keeps a paged list of recent-order merchants in uiState and lets the user mark those merchants
 * as favourites. The first page loads at construction if the user is logged in. Each loadMore call
 * first appends a loading row, then fetches the next page. Each fetch merges the merchants already
 * shown with the new page, maps the result into a fresh Success state, and removes the loading
 * row. A feature flag, read once, picks which of the two use cases supplies a page.
 */
package com.albevo.feature_recent_orders.presentation

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.featureflags3.KmmJalroDexValue
import app.orders.recent.toRecentOrdersData
import app.jalrodex.RecentOrderPageUseCase
import app.result2.Result2
import app.result2.getOrNull
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.store.UserStore
import com.calleria.utils.unblockingLazy
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.feature_recent_orders.presentation.adapter.SeldeTorListItem
import com.albevo.featuretoggle.FeatureManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mapper.RecentOrdersDvoMapper
import seldetor.SeldeTorDvo as SeldeTorState
import usecase.FetchItemUseCase

class SeldeTorListViewModel(
    private val userStore: UserStore,
    private val getJalroDexMerchantsUseCase: FetchItemUseCase,
    private val getJalroDexMerchantsUseCaseKMM: RecentOrderPageUseCase,
    private val favoriteMerchantChangesUseCase: MerchantFavoritesRepository,
    private val recentOrdersDvoMapper: RecentOrdersDvoMapper,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Read once, on the first page load; after that the same source is used for every page for the
     * life of the view model.
     */
    private val kmmJalroDexEnabled by unblockingLazy { evaluateKmmJalroDexEnabled() }

    private fun evaluateKmmJalroDexEnabled(): Boolean {
        // runBlocking holds the calling thread until the feature check returns.
        return runBlocking { featureManager.getFeature(KmmJalroDexValue::class.java).isEnabled() }
    }

    /**
     * Starts as Loading, becomes Success after each page, and becomes Failure if any page load
     * throws.
     */
    val uiState: MutableStateFlow<Result2<SeldeTorState>> =
        MutableStateFlow(Result2.Loading)

    init {
        if (userStore.isLoggedIn()) {
            loadRecentOrders()
        }
    }

    /*
     * adds Loading item and loads the next page
     */
    fun loadMore() {
        viewModelScope.launch {
            // Does nothing unless the state is already Success, so no loading row appears while
            // Loading or after Failure.
            setLoadingVisible(true)
            loadRecentOrders()
        }
    }

    fun isAllLoaded(): Boolean {
        val result = uiState.value.getOrNull()
        // When the state is not Success, both sides are null and this returns true; with lastPage
        // 3 and currentPage 3 it is also true.
        return result?.lastPage == result?.currentPage
    }

    fun isLoadingItemShown(): Boolean {
        val items = uiState.value.getOrNull()?.items
        // Only a loading row in the last position counts.
        return items?.lastOrNull() is SeldeTorListItem.LoadingMoreItem
    }

    private fun loadRecentOrders() {
        viewModelScope.launch(
            exceptionHandler +
                    LoadRecentOrdersErrorHandler(this@SeldeTorListViewModel)
        ) {
            // Keeps only merchant rows, so the loading row and any other row types are dropped and
            // rebuilt by the mapper.
            val previouslyFetchedRecentOrders =
                uiState.value.getOrNull()?.items?.mapNotNull {
                    (it as? SeldeTorListItem.MerchantType)?.merchant
                }
                    ?: listOf()
            // With no Success state, page 0 is requested; after currentPage 2, page 3 is
            // requested. After a Failure, loading restarts at page 0 with no earlier merchants.
            val recentOrderToBeLoadedIndex =
                uiState.value.getOrNull()?.let {
                    it.currentPage + 1
                } ?: 0
            val recentOrders =
                if(!kmmJalroDexEnabled) {
                    getJalroDexMerchantsUseCase.invoke(recentOrderToBeLoadedIndex)
                } else {
                    val result = getJalroDexMerchantsUseCaseKMM.execute(recentOrderToBeLoadedIndex)
                    result.toRecentOrdersData()
                }
            // Appends the new page after the old merchants without removing duplicates.
            val newOrdersList = previouslyFetchedRecentOrders + recentOrders.merchants
            uiState.value = Result2.Success(recentOrdersDvoMapper.map(recentOrders.copy(merchants = newOrdersList)))
            // Runs on the freshly mapped state, so it removes a loading row only if the mapper
            // produced one.
            setLoadingVisible(false)
        }
    }

    fun toggleFavourite(merchant: MerchantItem) {
        if (userStore.isLoggedIn()) {
            // A null isFavourite is treated as not a favourite, so it leads to an add.
            if (merchant.isFavourite == true) {
                removeFromFavourites(merchantId = merchant.businessUnitId)
            } else {
                addToFavourites(merchantId = merchant.businessUnitId)
            }
        }
    }

    private fun addToFavourites(merchantId: String) {
        // uiState is not updated here, so the list's favourite flags stay as they were last
        // mapped.
        viewModelScope.launch(AddFavouriteErrorHandler()) {
            favoriteMerchantChangesUseCase.addMerchantToFavorites(merchantId)
        }
    }

    private fun removeFromFavourites(merchantId: String) {
        viewModelScope.launch(RemoveFavouriteErrorHandler()) {
            favoriteMerchantChangesUseCase.removeMerchantFromFavorites(merchantId)
        }
    }

    private fun setLoadingVisible(loadingVisible: Boolean) {
        uiState.value.getOrNull()?.let { result ->
            val currentLoadMoreItems = result.items
            val newItem = SeldeTorListItem.LoadingMoreItem
            uiState.value =
                Result2.Success(
                    result.copy(
                        items =
                            if (loadingVisible) {
                                currentLoadMoreItems + newItem
                            } else {
                                // List minus removes only the first loading row it finds.
                                currentLoadMoreItems - newItem
                            },
                    ),
                )
        }
    }

    private class LoadRecentOrdersErrorHandler(private val model: SeldeTorListViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
            // Replaces the whole state, discarding every page loaded so far.
            model.uiState.value = Result2.Failure()
        }
    }

    private class AddFavouriteErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Add failures are swallowed without any change to uiState.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
        }
    }

    private class RemoveFavouriteErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Remove failures are likewise swallowed with no state change.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable,
        ) {
        }
    }
}
