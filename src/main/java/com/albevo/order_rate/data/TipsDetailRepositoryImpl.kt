/*
 * Implements TrackingService by fetching an order's tip details on the IO dispatcher. It then maps
 * only the DTO's result field through the PaymentMapper into CheckoutPaymentOptions, so the rest
 * of the response is discarded.
 */
package com.albevo.order_rate.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.payment4.PaymentMapper
import checkout.CheckoutPaymentOptions
import tracking.TrackingService

class TipsDetailRepositoryImpl(private val api: TipsDetailApi, private val tipsDetailMapper: PaymentMapper) : TrackingService {
    override suspend fun getCheckoutPaymentOptions(orderId: Int): CheckoutPaymentOptions {
        return withContext(Dispatchers.IO){
            val tipsDetailsDto = api.getTipsDetails(orderId);
            return@withContext tipsDetailMapper.map(tipsDetailsDto.result);
        }
    }

}
