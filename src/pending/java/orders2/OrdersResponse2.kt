package orders2

import p6.c_2

/**
 * status and message are private, so only responseData can be read from outside.
 */
class OrdersResponse2(
  @c_2("data")
  val responseData: OrdersData?,
  @c_2("status")
  private val responseStatus: String?,
  @c_2("message")
  private val responseMessage: String?
) {

  class OrdersData(
    @c_2("orders")
    val orders: List<OrderDto>?
  )
}
