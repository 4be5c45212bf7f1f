/*
 * Envelope holding a flat orders list under data; status and message are private, so outside code
 * can read only responseData.
 */
package orders2

import com.google.gson.annotations.SerializedName

class OrdersResponse2(
  @SerializedName("data")
  val responseData: OrdersData?,
  @SerializedName("status")
  private val responseStatus: String?,
  @SerializedName("message")
  private val responseMessage: String?
) {

  class OrdersData(
    @SerializedName("orders")
    val orders: List<OrderDto>?
  )
}
