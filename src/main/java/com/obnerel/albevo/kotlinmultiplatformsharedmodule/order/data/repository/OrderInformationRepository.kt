package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.repository

import app.cart.model.OrderInformation2
import app.cart.model.OrderPackage
import app.cart.model.RefundResult
import app.cart.model.RefundTipsResult
import app.mapper4.DriverInfoMapper
import app.mapper4.OrderInformationMapper
import app.mapper4.OrderMapper3
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.network.OrderInformationApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Order information of one order from the order endpoints: the tracking view (v1, or v2 with
 * product bundles), the send-order (snoosend) view, the drive-thru arrival notice and the two
 * refund requests. Calls and mapping run on the IO dispatcher; network and mapping failures reach
 * the caller, except for the snoosend view, which reports them in its Result.
 */
class OrderInformationRepository(
    private val api: OrderInformationApi,
    private val orderMapper: OrderMapper3,
    private val snoosendMapper: OrderInformationMapper,
    private val refundMapper: DriverInfoMapper,
) {

    suspend fun fetchOrder(orderId: Int): RefundResult = withContext(Dispatchers.IO) {
        refundMapper.toDriverInfo(api.refund(orderId))
    }

    /**
     * Tells the merchant that the customer of a drive-thru order has arrived; true when the server
     * accepted the notice.
     */
    suspend fun isCancellable(orderId: Int): Boolean = withContext(Dispatchers.IO) {
        val response = api.notifyTaldeTec(orderId)
        when (response.status) {
            "SUCCESS" -> true
            "ERROR" -> throw BackendException(response.message)
            else -> false
        }
    }

    suspend fun fetchReceipt(orderId: Int): RefundTipsResult = withContext(Dispatchers.IO) {
        refundMapper.toDriverRating(api.refundTips(orderId))
    }

    suspend fun getSnoosendOrderInfo(orderId: Int): Result<OrderPackage> = withContext(Dispatchers.IO) {
        try {
            Result.success(snoosendMapper.mapResponse(api.getSnoosendOrderInfo(orderId)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * withBundles picks the v2 endpoint, whose orders also list their product bundles.
     */
    suspend fun getOrderTracking(orderId: Int, withBundles: Boolean): OrderInformation2 =
        withContext(Dispatchers.IO) {
            val response = if (withBundles) {
                api.getOrderInformationV2(orderId)
            } else {
                api.getOrderInformation(orderId)
            }
            when (response.success) {
                "SUCCESS" -> orderMapper.mapOrder(
                    response.data ?: throw MappingException(response.toString(), "data")
                )
                "ERROR" -> throw BackendException(response.message)
                else -> throw MappingException(response.toString(), "status")
            }
        }
}
