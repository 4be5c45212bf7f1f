package order2

import p6.c_2

/**
 * Wraps an order id; the field is stored under the key "order_id".
 */
class OrderId(@c_2("order_id") private val orderId: Int)
