/*
 * Implements the order repository by calling the Retrofit API on the IO dispatcher and converting
 * each response with a mapper. The refund, refund-tips and order lookups check a success flag or a
 * "SUCCESS" status and otherwise throw a plain Exception carrying the server message. The delivery
 * lookup instead wraps its outcome in a Result. A feature flag, read on every order lookup, picks
 * which order endpoint version is called.
 */
package com.albevo.orderinfo.data

import com.calleria.utils.exceptions.MappingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.entity.OrderInformation
import com.albevo.orderinfo.domain.OrderInformationRepository2
import app.featureflags3.ProductBundlesState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.order.mapping.OrderInformationMapper
import app.order.mapping.OrderPartMapper
import app.order.mapping.OrderSettingsProvider
import app.cart.model.RefundResult
import app.cart.model.RefundTipsResult
import order.ui.item.OrderHeaderData

class OrderInformationRepositoryImpl(
    private val api: OrderInformationApi2,
    private val orderInformationMapper: OrderInformationMapper,
    private val snoosendOrderInformationMapper: OrderSettingsProvider,
    private val refundResultMapper: OrderPartMapper,
    private val featureManager: FeatureManager,
) : OrderInformationRepository2 {

    /**
     * Blocks the current thread until the flag is read; its only caller runs inside
     * withContext(Dispatchers.IO), so an IO thread is the one held.
     */
    private fun isFeatureEnabled() = runBlocking {
        featureManager.getFeature(ProductBundlesState::class.java).isEnabled
    }

    // Only mapping failures are logged and sent to crash reporting.
    private fun Throwable.reportMappingException() {
        if (this is MappingException) {
            ErrorLogger.logger.log(this)
            FirebaseCrashlytics.getInstance().recordException(this)
        }
    }

    companion object {}

    override suspend fun getOrderStatus(id: Int): RefundResult = withContext(Dispatchers.IO) {
        val order = api.refund(id)
        // When the success flag is false, the response message becomes a thrown Exception instead
        // of a mapped result.
        if (order.success) {
            return@withContext refundResultMapper.run { order.mapSummary() }
        } else {
            throw Exception(order.message)
        }
    }

    override suspend fun getOrderInformation(orderId: Int): OrderInformation {
        return withContext(Dispatchers.IO) {
            // The v6 endpoint is used only while the feature is enabled.
            val orderResponse = if (!isFeatureEnabled())
                api.getOrderV5(orderId)
            else
                api.getOrder(orderId)
            val albevoOrder = orderResponse.data
            // Requires both an exact, case-sensitive "SUCCESS" status and non-null data, so a
            // "SUCCESS" response with no data still throws.
            if (orderResponse.status == "SUCCESS" && albevoOrder != null) {
                orderInformationMapper.run { albevoOrder.toOrderInformation() }
            } else {
                throw Exception(orderResponse.message)
            }
        }
    }

    override suspend fun getRefundInfo(id: Int): RefundTipsResult = withContext(Dispatchers.IO) {
        val refundInfo = api.getRefundTips(id)
        // Unlike the order lookup, no data field is checked here; the status string alone decides
        // between mapping and throwing.
        if (refundInfo.status == "SUCCESS") {
            return@withContext refundResultMapper.run { refundInfo.mapReceipt() }
        } else {
            throw Exception(refundInfo.message)
        }
    }

    override suspend fun getSnoosendOrderInfo(orderId: Int): Result<OrderHeaderData> {
        return withContext(Dispatchers.IO) {
            // Network errors and mapping errors both land in the catch, so this method returns a
            // failure Result rather than throwing.
            try {
                Result.success(
                    snoosendOrderInformationMapper.toOrderHeaderData(
                        api.getDeliveryOrder(
                            orderId
                        )
                    )
                )
            } catch (e: Throwable) {
                // Reporting happens before wrapping, so mapping errors still reach crash reporting
                // even though the caller only sees the Result.
                e.reportMappingException()
                Result.failure(e)
            }
        }
    }
}
