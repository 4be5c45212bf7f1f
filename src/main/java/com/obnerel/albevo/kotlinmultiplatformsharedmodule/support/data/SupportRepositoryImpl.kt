/*
 * Wraps the support network API behind the repository interface and turns its responses into
 * domain models through the mapper. getSupportTypes keeps the latest mapped support types in an
 * in-memory list. getReasons answers only from that list, so it returns an empty list until
 * getSupportTypes has succeeded. Three calls run their request and mapping on Dispatchers.Default,
 * and the rest run on the caller's context.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.network.SupportApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.RefundStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.support.SupportMapper
import app.support.model.FlagHolder
import app.support.model.FlowItem
import app.support.model.IdentifiedText
import app.support.model.ProductRef
import app.support.model.SupportConfig
import app.support.model.SupportType
import refund.LogReasonSelectionRequest
import refund.RefundItem
import refund.RefundRequest
import support.SupportRepository

class SupportRepositoryImpl(
    private val supportApi: SupportApi,
    private val supportDataMapper: SupportMapper,
): SupportRepository {

    /**
     * Not synchronized: each successful getSupportTypes call replaces it whole, and getReasons
     * reads it.
     */
    private val supportTypes = mutableListOf<SupportType>()

    override suspend fun getSupportTypes(vertical: Int): SupportConfig {
        val response = supportApi.getSupportTypes(vertical)
        // A null data payload throws before the cache is touched, so a failed call keeps the
        // earlier support types.
        val mappedData = supportDataMapper.mapSupportData(
            response.data ?: throw MappingException(response.toString(), "data")
        )
        // Clearing before adding makes the cache hold exactly the latest set, with nothing left
        // over from earlier calls.
        supportTypes.clear()
        supportTypes.addAll(mappedData.supportTypes)
        return mappedData
    }

    override suspend fun processAutomaticRefund(
        orderId: Int,
        items: List<ProductRef>,
        refundReason: Double
    ): RefundStatus {
        // Each product reference becomes one refund item carrying its id and quantity, and the
        // reason is passed by position.
        val request = RefundRequest(
            orderId = orderId,
            items = items.map { RefundItem(it.productId, it.quantity) },
            refundReason
        )
        val response = supportApi.processAutomaticRefund(
            request = request
        )
        // A missing or unknown refund status is a malformed answer.
        return RefundStatus.fromValue(response.data?.status)
            ?: throw MappingException(response.toString(), "status")
    }

    override suspend fun getChatSessionStatus(chatId: String, userId: String): FlagHolder {
        return withContext(Dispatchers.Default) {
            supportDataMapper.mapRefundStatus(supportApi.getChatSessionStatus(chatId, userId))
        }
    }

    override suspend fun getContactReasons(
        vertical: Int?,
        countryCode: String,
        languageCode: String
    ): List<IdentifiedText> {
        return withContext(Dispatchers.Default) {
            supportDataMapper.mapSupportTypes(supportApi.getContactReasons(vertical, countryCode, languageCode))
        }
    }

    override suspend fun logReasonSelection(
        reasonSelected: Int?,
        type: String,
        others: String,
        messageToUpload: String
    ) {
        withContext(Dispatchers.Default) {
            supportApi.logReasonSelection(
                request = LogReasonSelectionRequest(
                    reasonSelected,
                    type,
                    others,
                    messageToUpload
                )
            )
        }
    }

    override suspend fun getReasons(id: Int): List<FlowItem> {
        // If the cached types have ids 1 and 2, getReasons(3) returns an empty list; with
        // duplicate ids the first match wins.
        return supportTypes.firstOrNull { it.id == id }
            ?.subTypes
            .orEmpty()
    }
}
