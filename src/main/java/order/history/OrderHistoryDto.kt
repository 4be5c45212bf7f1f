package order.history

import kotlinx.serialization.Serializable

/**
 * Order History
 *
 * DTO model for History of orders
 *
 * @property data OrderHistoryDataDto?
 * @property status String?
 * @property message String?
 */
@Serializable
data class OrderHistoryDto(
    val data: OrderHistoryDataDto?,
    val status: String?,
    val message: String?,
)
