/*
 * Implements the support calls over a Ktor HttpClient. Each method uses ApiUrlProvider, made the
 * receiver by with, to get its URL. It then adds query parameters, headers or a JSON body and
 * deserializes the response into the declared type. Only the support-types and refund calls attach
 * location through addLocation.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import refund.ChatSessionStatusDto
import refund.ContactReasonsDto
import refund.LogReasonSelectionRequest
import refund.RefundDto
import refund.RefundRequest
import refund.ApiResponse

class SupportApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
    private val locationRepository: LocationProvider,
) : SupportApi {

    /**
     * The return type is inferred from body<ApiResponse>(), so it must stay equal to the
     * interface's declared type.
     */
    override suspend fun getSupportTypes(orderId: Int) =
        with(apiUrlProvider) {
        // Inside with, getSupportTypes() takes no arguments and resolves to ApiUrlProvider's
        // member, not to this method.
        httpClient.get(getSupportTypes()) {
            parameter("OrderId", orderId)
            addLocation(locationRepository)
        }.body<ApiResponse>()
    }

    override suspend fun processAutomaticRefund(request: RefundRequest) =
        with(apiUrlProvider) {
            httpClient.post(getSupportAutomaticRefund()) {
                addLocation(locationRepository)
                // The content type is set explicitly so that setBody sends the request serialized
                // as JSON.
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                setBody(request)
            }.body<RefundDto>()
        }

    override suspend fun logReasonSelection(request: LogReasonSelectionRequest) =
        with(apiUrlProvider) {
            httpClient.post(getContactReasonLogSelection()) {
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                setBody(request)
            }.body<BaseResponse<Unit>>()
        }

    override suspend fun getContactReasons(orderId: Int?, parentId: String?, vertical: String?) =
        with(apiUrlProvider) {
            httpClient.get(getContactReasons()){
                // Ktor's parameter skips null values, so a null orderId, parentId or vertical is
                // left out of the query.
                parameter("order_id",orderId)
                parameter("parent_id",parentId)
                parameter("vertical",vertical)
            }.body<BaseResponse<ContactReasonsDto>>()
        }

    override suspend fun getChatSessionStatus(affinity: String, sessionKey: String) =
        with(apiUrlProvider) {
            httpClient.get(getChatSessionStatus()){
                // The session key and affinity travel as custom headers rather than as query
                // parameters.
                header("X-LIVEAGENT-SESSION-KEY", sessionKey)
                header("X-LIVEAGENT-AFFINITY", affinity)
            }.body<BaseResponse<ChatSessionStatusDto>>()
        }
}
