/*
 * Loads orders once from init and publishes them as a StateFlow that moves from Loading to Success
 * or Failure. A feature flag picks the source, either order history or mapped order summaries.
 * Item clicks and support requests become SelectOrderAction navigation events through the
 * delegated NavigationEvents.
 */
package com.albevo.feature_support.presentation.selectOrder

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.featureflags3.KmmSupportOrdersValue
import app.mapper.order.OrderMapper
import app.orders.history.OrderHistoryInteractor
import app.result2.Result2
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import com.albevo.featuretoggle.FeatureManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import orders.Order

class SelectOrderViewModel(
    private val orderHistoryUseCase: OrderHistoryInteractor,
    private val kmmOrderUseCase: OrderUseCase,
    private val featureManager: FeatureManager,
    private val orderMapper: OrderMapper,
    navigationDelegate: NavigationEvents<SelectOrderAction>
) : BaseViewModel(), NavigationEvents<SelectOrderAction> by navigationDelegate {

    /**
     * Starts as Loading so collectors get a value before the fetch finishes, and stays Loading
     * when the fetched list is empty.
     */
    private val ordersState = MutableStateFlow<Result2<List<Order>>>(Result2.Loading)

    init {
        fetchLastDeliveredOrders()
    }

    private fun fetchLastDeliveredOrders() {
        ordersState.value = Result2.Loading
        // Any exception from the flag lookup, a use case or the mapper becomes Failure with its
        // localized message, and no navigation is emitted.
        viewModelScope.launch(object : CoroutineExceptionHandler,
            AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                ordersState.value = Result2.Failure(exception.localizedMessage)
            }
        }) {

            // The flag is read inside the coroutine without blocking its thread. Disabled uses
            // order history, enabled uses the summaries mapped to Order.
            val orders = if (!featureManager.getFeature(KmmSupportOrdersValue::class.java).isEnabled()) {
                orderHistoryUseCase.fetchOrderHistory()
            } else {
                kmmOrderUseCase.getOrderSummaries().map { orderMapper.mapOrder(it) }
            }
            // With zero orders no Success is published; an empty result instead emits
            // EnabledState(true).
            if (orders.isEmpty()) navigateToSupport(true)
            else ordersState.value = Result2.Success(orders)
        }
    }

    /**
     * Gives callers only the read-only StateFlow type, so only this class sets the value.
     */
    fun getOrders(): StateFlow<Result2<List<Order>>> = ordersState

    fun navigateToOrder(orderId: Int) =
        emitNavigation(SelectOrderAction.ItemSelected(orderId))

    fun navigateToSupport(isZeroOrder: Boolean) =
        emitNavigation(SelectOrderAction.EnabledState(isZeroOrder))
}
