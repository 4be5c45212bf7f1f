/*
 * Implements the payment-type service on top of the Retrofit payment API. Each call switches to
 * the IO dispatcher and sends the device id as a header. The injected mappers then turn the raw
 * response into domain types.
 */
package com.obnerel.albevo.core.payment.data

import com.calleria.DeviceIdentifier
import com.obnerel.albevo.core.payment.data.mapper.PaymentTypeMapper
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.payment.mapper.ThreeDSMapper
import app.payment.model.PayByCreditCardBody
import app.payment.model.PaymentListBody
import payment3.PaymentTypeService
import app.payment3.PaymentOutcome

class CorePaymentRepositoryImpl(
  private val api: PaymentApi,
  private val paymentTypeMapper: PaymentTypeMapper,
  private val paymentResultMapper: ThreeDSMapper,
  private val appIdentifiers: DeviceIdentifier
) : PaymentTypeService {

  /**
   * Returns a PaymentOutcome that pairs the requested orderId with the mapped payment result.
   * Exceptions from the API call or the mapper propagate to the caller unchanged.
   */
  override suspend fun getPaymentCharges(orderId: Int, cardId: Int, flow: PaymentFlow) = withContext(Dispatchers.IO) {
    val request = PayByCreditCardBody(
      orderId = orderId,
      cardId = cardId,
      // Only set for delivery orders, otherwise left out of the request
      isSnoosend = if (flow == PaymentFlow.DELIVERY) true else null,
    )
    val response = api.payByCreditCard(request, appIdentifiers.getDeviceId())
    val paymentResult = paymentResultMapper.toPaymentResult(response)
    PaymentOutcome(orderId, paymentResult)
  }

  /**
   * flow is never sent to the server. Only the mapper receives it, and it uses flow to shape the
   * allowed types from the merchant's response.
   */
  override suspend fun getAllowedPaymentTypes(merchantId: Int, isTakeaway: Boolean, flow: PaymentFlow): AllowedPaymentTypes =
    withContext(Dispatchers.IO) {
      val response = api.listPayment(PaymentListBody(merchantId, isTakeaway), appIdentifiers.getDeviceId())
      paymentTypeMapper.mapAllowedPaymentTypes(response, flow)
    }
}
