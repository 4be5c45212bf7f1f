/*
 * Sends voucher add and delete requests through a Ktor HttpClient, taking each endpoint URL from
 * ApiUrlProvider and decorating every request with addLocation using the location provider. Both
 * methods build the request the same way, then decode the response body into the BaseResponse type
 * that method returns.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.data.network

import app.api2.ApiUrlProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import app.model2.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import voucher.dto.AddVoucherResponseDto
import voucher.dto.VoucherRequestDto

class ValvabexVoucherApiImpl(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) : ValvabexVoucherApi {
    override suspend fun deleteVoucher(voucherRequest: VoucherRequestDto): BaseResponse<Unit> {
        // The voucher to delete is sent in the DELETE request body, not in the URL.
        return httpClient.delete(urlString = apiUrlProvider.deleteVoucherUrl()) {
            addLocation(locationRepository)
                // Content-Type is set to JSON so the DTO passed to setBody is encoded and sent as
                // JSON.
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                setBody(voucherRequest)
        }.body()
    }

    override suspend fun addVoucher(voucherRequest: VoucherRequestDto): BaseResponse<AddVoucherResponseDto> {
        return httpClient.post(urlString = apiUrlProvider.addVoucherUrl()) {
            addLocation(locationRepository)
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                setBody(voucherRequest)
        }.body()
    }
}
