/*
 * Loads and exposes the state of the results screen and turns cart and screen callbacks into
 * navigation events. loadResult first publishes one loading row per search string. It then fetches
 * the merchant, hands it to the cart delegate, runs the multi-search and publishes the mapped
 * rows. Any failure in that coroutine is logged and replaces the state with one built from the
 * throwable. The by clauses forward cart and event behaviour to the injected delegates, and the
 * CartPanelView overrides only emit ResultNavigationEvent values. Two flags, set from outside,
 * decide whether the screen is ready to show.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.domain.entity.OrderInfoDialogCondition
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.delivery_fee.contract.DeliveryFeeInfoScreenSpec
import com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter.AdapterItem
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelView
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCart
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.Logger
import multisearch.MultiSearchDataSource

class ResultViewModel(
    private val multiSearchUseCase: MultiSearchDataSource,
    private val merchantUseCase: MerchantUseCase,
    private val cartDelegate: MerchantCart,
    private val searchResultMapper: ResultUiMapper,
    private val navigationDelegate: NavigationEvents<ResultNavigationEvent>
) : ViewModel(),
    NavigationEvents<ResultNavigationEvent> by navigationDelegate,
    MerchantCart by cartDelegate,
    CartPanelView {

    /**
     * Holds null until loadResult first sets it.
     */
    private val state: MutableStateFlow<ResultUIData?> = MutableStateFlow(null)
    /**
     * Installed in the load coroutine's context, so exceptions thrown there end here instead of
     * reaching the default uncaught-exception handling.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable
            ) {
                Logger.e(
                    "Error while fetching search items",
                    exception
                )
                // Overwrites the current state, including any placeholder rows, with one built
                // from only the throwable.
                state.value = ResultUIData(
                    throwable = exception
                )
            }
        }

    /**
     * Taken from the raw search array so the number of placeholders matches the number of
     * searches. For example, three strings give three loading rows, each with a corner type from
     * its position out of three.
     */
    private var itemCount: Int = 0
    private var hasLoaded = false
    private var isReady: Boolean = true

    /**
     * Both flags must be true. hasLoaded starts false and isReady starts true, so a new instance
     * reports false until setLoaded(true) is called.
     */
    fun isReadyToShow(): Boolean = hasLoaded && isReady

    fun getStateFlow(): StateFlow<ResultUIData?> = state

    fun setReady(ready: Boolean) {
        isReady = ready
    }

    fun setLoaded(loaded: Boolean) {
        hasLoaded = loaded
    }

    fun loadResult(branchId: String, searchRawItems: Array<String>, merchantId: Int) {
        itemCount = searchRawItems.size
        // Runs on the IO dispatcher. MutableStateFlow value writes are thread-safe, so state can
        // be set from this coroutine.
        viewModelScope.launch(
            Dispatchers.IO + exceptionHandler
        ) {
            // Placeholder rows shown while the merchant and search results load
            state.value = ResultUIData(
                items = List(itemCount) { index ->
                    AdapterItem.Loading(
                        cornerType = searchResultMapper.getPositionType(
                            position = index,
                            size = itemCount
                        )
                    )
                }
            )
            // The merchant is fetched first because both the cart delegate and the mapper use it.
            // If this call throws, the search never runs and the handler publishes the error
            // state.
            val merchantDetails = merchantUseCase.getMerchantDetailById(merchantId)
            val merchant = merchantDetails.merchant
            cartDelegate.setMerchant(merchant)
            val searchItems = multiSearchUseCase.search(branchId, searchRawItems.toList())
            state.value = searchResultMapper.mapToUiData(searchItems, merchant)
        }
    }

    override fun onAttach(context: Context) {
        // Passes the context on to the cart delegate.
        cartDelegate.onAttach(context)
    }

    fun navigateToProductPage(spec: ProductPageSpec) {
        emitNavigation(
            event = ResultNavigationEvent.ToProductDetails(spec)
        )
    }

    override fun showOrderInfoDialog(
        title: String?,
        message: String?,
        allowGoToOrders: Boolean,
        conditions: ArrayList<OrderInfoDialogCondition>
    ) {
        emitNavigation(
            event = ResultNavigationEvent.ToOrderProgress(
                title,
                message,
                allowGoToOrders,
                conditions
            )
        )
    }

    /**
     * Here a cart-count update is answered by navigating to the merchant page for the given id. No
     * count is kept in this class.
     */
    override fun updateCartCount(merchantId: Int) {
        emitNavigation(
            event = ResultNavigationEvent.ToMerchantPage(merchantId)
        )
    }

    fun navigateBack() {
        emitNavigation(
            event = ResultNavigationEvent.ToBack
        )
    }

    override fun showEmptyCart() {
        emitNavigation(
            event = ResultNavigationEvent.ToSingleCart
        )
    }

    /**
     * hideLoading emits ToValvaBex and does not touch the state flow.
     */
    override fun hideLoading() {
        emitNavigation(
            event = ResultNavigationEvent.ToValvaBex
        )
    }

    override fun showDeliveryFeeInfo(spec: DeliveryFeeInfoScreenSpec) {
        emitNavigation(
            event = ResultNavigationEvent.ToDeliveryFeeInfo(spec)
        )
    }
}
