/*
 * Declares the suspend calls that the support feature makes to its backend. They fetch support
 * types and contact reasons, request an automatic refund, log a chosen reason and read a chat
 * session's status.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.network

import app.model2.BaseResponse
import refund.ChatSessionStatusDto
import refund.ContactReasonsDto
import refund.LogReasonSelectionRequest
import refund.RefundDto
import refund.RefundRequest
import refund.ApiResponse

interface SupportApi {

    suspend fun getSupportTypes(orderId: Int): ApiResponse

    suspend fun processAutomaticRefund(request: RefundRequest): RefundDto

    suspend fun logReasonSelection(request: LogReasonSelectionRequest): BaseResponse<Unit>

    /**
     * All three filters are nullable, so a caller may leave any of them unset.
     */
    suspend fun getContactReasons(
        orderId: Int?,
        parentId: String?,
        vertical: String?,
    ): BaseResponse<ContactReasonsDto>

    suspend fun getChatSessionStatus(
        affinity: String,
        sessionKey: String,
    ): BaseResponse<ChatSessionStatusDto>
}
