/*
 * Coordinates order work: it submits and updates orders, reads history, details and the
 * active-order flag through the order data source, and publishes the user's ongoing orders as one
 * shared stream. That stream merges a polling loop with refreshes pushed by
 * forceUpdateOngoingOrders. The poller fetches summaries at a feature-configured interval while
 * the user is logged in. Sharing starts with the first subscriber, stops when none remain, and
 * replays the latest list to late subscribers.
 */
package com.albevo.order.domain.usecase

import com.calleria.store.UserStore
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.albevo.feature.charizard.TrackingOrderState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.order.data.entity.OrderListType
import com.albevo.order.domain.entity.OrderDetail
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.shareIn
import logging.ErrorLogger
import order.AddOrderData
import order.OngoingOrder
import order.OrderList
import order.ThreeDSRequest
import app.order.data.OrderDataSource
import com.calleria.wallet.domain.entity.PaymentType
import app.result2.Result2
import java.util.concurrent.TimeUnit

class OrdersUseCase(
    private val singleCartUseCase: CartRepository,
    private val repository: OrderDataSource,
    private val userStore: UserStore,
    private val featureManager: FeatureManager
) {

    /**
     * Has no replay or buffer, so a list emitted while nothing collects ongoingOrders is dropped.
     */
    private val orderUpdates = MutableSharedFlow<List<OngoingOrder>>()
    private val polledOrders = flow {
        while (true) {
            // The interval is re-read on each pass, so a configured value of zero or less ends
            // polling, leaving only manual updates.
            if (readPollIntervalMillis() <= 0) return@flow
            try {
                // When logged out, the fetch is skipped but the loop still waits and checks again.
                if (userStore.isLoggedIn()) {
                    emit(fetchOngoingOrders())
                }
            } catch (ex: Exception) {
                // Catching here keeps one failed fetch from ending the polling flow.
                logError("Error while polling ongoing orders: $ex")
            }

            // delay is evaluated even if in case of error
            delay(readPollIntervalMillis())
        }
    }

    // Manual and polled updates share one stream; identical consecutive lists are not re-emitted
    val ongoingOrders: SharedFlow<List<OngoingOrder>> =
        merge(orderUpdates, polledOrders)
            .distinctUntilChanged()
            .shareIn(
                scope = MainScope(),
                started = SharingStarted.WhileSubscribed(),
                replay = 1
            )

    private fun readPollIntervalMillis(): Long {
        // Turns the feature's seconds into milliseconds, e.g. 30 becomes 30000.
        return TimeUnit.SECONDS.toMillis(
            featureManager.getFeature<TrackingOrderState>().orderListFrequencySeconds
        )
    }

    private suspend fun fetchOngoingOrders(): List<OngoingOrder> = repository.getOrderSummaries()

    /**
     * Log errors to both ErrorLogger and Crashlytics
     */
    private fun logError(message: String) {
        ErrorLogger.log(message)
        FirebaseCrashlytics.getInstance().log(message)
    }

    suspend fun addOrder(orderData: AddOrderData): ThreeDSRequest {
        val threeDSRequest = repository.submitOrder(orderData)
        // Only cash orders fetch the cart breakdown after submission.
        if (orderData.paymentType is PaymentType.Cash) {
            singleCartUseCase.getCartBreakdown()
        }
        return threeDSRequest
    }

    suspend fun updateOrderState(orderId: Int, status: Int) {
        repository.updateOrderStatus(orderId = orderId, status = status)
    }

    /**
     * Force updating ongoing orders to allow quick feedback to user
     */
    suspend fun forceUpdateOngoingOrders(): Result2<List<OngoingOrder>> {
        return try {
            // The list is pushed into the shared stream before it is returned, so subscribers and
            // the caller see the same data.
            fetchOngoingOrders().also { orders ->
                orderUpdates.emit(value = orders)
            }.let { orders ->
                Result2.Success(data = orders)
            }
        } catch (ex: Exception) {
            logError("Error while force updating ongoing orders: $ex")
            // Failures are logged and returned as a failure result rather than thrown.
            Result2.Failure()
        }
    }

    suspend fun getOrderHistory(page: Int): OrderList {
        // History pages are requested with the HISTORY list type.
        return repository.getOrderList(page = page, type = OrderListType.HISTORY)
    }

    suspend fun hasOngoingOrders(): Boolean {
        return repository.hasActiveOrder()
    }

    suspend fun getOrderDetail(orderId: Int): OrderDetail {
        return repository.getOrderDetail(orderId = orderId)
    }
}
