package orders2

import p6.c_2

/**
 * Current orders arrive in orderTracking and past orders in history. Either can be null.
 */
class OrdersResponse(
  @c_2("data")
  val responseData: TrackingData?,
  @c_2("status")
  val responseStatus: String?,
  @c_2("message")
  val responseMessage: String?
) {

  class TrackingData(
    @c_2("order_tracking")
    val orderTracking: List<OrderDto>?,
    @c_2("history")
    val history: History?
  )

  /**
   * Both page numbers are nullable, so check them before comparing.
   */
  class History(
    @c_2("history_items")
    val historyItems: List<HistoryItem>?,
    @c_2("current_page")
    val currentPage: Int?,
    @c_2("last_page")
    val lastPage: Int?
  )

  class HistoryItem(
    @c_2("date")
    val date: String?,
    @c_2("orders")
    val orders: List<OrderDto>?
  )
}
