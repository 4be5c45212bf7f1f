/*
 * Contract for fetching an estimation and price between a parcel point and a drop-off point,
 * delivered as a FlowWrapper of ApiResult.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase

import address2.ApiResult
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FlowWrapper

interface SnoosendGetEstimationAndPriceUseCase {
    suspend fun getEstimationAndPrice(parcelLatLng: Coordinates, dropOffStopQuery: Coordinates, country: Int, countryCode: String?, source : String?): FlowWrapper<ApiResult>
}
