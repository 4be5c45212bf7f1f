/*
 * Holds an order id that Gson maps to the JSON key order_id.
 */
package order2

import com.google.gson.annotations.SerializedName

class OrderId(@SerializedName("order_id") private val orderId: Int)
