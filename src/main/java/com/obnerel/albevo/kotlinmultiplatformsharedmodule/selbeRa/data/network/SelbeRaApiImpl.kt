/*
 * Implements SelbeRaApi over a Ktor HttpClient, and ApiUrlProvider supplies each endpoint address.
 * The read calls are GET requests, while the voucher and reward calls are POST requests with a
 * JSON body. body() decodes every response into the method's declared return type. The class keeps
 * no state beyond its two injected collaborators and requires no call order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import app.rewards.dto.AchievementDto
import app.rewards.dto.FAQDto
import app.rewards.dto.PointsBalanceDto
import app.rewards.dto.PointsHistoryDto
import app.rewards.dto.RedemptionItemsListDto
import app.rewards.dto.VoucherDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import selbeRa.data.request.ClaimRewardRequest
import selbeRa.data.request.RedeemVoucherRequest

class SelbeRaApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider
) : SelbeRaApi {
    override suspend fun getFAQ(): BaseResponse<List<FAQDto>> =
        httpClient.get(apiUrlProvider.faqUrl()).body()

    override suspend fun getPointsHistory(
        page: Int,
        from: String,
        to: String
    ): PointsHistoryDto =
        httpClient.get(apiUrlProvider.pointsHistoryUrl()) {
            // The three values become query parameters; from and to are sent as plain strings, so
            // their format is up to the caller.
            parameter("page", page)
            parameter("from", from)
            parameter("to", to)
        }.body()

    override suspend fun getPointsBalance(): BaseResponse<PointsBalanceDto> =
        httpClient.get(apiUrlProvider.pointsBalanceUrl()).body()
    override suspend fun getRedemptionList(): BaseResponse<RedemptionItemsListDto> =
        httpClient.get(apiUrlProvider.redemptionListUrl()).body()

    override suspend fun getAchievements(): BaseResponse<List<AchievementDto>> =
        httpClient.get(apiUrlProvider.achievementsUrl()).body()

    override suspend fun redeemVoucher(request: RedeemVoucherRequest): BaseResponse<VoucherDto> =
        httpClient.post(apiUrlProvider.redeemVoucherUrl()) {
            // Marking the body as JSON lets the request object be serialized as JSON and tells the
            // server how to read it.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body()
    override suspend fun claimReward(request: ClaimRewardRequest): BaseResponse<VoucherDto> =
        httpClient.post(apiUrlProvider.claimRewardUrl()) {
            // Same JSON body handling as redeemVoucher; both calls decode into
            // BaseResponse<VoucherDto>.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(request)
        }.body()

    companion object
}
