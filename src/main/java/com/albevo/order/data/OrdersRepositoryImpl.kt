/*
 * Implements the order data source by fetching order details, order lists, open orders and live
 * status from the remote API, submitting new orders and updating order state, then passing each
 * raw response to a dedicated mapper. List and open-order queries, the first-purchase check and
 * order submission read the cached device location for coordinates. Submission also pulls the
 * customer's name, phone and optional group id from the user store. Network calls run on the IO
 * dispatcher, and the list and open-order calls throw an Exception carrying the server message
 * when a response is not successful. The user store is both read and written: the first-purchase
 * flag is cached there, and a successful order saves the payment method it used.
 */
package com.albevo.order.data

import com.calleria.DeviceIdentifier
import com.calleria.store.UserStore
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.data.entity.OrderListType
import com.albevo.order.domain.entity.OrderDetail
import app.order.dto.DeleteOrderRequest
import app.order.dto.OrderRequestDto
import app.featureflags3.GroupOrderState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import location.LocationRepository
import app.mapper3.OrderDetailMapper
import app.mapper3.OrderListMapper
import app.mapper3.OrderMapperHelpers
import app.mapper3.OrderStatusMapper
import app.mapper3.OrderSummaryMapper2 as OrderSummaryMapper
import app.mapper3.PaymentResponseMapper
import order.AddOrderData
import order.LiveOrder
import order.OngoingOrder
import order.OrderList
import order.ThreeDSRequest
import app.order.data.OrderDataSource
import app.request.OrderDetailRequestBody
import app.request.OrderListRequestBody

/**
 * Facilitates order retrieval and management by interfacing with remote APIs and mapping responses
 */
class OrdersRepositoryImpl(
    private val api: OrderApiService,
    private val userStore: UserStore,
    private val locationRepository: LocationRepository,
    private val ordersPaginationMapper: OrderListMapper,
    private val orderDetailMapper: OrderDetailMapper,
    private val orderStatusInfoMapper: OrderMapperHelpers,
    private val ongoingOrderMapper: OrderSummaryMapper,
    private val liveOrderMapper: OrderStatusMapper,
    private val appIdentifiers: DeviceIdentifier,
    private val addOrderMapper: PaymentResponseMapper,
    private val featureManager: FeatureManager
) : OrderDataSource {
    /**
     * Blocks the calling thread until the feature check finishes; submitOrder calls it from inside
     * its IO context. Returns the stored group order id only when the GroupOrderState feature is
     * enabled, and null otherwise, so the request carries a null groupId.
     */
    private fun getGroupId(): Int? = runBlocking {
        if (featureManager.getFeature(GroupOrderState::class.java).isEnabled()) userStore.groupOrderInfo?.groupOrderId else null
    }

    override suspend fun getOrderDetail(orderId: Int): OrderDetail {
        val response = withContext(Dispatchers.IO) {
            api.fetchOrderDetail(
                OrderDetailRequestBody(
                    orderId = orderId
                )
            )
        }
        // Only the orderData part of the response is mapped, after leaving the IO context.
        return orderDetailMapper.toOrderDetail(response.orderData)
    }

    /**
     * Answers from the stored flag when it is already false, and queries the server only while the
     * flag is still true.
     */
    suspend fun isFirstOrder(): Boolean = withContext(Dispatchers.IO) {
        // Once the flag is false it is never checked against the server here, so returning users
        // skip the network call.
        if (!userStore.isFirstPurchase) {
            return@withContext userStore.isFirstPurchase
        }

        val location = locationRepository.getCachedLocation()
        val longitude = location.longitude.toString()
        val latitude = location.latitude.toString()

        // Asks for the first page of HISTORY orders at the cached location; any entry means the
        // user has ordered before.
        val orderResponse = api.fetchOrderList(
            latitude = latitude,
            longitude = longitude,
            OrderListRequestBody(type = OrderListType.HISTORY, page = 1)

        )
        // A null orderData counts as empty: null or an empty list gives true, and a single past
        // order gives false.
        val isFirstPurchase = (orderResponse.orderData ?: emptyList()).isEmpty()
        // Persisting the result makes the next call return early once it is false.
        userStore.isFirstPurchase = isFirstPurchase
        return@withContext isFirstPurchase
    }

    /**
     * Sends the status as the deletflag of a delete request together with the device id, and
     * discards the API response.
     */
    override suspend fun updateOrderStatus(orderId: Int, status: Int): Unit =
        withContext(Dispatchers.IO) {
            api.deleteOrder(
                DeleteOrderRequest(orderId = orderId, deletflag = status),
                deviceId = appIdentifiers.getDeviceId()
            )
        }

    override suspend fun getOrderList(page: Int, type: OrderListType): OrderList {
        val response = withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            val longitude = location.longitude.toString()
            val latitude = location.latitude.toString()
            api.fetchOrderList(
                latitude = latitude,
                longitude = longitude,
                OrderListRequestBody(type = type, page = page)
            )
        }
        // success must be exactly true; a false or null value throws with the server message,
        // which may itself be null.
        return if (response.success == true) {
            ordersPaginationMapper.mapOrderList(response, type)
        } else {
            throw Exception(response.message)
        }
    }

    /**
     * A failure in getOrderSummaries propagates as an exception rather than producing false.
     */
    override suspend fun hasActiveOrder(): Boolean = getOrderSummaries().isNotEmpty()

    override suspend fun getOrderSummaries(): List<OngoingOrder> {
        val response = withContext(Dispatchers.IO) {
            val location = locationRepository.getCachedLocation()
            val longitude = location.longitude.toString()
            val latitude = location.latitude.toString()
            api.fetchOpenOrders(latitude = latitude, longitude = longitude)
        }
        // Requires the literal status "SUCCESS" and non-null data; a successful response whose
        // ongoingOrders is null yields an empty list.
        return if (response.status == "SUCCESS" && response.data != null) {
            response.data?.ongoingOrders?.map { order ->
                ongoingOrderMapper.toOrderSummary(order)
            } ?: emptyList()
        } else {
            throw Exception(response.message)
        }
    }

    override suspend fun submitOrder(addOrderData: AddOrderData): ThreeDSRequest =
        withContext(Dispatchers.IO) {
            val userLocation = locationRepository.getCachedLocation()
            // A missing profile name or phone is sent as an empty string.
            val customerName = userStore.profileInfo?.name.orEmpty()
            val customerPhone = userStore.phone.orEmpty()
            val longitude = userLocation.longitude
            val latitude = userLocation.latitude

            val deliveryPrice = addOrderData.deliveryPrice
            val merchantId = addOrderData.merchantId
            val productCount = addOrderData.products
            val selectedAddressId = addOrderData.addressId
            val address = addOrderData.address
            val selectedCardId = addOrderData.creditCardId
            val googlePayToken = addOrderData.googlePayPaymentToken
            val orderAt = addOrderData.orderedAt
            val orderType = addOrderData.type
            // The payment type is converted to its API string once and reused both in the request
            // and when saving the preferred method.
            val paymentMethodName = addOrderData.paymentType.getApiValue()
            val isUsingWallet = addOrderData.useWallet
            val walletPaymentAmount = addOrderData.walletPaymentAmount
            val otherPaymentAmount = addOrderData.otherPaymentAmount
            val tipAmount = addOrderData.preorderTip
            val cutleryCount = addOrderData.cutleryOptionsCount
            // carId is null when no car data was supplied.
            val carId = addOrderData.taldeTecCarData?.optionId
            val ooredooNumber = addOrderData.formattedOoredooNumber
            val charityIncluded = addOrderData.isCharityIncluded

            val request = OrderRequestDto(
                name = customerName,
                phone = customerPhone,
                latitude = latitude,
                longitude = longitude,
                paymentMethod = paymentMethodName,
                cardId = selectedCardId,
                googlePayPaymentToken = googlePayToken,
                deliveryPrice = deliveryPrice,
                addressId = selectedAddressId,
                address = address,
                merchantId = merchantId,
                type = orderType,
                orderedAt = orderAt,
                productCount = productCount,
                useWallet = isUsingWallet,
                walletPaymentAmount = walletPaymentAmount,
                otherPaymentAmount = otherPaymentAmount,
                orderTipsAmount = tipAmount,
                cutleryCount = cutleryCount,
                carId = carId,
                paymentPhoneNumber = ooredooNumber,
                isCharityIncluded = charityIncluded,
                groupId = getGroupId()
            )

            val response = api.addOrder(
                orderRequestDto = request
            )
            // The payment method is stored, with the selected card id as priority, only on
            // success. The mapper runs either way, so callers get a mapped response even for a
            // failed order.
            if (response.success == true) {
                userStore.savePaymentMethod(
                    paymentMethod = paymentMethodName,
                    priority = selectedCardId
                )
            }
            addOrderMapper.toPaymentResponse(response)
        }

    /**
     * Has no success check; the raw status response goes straight to the mapper.
     */
    suspend fun getLiveOrder(orderId: Int): LiveOrder {
        val orderResponse = withContext(Dispatchers.IO) {
            api.fetchLiveOrderStatus(orderId = orderId)
        }
        return liveOrderMapper.mapOrderResponse(orderResponse)
    }
}
