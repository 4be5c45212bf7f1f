/*
 * Declares the suspending call that posts a delivery-tip request and returns the decoded
 * PaySelsaNiaDto response.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.selsaNia.data.network

import app.selsania.dto.PaySelsaNiaDto
import app.selsania.dto.RequestDeliveryTipsRequest

interface SelsaNiaApi {
    suspend fun payDeliveryTips(
        request: RequestDeliveryTipsRequest
    ): PaySelsaNiaDto
}
