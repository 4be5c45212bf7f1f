/*
 * One name, value and type entry from the properties list of PaymentDetailsDto; all three strings
 * may be null.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its serial name is pinned the same way as PaymentDetailsDto's.
 */
@Serializable
@SerialName(value = "com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.PaymentDetailsPropertyDto")
data class PaymentDetailsPropertyDto(
    @SerialName(value = "name")
    val name: String?,
    @SerialName(value = "value")
    val value: String?,
    @SerialName(value = "type")
    val type: String?
)
