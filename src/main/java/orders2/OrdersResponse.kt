/*
 * Wraps an orders reply in a data/status/message envelope; data splits into the current
 * order_tracking list and a history whose items group OrderDto lists under a date string, with
 * page counters alongside.
 */
package orders2

import com.google.gson.annotations.SerializedName

class OrdersResponse(
  @SerializedName("data")
  val responseData: TrackingData?,
  @SerializedName("status")
  val responseStatus: String?,
  @SerializedName("message")
  val responseMessage: String?
) {

  class TrackingData(
    @SerializedName("order_tracking")
    val orderTracking: List<OrderDto>?,
    @SerializedName("history")
    val history: History?
  )

  class History(
    @SerializedName("history_items")
    val historyItems: List<HistoryItem>?,
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("last_page")
    val lastPage: Int?
  )

  class HistoryItem(
    @SerializedName("date")
    val date: String?,
    @SerializedName("orders")
    val orders: List<OrderDto>?
  )
}
