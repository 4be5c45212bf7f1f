/*
 * Holds one support subtype, with all three fields nullable so that JSON nulls decode without
 * error.
 */
package refund

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.entity.SupportSubtypeDto")
data class SupportSubtypeDto(
    val id: Int?,
    val name: String?,
    @SerialName("flow_type") val flowType: Int?
)
