/*
 * Serializable shape of a paged orders response, with snake_case JSON keys mapped to camelCase
 * properties through SerialName.
 */
package order.data.entity

import app.order.snoosend.SnoosendInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so callers have to handle a null value for each one, including
 * currentPage and lastPage.
 */
@Serializable
data class OrdersResponseDto(
    val success: Boolean?,
    val type: String?,
    @SerialName("order_data")
    val orderData: List<OrderDto>?,
    @SerialName("current_page")
    val currentPage: Int?,
    @SerialName("last_page")
    val lastPage: Int?,
    @SerialName("snoosend_info")
    val snoosendInfo: SnoosendInfoDto?,
    val message: String?,
)
