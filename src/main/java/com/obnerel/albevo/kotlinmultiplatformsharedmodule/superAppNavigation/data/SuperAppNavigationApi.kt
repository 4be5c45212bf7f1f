/*
 * Declares the suspending call that fetches navigation blocks wrapped in a BaseResponse.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.superAppNavigation.data

import app.data.dto.SuperAppBlockDto
import app.model2.BaseResponse

interface SuperAppNavigationApi {

    suspend fun getSuperAppNavigation(): BaseResponse<List<SuperAppBlockDto>>
}
