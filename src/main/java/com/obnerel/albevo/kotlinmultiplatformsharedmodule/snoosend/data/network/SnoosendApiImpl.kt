/*
 * Wraps the Snoosend delivery endpoints behind suspend functions that send one HTTP request each
 * through a shared Ktor client and decode the reply into a BaseResponse envelope. Lookups (initial
 * info, used addresses, schedule, pickup ETA) go as GET requests with their arguments in the query
 * string. Order creation, estimation, voucher checks and tariff queries go as POST requests with a
 * JSON body. The URL provider is asked for each endpoint's address on every call, and no call
 * depends on another having run first.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.network

import app.model2.BaseResponse
import app.model2.BaseResponseWithoutData
import address2.CreateOrderBody
import address2.DeliveryEstimationBody
import address2.DeliveryEstimationDto
import address2.DeliveryPickupAndDropOffLocationBody
import address2.DeliveryValidateVoucherBody
import address2.InitialInfoDto
import address2.OrderDto
import address2.SnoosendPickUpEtaDto
import address2.SnoosendScheduleDto
import address2.TariffDataDto
import address2.TariffDescriptionDto
import address2.UsedAddressesDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import app.api2.ApiUrlProvider

/**
 * Holds no state of its own beyond the injected client and URL provider, so concurrent calls share
 * only the client.
 */
class SnoosendApiImpl(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider
) : SnoosendApi {

    override suspend fun getInitialInfo(): BaseResponse<InitialInfoDto> {
        return httpClient.get(apiUrlProvider.initialInfoUrl()).body<BaseResponse<InitialInfoDto>>()
    }

    override suspend fun getUsedAddresses(addressType: Int): BaseResponse<List<UsedAddressesDto>> {
        // The parameter is appended to the query string, so an addressType of 2 becomes
        // ?addressType=2 on the used-addresses URL.
        return httpClient.get(apiUrlProvider.usedAddressesUrl()) {
            parameter("addressType", addressType)
        }.body<BaseResponse<List<UsedAddressesDto>>>()
    }

    override suspend fun getSchedule(tariffId: Int): BaseResponse<SnoosendScheduleDto> {
        return httpClient.get(apiUrlProvider.scheduleUrl()) {
            parameter("tariffId", tariffId)
        }.body<BaseResponse<SnoosendScheduleDto>>()
    }

    override suspend fun getPickupEta(
        lat: Double,
        lng: Double
    ): BaseResponse<SnoosendPickUpEtaDto> {
        // Both coordinates travel as query parameters in text form, so lat 41.3 and lng 69.2 give
        // ?lat=41.3&lng=69.2.
        return httpClient.get(apiUrlProvider.pickupEtaUrl()) {
            parameter("lat", lat)
            parameter("lng", lng)
        }.body<BaseResponse<SnoosendPickUpEtaDto>>()
    }

    override suspend fun createOrder(body: CreateOrderBody): BaseResponse<OrderDto> {
        return httpClient.post(apiUrlProvider.createOrderUrl()) {
            // Declares the payload as JSON; turning the body object into JSON depends on the
            // serialization set up on the injected client.
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body<BaseResponse<OrderDto>>()
    }

    override suspend fun getEstimationAndPrice(body: DeliveryEstimationBody): BaseResponse<DeliveryEstimationDto> {
        return httpClient.post(apiUrlProvider.estimationAndPriceUrl()) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body<BaseResponse<DeliveryEstimationDto>>()
    }

    /**
     * The reply has no data payload, so the voucher result is carried only by the envelope's own
     * fields.
     */
    override suspend fun validateVoucher(body: DeliveryValidateVoucherBody): BaseResponseWithoutData {
        return httpClient.post(apiUrlProvider.validateVoucherUrl()) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body<BaseResponseWithoutData>()
    }

    /**
     * Posts the same pickup and drop-off body type as getTariffInfo, but decodes the reply as a
     * list of tariff descriptions.
     */
    override suspend fun getTariffDescriptions(body: DeliveryPickupAndDropOffLocationBody): BaseResponse<List<TariffDescriptionDto>> {
        return httpClient.post(apiUrlProvider.tariffDescriptionsUrl()) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body<BaseResponse<List<TariffDescriptionDto>>>()
    }

    override suspend fun getTariffInfo(body: DeliveryPickupAndDropOffLocationBody): BaseResponse<TariffDataDto> {
        return httpClient.post(apiUrlProvider.tariffInfoUrl()) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body<BaseResponse<TariffDataDto>>()
    }
}
