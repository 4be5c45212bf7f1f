/*
 * Fetches, creates, cancels and updates orders through OrderApi and turns the responses into
 * checkout domain models with the injected mappers. Each network call runs inside
 * withContext(Dispatchers.IO). Some methods map the result there and others map it after returning
 * to the caller's context. Failures are handled in different ways: some methods throw an Exception
 * built from the server message, cancelOrder returns a Result, and sendLocationInformation returns
 * a Boolean. UserSession is shared state that this class both reads and writes: addOrder stores
 * the last payment method, and isFirstOrder caches its answer in the session's isFirstOrder flag.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import order.data.entity.AddOrderBodyDto
import order.data.entity.LocationInformationBody
import order.data.entity.OrderCancelRequestBody
import order.data.entity.OrderDeleteBody
import order.data.entity.OrderDetailRequest
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.OrderListRequestBody
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.OrderListType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.network.OrderApi
import app.mapper4.CartItemMapper
import app.mapper4.OrderAddResponseMapper
import app.mapper4.OrderListMapper
import app.mapper4.OrderMapper
import app.mapper4.OrderMapper2
import app.mapper4.OrderStatusDialogMapper
import app.mapper4.OrderSummaryMapper
import checkout.order.AddOrderData
import checkout.order.Banner
import checkout.order.OngoingOrder
import checkout.order.Order
import checkout.order.OrderDetail2
import checkout.order.OrderHistory
import checkout.order.OrderStatusDialog
import checkout.order.OrdersPage
import app.core.logging.UserSession
import app.identity2.AppIdentifiers
import app.common2.booleanOrFalse
import app.model2.ErrorBody
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderRepository(
    private val orderApi: OrderApi,
    private val orderMapper: OrderMapper2,
    private val orderHistoryMapper: OrderSummaryMapper,
    private val ordersPaginationMapper: OrderListMapper,
    private val ongoingOrderMapper: OrderMapper,
    private val orderStatusInfoMapper: OrderStatusDialogMapper,
    private val addOrderMapper: OrderAddResponseMapper,
    private val bannerMapper: CartItemMapper,
    private val userStore: UserSession,
    private val nonFatalErrorLogger: ErrorReporter,
    private val locationRepository: LocationProvider,
    private val appIdentifiers: AppIdentifiers,
) {

    suspend fun getOrdersList(
        page: Int,
        type: OrderListType,
    ): OrdersPage {
        // Only the request runs on the IO dispatcher; the success check and mapping run in the
        // caller's context.
        val response = withContext(Dispatchers.IO) {
            orderApi.getOrders(
                OrderListRequestBody(type, page),
            )
        }
        // A null success is treated the same as false, so both throw with the server message,
        // which may itself be null.
        if (response.success != true) throw Exception(response.message)
        return ordersPaginationMapper.toOrderList(response, type)
    }


    suspend fun getOrderHistory(page: Int, v2Enabled: Boolean): OrderHistory {
        return withContext(Dispatchers.IO) {
            // The flag only chooses the endpoint, and whichever response comes back is passed to
            // the same toOrderList.
            val orderHistoryResponse = if (!v2Enabled) {
                orderApi.getOrderHistory(page)
            } else {
                orderApi.getOrderHistoryV2(page)
            }
            orderHistoryMapper.toOrderList(orderHistoryResponse)
        }
    }

    suspend fun getSupportOrderList(): List<Order> {
        val orders = withContext(Dispatchers.IO) {
            // A null data object or a null order list gives an empty list, not an error.
            orderApi.getSupportOrders().data?.orders.orEmpty()
        }
        return orders.map { orderHistoryMapper.toOrder(it) }
    }

    suspend fun getOngoingOrders(): List<OngoingOrder> {
        val response = withContext(Dispatchers.IO) {
            orderApi.getOngoingOrders()
        }
        // Missing data is checked first, so a response with status "SUCCESS" but null data still
        // throws. After that, any status other than exactly "SUCCESS" throws.
        val allResponseData = response.data ?: throw Exception(response.message)
        if (response.status != "SUCCESS") {
            throw Exception(response.message)
        }
        // A null ongoingOrders list maps to an empty result.
        return allResponseData.ongoingOrders.orEmpty().map(ongoingOrderMapper::toOrder)
    }

    /**
     * Any exception from getOngoingOrders propagates, so a failed request does not return false.
     */
    suspend fun hasActiveOrders(): Boolean = getOngoingOrders().isNotEmpty()

    suspend fun cancelOrder(orderId: Int): Result<String> {
        return withContext(Dispatchers.IO) {
            try {
                val cancelResponse = orderApi.cancelOrder(
                    OrderCancelRequestBody(orderId = orderId),
                )
                // The server message is wrapped as success without checking any status field in
                // the response.
                Result.success(cancelResponse.message)
            } catch (e: Throwable) {
                // For a 400 response, the body is read as ErrorBody and its error text becomes the
                // failure message. Every other throwable is returned unchanged inside the failure.
                if (e is ResponseException && e.response.status == HttpStatusCode.BadRequest) {
                    val errorBody: ErrorBody = e.response.call.body()
                    Result.failure(RuntimeException(errorBody.result.error))
                } else {
                    Result.failure(e)
                }
            }
        }
    }

    suspend fun getOrderDetails(orderId: Int): OrderDetail2 {
        return withContext(Dispatchers.IO) {
            try {
                val response = orderApi.getOrderDetails(OrderDetailRequest(orderId))
                val orderDetailDto = response.orderData
                    ?: throw MappingException(response.toString(), "orderData")
                orderMapper.mapOrder(orderDetailDto)
            } catch (e: Exception) {
                // Only mapping problems are reported as non-fatal, and every exception is rethrown
                // to the caller.
                if (e is MappingException) nonFatalErrorLogger.report(e)
                throw e
            }
        }
    }

    suspend fun getOrderStatusInfo(orderId: Int): List<OrderStatusDialog> {
        val orders = withContext(Dispatchers.IO) {
            // The order id is sent in the page field of an ONGOING list request.
            val response = orderApi.getOrderStatusInfo(
                OrderListRequestBody(
                    type = OrderListType.ONGOING,
                    page = orderId,
                ),
            )
            response.orderStatusDialog?.orders.orEmpty()
        }
        return orders.map { orderStatusInfoMapper.toOrderStatusDialog(it) }
    }

    suspend fun addOrder(
        data: AddOrderData,
        tip: Int?,
    ) = withContext(Dispatchers.IO) {
        // The location is resolved before the body is built. A missing profile name or phone is
        // sent as an empty string.
        val location = locationRepository.getLocation()
        val name: String = userStore.profileInfo?.name.orEmpty()
        val phone: String = userStore.phone.orEmpty()

        val response = orderApi.addOrder(
            AddOrderBodyDto(
                name = name,
                phone = phone,
                lat = location.latitude,
                lng = location.longitude,
                paymentMethod = data.paymentType.wireName(),
                cardId = data.creditCardId,
                googlePayPaymentToken = data.googlePayPaymentToken,
                deliveryPrice = data.deliveryPrice,
                addressId = data.addressId,
                address = data.address,
                merchantId = data.merchantId,
                type = data.type,
                orderedAt = data.orderedAt,
                products = data.products,
                useWallet = data.useWallet,
                walletPaymentAmount = data.walletPaymentAmount,
                otherPaymentAmount = data.otherPaymentAmount,
                orderTipsAmount = data.preorderTip,
                driverTip = tip ?: 0,
                cutleryCount = data.cutleryOptionsCount,
                taldeTecCarId = data.taldeTecCarData?.itemId,
                isCharityIncluded = data.isCharityIncluded,
                paymentPhoneNumber = data.ooredooMobileNumber,
                groupId = null,
            ),
        )

        // The payment method is saved only when success is exactly true, but the response is
        // mapped in every case.
        if (response.success == true) {
            // storing the last used payment method id
            userStore.setPaymentMethod(data.paymentType.wireName(), data.creditCardId)
        }
        with(addOrderMapper) { response.map() }
    }

    suspend fun getTimedBanners(timeSlot: String): List<Banner> {
        return withContext(Dispatchers.IO) {
            val response = orderApi.getTimedBanners(timeSlot)
            // response.data is handed straight to the mapper without a null or status check here.
            bannerMapper.toItems(response.data)
        }
    }

    suspend fun deleteOrder(orderId: Int, cartId: Int) {
        withContext(Dispatchers.IO) {
            val deleteTrackingDto = OrderDeleteBody(
                orderId,
                cartId,
            )
            // The delete request carries the device id alongside the order and cart ids.
            val deviceId = appIdentifiers.getDeviceId()
            orderApi.sendDeviceId(deleteTrackingDto, deviceId)
        }
    }

    suspend fun sendLocationInformation(orderId: Int, details: String): Boolean {
        return withContext(Dispatchers.IO) {
            val response = orderApi.sendLocationInformation(
                LocationInformationBody(
                    orderId = orderId,
                    details,
                ),
            )
            // A null success flag counts as false.
            response.success.booleanOrFalse()
        }
    }

    suspend fun isFirstOrder(): Boolean = withContext(Dispatchers.IO) {
        // The network check runs only while the cached flag is true, and its result overwrites the
        // flag. For example, if page 1 of HISTORY holds one order, false is stored and later calls
        // return false without calling the API. An empty or null list keeps the flag true.
        if (userStore.isFirstOrder) {
            val response = orderApi.getOrders(
                OrderListRequestBody(
                    type = OrderListType.HISTORY,
                    page = 1,
                ),
            )
            return@withContext (response.orderData ?: emptyList()).isEmpty().also {
                userStore.isFirstOrder = it
            }
        }
        return@withContext userStore.isFirstOrder
    }

    companion object
}
