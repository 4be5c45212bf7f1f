/*
 * Declares the Retrofit endpoints for listing a merchant's payment methods and for paying an order
 * with a stored card. Both POST a body and send the device id in a "deviceid" header.
 */
package com.obnerel.albevo.core.payment.data

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import app.payment.model.BaseResponseMPGS
import app.payment.model.PayByCreditCardBody
import app.payment.model.PayResponseDto
import app.payment.model.PaymentListBody
import app.payment.model.PaymentListDto

interface PaymentApi {

  /**
   * The path has no leading slash, so Retrofit appends it to the base URL's path instead of
   * replacing it.
   */
  @POST("api/v3/list_payment")
  suspend fun listPayment(@Body paymentListBody: PaymentListBody, @Header("deviceid") deviceId: String): PaymentListDto

  /**
   * The response stays wrapped in BaseResponseMPGS, and the repository hands it whole to the 3DS
   * mapper.
   */
  @POST("api/v3/mpgs-api/pay")
  suspend fun payByCreditCard(@Body request: PayByCreditCardBody, @Header("deviceid") deviceId: String): BaseResponseMPGS<PayResponseDto>

}
