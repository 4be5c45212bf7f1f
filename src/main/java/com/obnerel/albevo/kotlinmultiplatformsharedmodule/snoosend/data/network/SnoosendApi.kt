package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.network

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
import app.model2.BaseResponse
import app.model2.BaseResponseWithoutData

/**
 * Every call suspends and wraps its result in a response envelope, which callers must unwrap.
 */
interface SnoosendApi {
    suspend fun fetchConfig(): BaseResponse<InitialInfoDto>
    suspend fun fetchOrders(page: Int): BaseResponse<List<UsedAddressesDto>>
    suspend fun fetchDetail(id: Int): BaseResponse<SnoosendScheduleDto>
    /**
     * Latitude comes before longitude; swapping them compiles fine because both are Double.
     */
    suspend fun fetchNearby(lat: Double, lng: Double): BaseResponse<SnoosendPickUpEtaDto>
    suspend fun submitSearch(body: CreateOrderBody): BaseResponse<OrderDto>
    suspend fun fetchBanner(body: DeliveryEstimationBody): BaseResponse<DeliveryEstimationDto>
    /**
     * This call returns an envelope without data, so callers can only read the outcome, not a
     * payload.
     */
    suspend fun addToCart(body: DeliveryValidateVoucherBody): BaseResponseWithoutData
    suspend fun fetchList(body: DeliveryPickupAndDropOffLocationBody): BaseResponse<List<TariffDescriptionDto>>
    /**
     * Takes the same body type as fetchList but returns a single tariff object instead of a list.
     */
    suspend fun fetchItem(body: DeliveryPickupAndDropOffLocationBody): BaseResponse<TariffDataDto>
}
