/*
 * Holds verification HTML and URL from snake_case JSON keys; either may be null.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThreeDSecureDto(
    @SerialName("verification_html") val verificationHTML: String?,
    @SerialName("verification_url") val verificationURL: String?
)
