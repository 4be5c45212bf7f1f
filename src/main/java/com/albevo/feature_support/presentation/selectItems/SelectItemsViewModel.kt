/*
 * Runs a support screen where the user picks items from an order to request a refund. On creation
 * it loads the order detail into orderDetailFlow, choosing between two use cases by a feature
 * flag, and then sends an analytics event. requestRefund totals the chosen items, reports progress
 * through refundStatusFlow, and then emits a navigation action that depends on the returned
 * RefundStatus. Most tracking helpers read the current order detail and send nothing unless it is
 * Success. Navigation goes through the injected NavigationEvents delegate, so every emitNavigation
 * call is handled by that delegate.
 */
package com.albevo.feature_support.presentation.selectItems

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import ui.PropertyDelegate as ArgumentProperty
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.RefundStatus
import com.albevo.analytics.AnalyticsSender
import com.albevo.feature_support.presentation.DataBetweenPages
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.entity.OrderDetail
import com.albevo.order.domain.entity.OrderProduct
import com.albevo.order.domain.usecase.OrdersUseCase
import app.analytics.events6.AutoRefundErrorEvent
import app.analytics.events6.AutoRefundSuccessfulEvent
import app.analytics.events6.RefundRequestCancelledEvent
import app.analytics.events6.RefundRequestInitiatedEvent
import app.analytics.events6.RefundRequestProcessedEvent
import app.featureflags3.KmmOrderDetailsState
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.order.mapper.OrderDetailMapper
import app.support.model.ProductRef
import app.result2.Result2
import app.result2.getOrNull
import support.SupportUseCase
import app.base.viewmodel.BaseViewModel

/**
 * Takes its order id and page data from the SavedStateHandle. Every screen action goes out as a
 * SelectItemsAction through the delegated NavigationEvents.
 */
class SelectItemsViewModel(
    stateHandle: SavedStateHandle,
    private val ordersUseCase: OrdersUseCase,
    private val kmmOrderUseCase: OrderUseCase,
    private val kmmSupportUseCase: SupportUseCase,
    private val analyticsSender: AnalyticsSender,
    private val featureManager: FeatureManager,
    private val orderDetailMapper: OrderDetailMapper,
    navigationDelegate: NavigationEvents<SelectItemsAction>
) : BaseViewModel(), NavigationEvents<SelectItemsAction> by navigationDelegate {

    // Navigation arguments; reading a missing one fails with IllegalArgumentException
    private val orderId: Int by object : ArgumentProperty<Any, Int> {
        // Each read of orderId queries the SavedStateHandle again under key support_id. The value
        // is not cached between reads.
        override fun getValue(thisRef: Any, property: KProperty<*>): Int =
            requireNotNull(stateHandle.get<Int>("support_id")) { "argument with key support_id is empty" }
    }
    /**
     * The first read happens while the object is being constructed, through primaryAmount below.
     * So a missing data_key makes construction itself fail.
     */
    private val dataBetweenPages: DataBetweenPages by object : ArgumentProperty<Any, DataBetweenPages> {
        override fun getValue(thisRef: Any, property: KProperty<*>): DataBetweenPages =
            requireNotNull(stateHandle.get<DataBetweenPages>("data_key")) { "argument with key data_key is empty" }
    }

    /**
     * Starts as Loading. Only loadOrderDetail replaces it, with Success or Failure.
     */
    private val orderDetailState = MutableStateFlow<Result2<OrderDetail>>(Result2.Loading)
    val orderDetailFlow: StateFlow<Result2<OrderDetail>> = orderDetailState

    /**
     * Stays null until requestRefund runs for the first time. After that it holds Loading, Success
     * or Failure.
     */
    private val refundStatusState = MutableStateFlow<Result2<RefundStatus>?>(null)
    val refundStatusFlow: StateFlow<Result2<RefundStatus>?> = refundStatusState

    /**
     * Both limits are copied once, at construction. Later changes to the saved state do not reach
     * them.
     */
    val primaryAmount: Double = dataBetweenPages.maximumAutomaticRefundAllowed
    val secondaryAmount: Double = dataBetweenPages.maximumAutomaticRefundAllowedPerItem
    /**
     * Compose state, so UI that reads selectedProduct recomposes when it changes.
     */
    private val selectedProductState =
        mutableStateOf<OrderProduct?>(null)
    val selectedProduct: OrderProduct? get() = selectedProductState.value

    /**
     * Sits after the property initializers, and Kotlin runs initializers and init blocks in
     * declaration order. The StateFlows therefore exist before loadOrderDetail writes to them.
     */
    init { loadOrderDetail() }
    /**
     * Carries an error message after a failed refund call, or null when the status is neither
     * PENDING nor COMPLETED.
     */
    private fun navigateToPage(msg: String?) {
        emitNavigation(SelectItemsAction.QueryChanged(msg))
    }

    private fun navigateToRefund(amount: Double) {
        emitNavigation(SelectItemsAction.AmountChanged(amount))
    }

    /**
     * Sends AutoRefundErrorEvent. requestRefund calls it both when the call throws and when the
     * status is neither PENDING nor COMPLETED. Nothing is sent unless the order detail is Success.
     */
    private fun trackRefundRequested(amount: Double) {
        val result = orderDetailState.value
        if (result is Result2.Success) {
            val orderDetail = result.data
            analyticsSender.sendEvent(
                AutoRefundErrorEvent(
                    orderId = orderId,
                    brandId = orderDetail.businessUnitId,
                    priceTotal = orderDetail.rawPrice.toString(),
                    mainCategoryId = orderDetail.merchant.mainCategoryId,
                    merchantName = orderDetail.merchant.name,
                    refundMainFilter = dataBetweenPages.mainFilter,
                    refundSubFilter = dataBetweenPages.subFilter,
                    refundTotal = amount.toString()
                )
            )
        }
    }

    /**
     * Sends AutoRefundSuccessfulEvent, and only for PENDING or COMPLETED statuses. Like the other
     * helpers, it is silent unless the order detail is Success.
     */
    private fun trackRefundCancelled(amount: Double) {
        val result = orderDetailState.value
        if (result is Result2.Success) {
            val orderDetail = result.data
            analyticsSender.sendEvent(
                AutoRefundSuccessfulEvent(
                    orderId = orderId,
                    brandId = orderDetail.businessUnitId,
                    priceTotal = orderDetail.rawPrice.toString(),
                    mainCategoryId = orderDetail.merchant.mainCategoryId,
                    merchantName = orderDetail.merchant.name,
                    refundMainFilter = dataBetweenPages.mainFilter,
                    refundSubFilter = dataBetweenPages.subFilter,
                    refundTotal = amount.toString()
                )
            )
        }
    }

    /**
     * Sends RefundRequestProcessedEvent with the summed refund amount as refundTotal.
     */
    private fun trackRefundSubmitted(refundAmount: Double) {
        val result = orderDetailState.value
        if (result is Result2.Success) {
            val orderDetail = result.data
            analyticsSender.sendEvent(
                RefundRequestProcessedEvent(
                    orderId = orderId,
                    brandId = orderDetail.businessUnitId,
                    priceTotal = orderDetail.rawPrice.toString(),
                    mainCategoryId = orderDetail.merchant.mainCategoryId,
                    merchantName = orderDetail.merchant.name,
                    refundMainFilter = dataBetweenPages.mainFilter,
                    refundSubFilter = dataBetweenPages.subFilter,
                    refundTotal = refundAmount.toString()
                )
            )
        }
    }

    /**
     * Fills the event fields from the parameters: source goes to brandId, refundAmount to
     * priceTotal, merchantId to mainCategoryId and merchantMongoId to merchantName. Unlike the
     * other helpers, it has no refundTotal and does not check orderDetailState.
     */
    private fun trackSupportEvent(
        source: String,
        refundAmount: Double,
        merchantId: String,
        merchantMongoId: String
    ) {
        analyticsSender.sendEvent(
            RefundRequestInitiatedEvent(
                orderId = orderId,
                brandId = source,
                priceTotal = refundAmount.toString(),
                mainCategoryId = merchantId,
                merchantName = merchantMongoId,
                refundMainFilter = dataBetweenPages.mainFilter,
                refundSubFilter = dataBetweenPages.subFilter
            )
        )
    }

    private fun setSelectedProduct(product: OrderProduct?) {
        selectedProductState.value = product
    }

    /**
     * Any exception from either use case or the mapper lands in the handler and becomes Failure
     * with the throwable's localizedMessage. In that case no analytics event is sent.
     */
    private fun loadOrderDetail() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            orderDetailState.value = Result2.Failure(throwable.localizedMessage)
        }
        ) {
            orderDetailState.value = Result2.Loading
            // The flag is read inside this coroutine without blocking its thread.
            val kmmOrderEnabled =
                featureManager.getFeature(KmmOrderDetailsState::class.java).isEnabled()
            // When the flag is off, ordersUseCase returns an OrderDetail directly. When it is on,
            // the shared-module order is converted by orderDetailMapper so both paths yield the
            // same type.
            val orderDetail = if (!kmmOrderEnabled) ordersUseCase.getOrderDetail(
                orderId
            ) else orderDetailMapper.mapOrderDetail(
                kmmOrderUseCase.getOrder(
                    orderId
                )
            )

            // Success is published before tracking, so anything that reads orderDetailState
            // afterwards sees the loaded detail.
            orderDetailState.value = Result2.Success(orderDetail)
            // Uses orderTotalPrice as the event total. The other helpers report rawPrice.
            trackSupportEvent(
                source = orderDetail.businessUnitId,
                refundAmount = orderDetail.orderTotalPrice,
                merchantId = orderDetail.merchant.mainCategoryId,
                merchantMongoId = orderDetail.merchant.name
            )
        }
    }


    fun navigateToOrderEdit() {
        // The action carries the order id, not a quantity.
        emitNavigation(SelectItemsAction.QuantityChanged(orderId))
    }

    fun navigateToHome() {
        emitNavigation(SelectItemsAction.Dismiss)
    }

    /**
     * Changes cartQuantity on the product objects held inside the current Success value. The
     * StateFlow value itself is not replaced. The change is instead exposed briefly through
     * selectedProduct.
     */
    fun updateProductQuantity(productId: Int, newQuantity: Int) {
        viewModelScope.launch {
            // Find and update the product quantity in the current order detail
            val currentOrderDetail = orderDetailState.value.getOrNull()
            // When the detail is not Success, or no product has this id, the lookup gives null or
            // an empty list and no product is changed. Every product sharing the id is updated,
            // and the last one stays selected.
            val foundProducts = currentOrderDetail?.products?.filter { it.id == productId }
            foundProducts?.forEach {
                it.cartQuantity = newQuantity
                setSelectedProduct(it)
            }
            // Keeps the selection for 100 ms and then clears it. selectedProduct is therefore
            // non-null only during that window, even when no product matched.
            delay(100)
                setSelectedProduct( null )

        }
    }

    fun navigateToProduct(orderProduct: OrderProduct) = emitNavigation(
        SelectItemsAction.ProductSelected(orderProduct)
    )

    /**
     * Loading is set before the coroutine starts, so the UI sees it as soon as the call returns.
     */
    fun requestRefund(productItems: List<OrderProduct>) {
        refundStatusState.value = Result2.Loading
        // Sums each product's price times its cart quantity; a cart quantity of zero or less
        // counts the product's own quantity. Example: price 10.0 with cartQuantity 3 adds
        // 30.0, while price 5.0 with cartQuantity 0 and quantity 2 adds 10.0.
        var priceWithQuantity = 0.0
        productItems.forEach {
            priceWithQuantity += if (it.cartQuantity > 0) {
                it.price * it.cartQuantity
            } else it.price * it.quantity
        }
        // On any exception the handler does three things: it records Failure, navigates with the
        // error message and sends AutoRefundErrorEvent. The total was computed outside the
        // coroutine, so the handler can still report it.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            refundStatusState.value = Result2.Failure(throwable.localizedMessage)
            navigateToPage(throwable.localizedMessage)
            trackRefundRequested(priceWithQuantity)
        }) {
            // Sent before the refund call, so it is logged even when the call later throws.
            trackRefundSubmitted( priceWithQuantity)
            // The quantity sent falls back to the product's own quantity when cartQuantity is not
            // positive, matching the amount above. A product with no
            // productMongoId is sent with an empty id.
            val refundRequest = productItems.map {
                ProductRef(
                    productId = it.productMongoId ?: "",
                    quantity = if (it.cartQuantity > 0) it.cartQuantity else it.quantity
                )
            }
            // The summed amount is passed in the paymentMethodId argument, next to the product
            // references built above.
            val refundStatus = kmmSupportUseCase.getRefundStatus(
                orderId = orderId,
                products = refundRequest,
                paymentMethodId = priceWithQuantity
            )
            refundStatusState.value = Result2.Success(refundStatus)
            // Example: PENDING with a total of 40.0 sends AutoRefundSuccessfulEvent and emits
            // AmountChanged(40.0). Any other status sends AutoRefundErrorEvent and emits
            // QueryChanged(null).
            when (refundStatus) {
                RefundStatus.PENDING, RefundStatus.COMPLETED -> {
                    trackRefundCancelled( priceWithQuantity)
                    navigateToRefund(priceWithQuantity)
                }

                else -> {
                    trackRefundRequested(priceWithQuantity)
                    navigateToPage(null)
                }
            }
        }
    }

    /**
     * Called from the UI. It sends RefundRequestCancelledEvent only when the order detail has
     * loaded successfully; otherwise it does nothing.
     */
    fun trackCancelClicked() {
        val result = orderDetailState.value
        if (result is Result2.Success) {
            val orderDetail = result.data
            analyticsSender.sendEvent(
                RefundRequestCancelledEvent(
                    orderId = orderId,
                    brandId = orderDetail.businessUnitId,
                    priceTotal = orderDetail.rawPrice.toString(),
                    mainCategoryId = orderDetail.merchant.mainCategoryId,
                    merchantName = orderDetail.merchant.name,
                    refundMainFilter = dataBetweenPages.mainFilter,
                    refundSubFilter = dataBetweenPages.subFilter
                )
            )
        }
    }

    companion object
}
