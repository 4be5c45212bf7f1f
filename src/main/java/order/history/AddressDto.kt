/*
 * Serializable address holding optional free-text and latitude/longitude coordinates, each
 * possibly null.
 */
package order.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because these properties have no defaults, the default Json configuration rejects input that
 * omits any of these keys, even though null is accepted.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.history.AddressDto")
data class AddressDto(
    val address: String?,
    val lat: Double?,
    val lng: Double?
)
