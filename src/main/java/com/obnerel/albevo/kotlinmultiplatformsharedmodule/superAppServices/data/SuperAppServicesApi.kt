/*
 * Declares the suspending call that fetches service blocks wrapped in a BaseResponse.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppServices.data

import app.data.dto.SuperAppBlockDto
import app.model2.BaseResponse

interface SuperAppServicesApi {

    suspend fun getSuperAppServices(): BaseResponse<List<SuperAppBlockDto>>
}
