/*
 * Contract for a suspending call that returns the whole service boxes response.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.allservices.data

import service.box.dto.ServiceBoxesResponseDto

interface AllServicesApi {
    suspend fun getAllServices(): ServiceBoxesResponseDto
}
