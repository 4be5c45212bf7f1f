/*
 * One refunded product line; productId maps to JSON key product_id.
 */
package refund

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefundItem (
    @SerialName("product_id")
    val productId: String?,
    val count: Int?,
)
