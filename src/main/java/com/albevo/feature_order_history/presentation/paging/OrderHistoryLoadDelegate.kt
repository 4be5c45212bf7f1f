/*
 * Loads one page of order history and maps it into list rows, choosing the source by a feature
 * flag. Both public entry points run loadHistory inside the delegate's coroutine scope. A response
 * that reports no success is thrown as LoadException carrying its message.
 */
package com.albevo.feature_order_history.presentation.paging

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.KmmOrdersHistoryValue
import app.featureflags3.ProductBundlesState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import app.orders.history.OrderHistoryInteractor
import orders.list.ListItem
import order.mapper.OrderHistoryMapper
import order.mapper.OrderMapper

class OrderHistoryLoadDelegate(
    private val orderHistoryUseCase: OrderHistoryInteractor,
    private val kmmOrderUseCase: OrderUseCase,
    private val coroutineScope: CoroutineScope,
    private val orderItemMapper: OrderHistoryMapper,
    private val orderHistoryMapper: OrderMapper,
    private val featureManager: FeatureManager
) {

    /**
     * Pairs the mapped rows with the last page number that the response reports.
     */
    data class LoadResult(
        val lastPage: Int,
        val items: List<ListItem>
    )

    data class LoadException(override val message: String?) : Exception()

    private suspend fun loadHistory(position: Int): LoadResult {
        // The shared KMM use case is used only when its feature flag is on
        if (featureManager.getFeature(KmmOrdersHistoryValue::class.java).isEnabled()){
            val response = orderHistoryMapper.mapOrderHistory(
                kmmOrderUseCase.getDeliveryStatus(position, featureManager.getFeature(ProductBundlesState::class.java).isEnabled)
            )
            return if (response.success) {
                LoadResult(
                    response.history.lastPage,
                    orderItemMapper.toOrderListRows(response)
                )
            } else {
                throw LoadException(response.message)
            }
        }else {
            val response = orderHistoryUseCase.fetchOrderDetails(position)

            return if (response.success) {
                LoadResult(
                    response.history.lastPage,
                    orderItemMapper.toOrderListRows(response)
                )
            } else {
                throw LoadException(response.message)
            }
        }

    }

    /**
     * Switches to the scope's own context, so the load uses that scope's dispatcher and job
     * instead of the caller's.
     */
    suspend fun loadHistoryRange(range: Int) = withContext(coroutineScope.coroutineContext) {
        loadHistory(range)
    }

    suspend fun loadInitial(initial: Int): LoadResult {
        // Any start position other than 1 fails with IllegalArgumentException before a request is
        // made.
        require(initial == 1) { "Start position != 1 is not supported" }
        // The caller suspends until the load finishes, and any LoadException is rethrown from
        // await.
        return coroutineScope.async { loadHistory(initial) }.await()
    }
}
