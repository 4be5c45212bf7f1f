/*
 * Contract for the two checkout network calls, pay and checkout, each suspending and returning its
 * DTO wrapped in BaseResponse.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.data.network

import checkout.data.entity.ValvabexCheckoutRequest
import checkout.data.entity.ValvabexPayRequest
import checkout.data.entity.ValvabexCheckoutDto
import checkout.data.entity.ValvabexPaymentDto
import app.model2.BaseResponse

interface ValvabexCheckoutApi {
  suspend fun pay(request: ValvabexPayRequest): BaseResponse<ValvabexPaymentDto>
  suspend fun checkout(request: ValvabexCheckoutRequest): BaseResponse<ValvabexCheckoutDto>
}
