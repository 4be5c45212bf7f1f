/*
 * Holds one payment method's restriction reason as a nullable integer code.
 */
package checkout.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ValvabexPaymentMethodDto(
    @SerialName("restriction_reason_type") val restrictionReasonType: Int?,
)
