package tracking

import checkout.CheckoutPaymentOptions

/**
 * The order-rate screen's source for an order's tipping: the tip options offered after delivery
 * and the payment types the tip may be paid with.
 */
interface TrackingService {

    suspend fun getCheckoutPaymentOptions(orderId: Int): CheckoutPaymentOptions
}
