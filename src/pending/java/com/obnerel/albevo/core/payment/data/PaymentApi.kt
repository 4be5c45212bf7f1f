package com.obnerel.albevo.core.payment.data

import Zi.a_2
import Zi.i_2
import Zi.o_2
import app.payment.model.BaseResponse
import app.payment.model.PayByCreditCardBody
import app.payment.model.PayResponse
import app.payment.model.PaymentListBody
import app.payment.model.PaymentListDto

interface PaymentApi {

  /**
   * Both endpoints send the body as payload and the device id in a "deviceid" header.
   */
  @o_2("api/v3/list_payment")
  suspend fun listPayment(@a_2 paymentListBody: PaymentListBody, @i_2("deviceid") deviceId: String): PaymentListDto

  @o_2("api/v3/mpgs-api/pay")
  suspend fun payByCreditCard(@a_2 request: PayByCreditCardBody, @i_2("deviceid") deviceId: String): BaseResponse<PayResponse>

}
