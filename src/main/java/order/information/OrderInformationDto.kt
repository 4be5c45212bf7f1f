/*
 * Response wrapper where the JSON key status is read into success, alongside message and data.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderInformationDto(
    @SerialName("status") val success: String?,
    val message: String?,
    val data: DataDto?
)
