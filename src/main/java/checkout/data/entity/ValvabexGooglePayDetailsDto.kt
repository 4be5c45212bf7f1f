/*
 * Holds Google Pay settings in serialized form: a nullable enabled flag and nullable lists of
 * allowed authentication methods and card networks.
 */
package checkout.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValvabexGooglePayDetailsDto(
    @SerialName("is_enabled")       val isEnabled: Boolean?,
    @SerialName("allowed_auth_methods") val allowedAuthMethods: List<String>?,
    @SerialName("allowed_card_networks") val allowedCardNetworks: List<String>?
)
