package app.order.dto

import com.google.gson.annotations.SerializedName

/**
 * One entry of an order's log. created_date and created_time come preformatted from the server;
 * created_at is the raw timestamp.
 */
class OrderLogDto(
    @SerializedName("id")
    val logId: Int?,
    @SerializedName("from")
    val from: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("created_date")
    val createdDate: String?,
    @SerializedName("created_time")
    val createdTime: String?
)
