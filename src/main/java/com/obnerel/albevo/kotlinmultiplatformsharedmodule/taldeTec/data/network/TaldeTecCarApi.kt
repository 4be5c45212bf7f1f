/*
 * Declares the suspend network call that turns a car-models request into the backend's raw
 * response wrapper of DTOs, before any mapping.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.data.network

import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.taldeTec.domain.entity.TaldeTecCarModelsRequest
import taldeTec.model.TaldeTecCarModel as TaldeTecCarModelDto

interface TaldeTecCarApi {
    suspend fun getTaldeTecCarModels(request: TaldeTecCarModelsRequest): BaseResponse<List<TaldeTecCarModelDto>>
}
