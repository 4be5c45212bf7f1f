/*
 * Declares the suspending network contract behind the delivery screens: initial info, used
 * addresses, schedules, pickup ETA, estimation and price, tariffs, voucher checks and order
 * creation. Each call returns a BaseResponse wrapper around a DTO or list, except voucher
 * validation. The interface itself sets no order between calls.
 */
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

interface SnoosendApi {
    suspend fun getInitialInfo(): BaseResponse<InitialInfoDto>
    suspend fun getUsedAddresses(addressType: Int): BaseResponse<List<UsedAddressesDto>>
    suspend fun getSchedule(tariffId: Int): BaseResponse<SnoosendScheduleDto>
    /**
     * Takes a raw coordinate pair instead of a body object, so callers pass latitude and longitude
     * directly.
     */
    suspend fun getPickupEta(lat: Double, lng: Double): BaseResponse<SnoosendPickUpEtaDto>
    suspend fun createOrder(body: CreateOrderBody): BaseResponse<OrderDto>
    suspend fun getEstimationAndPrice(body: DeliveryEstimationBody): BaseResponse<DeliveryEstimationDto>
    /**
     * Yields a wrapper with no payload, so a voucher check returns no DTO.
     */
    suspend fun validateVoucher(body: DeliveryValidateVoucherBody): BaseResponseWithoutData
    suspend fun getTariffDescriptions(body: DeliveryPickupAndDropOffLocationBody): BaseResponse<List<TariffDescriptionDto>>
    /**
     * Takes the same body type as getTariffDescriptions but returns a single tariff object instead of a list.
     */
    suspend fun getTariffInfo(body: DeliveryPickupAndDropOffLocationBody): BaseResponse<TariffDataDto>
}
