/*
 * Carries a driver's name, phone and latitude/longitude as a kotlinx-serializable value whose
 * every field may be null.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.DriverInfoDto")
data class DriverInfoDto(
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
    val phone: String?,
)
