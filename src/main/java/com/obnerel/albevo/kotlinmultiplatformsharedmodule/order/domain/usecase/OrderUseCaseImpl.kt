/*
 * Order operations that mostly delegate straight to OrderRepository, plus a shared stream of
 * ongoing orders. A timer loop, restarted whenever setPollingInterval changes the interval, and
 * forced refreshes both feed that stream, which is merged, deduplicated and shared.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase

import checkout.order.AddOrderData
import checkout.order.Banner
import checkout.order.OngoingOrder
import checkout.order.OrderHistory
import checkout.order.OrdersPage
import checkout.order.Tag
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.OrderListType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.repository.OrderRepository
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import app.core.logging.UserSession

class OrderUseCaseImpl(
    private val orderRepository: OrderRepository,
    private val nonFatalErrorLogger: ErrorReporter,
    private val userStore: UserSession
) : OrderUseCase {
    override suspend fun getOrder(orderId: Int) = orderRepository.getOrderDetails(orderId)

    /**
     * Starts at 0, so nothing polls until a positive interval is set; as a StateFlow, setting the
     * same value again does not restart the loop.
     */
    private val pollingInterval = MutableStateFlow(0L)
    /**
     * Has no replay or buffer, so an emit while nobody collects the stream is dropped.
     */
    private val ordersSource = MutableSharedFlow<List<OngoingOrder>>()

    // Reloads ongoing orders every `interval` ms while the user is signed in; a non-positive interval stops polling.
    private val mergedOrders = pollingInterval.flatMapLatest { interval ->
        flow {
            // With interval 5000 the loop loads, emits, waits 5 s and repeats until flatMapLatest
            // cancels it for a new interval; with 0 or less the flow completes at once.
            while (interval > 0) {
                try {
                    // A tick without a token emits nothing but still waits, so polling picks up
                    // once hasToken turns true.
                    if (userStore.hasToken)
                        emit(loadOngoingOrders())
                } catch (exception: Exception) {
                    nonFatalErrorLogger.report(exception)
                }
                delay(interval)
            }
        }
    }

    override suspend fun hasActiveOrders() = orderRepository.hasActiveOrders()

    override suspend fun updateOrderStatus(
        orderId: Int,
        status: Int,
    ) {
        orderRepository.deleteOrder(orderId, status)
    }

    override suspend fun getOrderSummaries() = orderRepository.getSupportOrderList()

    override suspend fun cancelOrder(orderId: Int) = orderRepository.cancelOrder(orderId)

    override suspend fun forceUpdateOngoingOrders(): Result<List<OngoingOrder>> {
        return try {
            loadOngoingOrders().also { ordersSource.emit(it) }.let {
                Result.success(it)
            }
        } catch (exception: Exception) {
            // A failed load puts nothing on the stream; the error is reported and also returned to
            // the caller.
            nonFatalErrorLogger.report(exception)
            Result.failure(exception)
        }
    }

    override suspend fun setPollingInterval(interval: Long) {
        pollingInterval.emit(interval)
    }

    private suspend fun loadOngoingOrders(): List<OngoingOrder> =
        orderRepository.getOngoingOrders()

    /**
     * Must stay below ordersSource and mergedOrders because initializers run in order. Equal
     * consecutive lists are dropped, the last list is replayed to new collectors, and polling
     * stops when the last collector leaves.
     */
    private val polledOrders = merge(ordersSource, mergedOrders).distinctUntilChanged().shareIn(
        MainScope(),
        SharingStarted.WhileSubscribed(),
        1
    )

    override fun getPolledOrders() = polledOrders

    override suspend fun getOrderHistory(page: Int): OrdersPage {
        return orderRepository.getOrdersList(page, OrderListType.HISTORY)
    }

    override suspend fun searchOrders(query: String): List<Banner> {
        return orderRepository.getTimedBanners(query)
    }

    override suspend fun submitFeedback(
        orderData: AddOrderData,
        rating: Int?
    ): Tag {
        return orderRepository.addOrder(orderData, rating)
    }

    override suspend fun getDeliveryStatus(orderId: Int, refresh: Boolean): OrderHistory {
        return orderRepository.getOrderHistory(orderId, refresh)
    }
}
