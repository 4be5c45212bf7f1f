/*
 * Holds an order id together with a SuccessOrderInfo in one object with read-only properties.
 */
package checkout.orders

import com.calleria.cart.presentation.checkout.model.SuccessOrderInfo

class SuccessOrderHolder(val orderId: Int, val orderInfo: SuccessOrderInfo)
