/*
 * Holds 3-D Secure verification data decoded from JSON: an HTML body and a URL, each possibly
 * null.
 */
package checkout.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValvabexThreeDsVerificationDto(
    @SerialName("verification_html") val verificationHtml: String?,
    @SerialName("verification_url")  val verificationUrl:  String?,
)
