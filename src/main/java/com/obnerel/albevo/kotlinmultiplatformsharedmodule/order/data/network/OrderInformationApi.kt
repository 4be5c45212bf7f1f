/*
 * Sends HTTP requests about a single order, identified by its integer id, to base URLs supplied by
 * ApiUrlProvider. Lookups use GET, and actions (notification, refund, tip refund) use POST with no
 * request body. Ktor turns each response into the method's declared return type.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.network

import order.data.entity.OrderTaldeTecNotifyDto
import order.information.OrderInformationDto
import order.information.RefundResultDto
import order.information.RefundTipsResultDto
import app.order.snoosend.BaseResponseWrapper
import app.order.snoosend.SnoosendDataDto
import app.api2.ApiUrlProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.url

class OrderInformationApi(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
) {
    /**
     * The base URL is fetched from the provider on every call, and the id is added as a path
     * segment; for example, id 42 gives base + "/42".
     */
    suspend fun getOrderInformation(id: Int): OrderInformationDto {
        return httpClient.get {
            url(apiUrlProvider.getOrderUrl() + "/$id")
        }.body()
    }

    suspend fun getOrderInformationV2(id: Int): OrderInformationDto {
        return httpClient.get {
            url(apiUrlProvider.getOrderV2Url() + "/$id")
        }.body()
    }

    /**
     * Callers receive the BaseResponseWrapper and must take SnoosendDataDto out of it themselves.
     */
    suspend fun getSnoosendOrderInfo(id: Int): BaseResponseWrapper<SnoosendDataDto> {
        return httpClient.get {
            url(apiUrlProvider.getSnoosendUrl() + "/$id")
        }.body()
    }

    /**
     * Posts to the V2 base URL, while refund and refundTips post to the getOrderUrl base.
     */
    suspend fun notifyTaldeTec(id: Int): OrderTaldeTecNotifyDto {
        return httpClient.post {
            url(apiUrlProvider.getOrderV2Url() + "/$id/taldetec_notification")
        }.body()
    }

    suspend fun refund(id: Int): RefundResultDto {
        return httpClient.post {
            url(apiUrlProvider.getOrderUrl() + "/$id/refund")
        }.body()
    }

    suspend fun refundTips(id: Int): RefundTipsResultDto {
        return httpClient.post {
            url(apiUrlProvider.getOrderUrl() + "/$id/refund_tips")
        }.body()
    }
}
