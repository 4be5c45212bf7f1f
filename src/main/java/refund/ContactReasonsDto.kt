/*
 * Serializable wrapper for a nullable list of contact reasons, read from the reasons key.
 */
package refund

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.entity.ContactReasonsDto")
data class ContactReasonsDto(
    @SerialName("reasons") val reasons: List<ContactReasonDto>?
)
