/*
 * Has the same three nullable string keys as PaymentDetailsPropertyDto but is a separate type, so
 * a value of one cannot be passed where the other is expected.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.RefundAmountDto")
data class RefundAmountDto(
    @SerialName(value = "name")
    val name: String?,
    @SerialName(value = "value")
    val value: String?,
    @SerialName(value = "type")
    val type: String?,
)
