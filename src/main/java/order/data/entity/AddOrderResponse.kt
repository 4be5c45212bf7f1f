/*
 * Models an add-order JSON reply; every field is nullable and error_type maps to errorType.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddOrderResponse(
    val success: Boolean?,
    val order: OrderRemote?,
    val message: String?,
    @SerialName("error_type") val errorType: String?
)
