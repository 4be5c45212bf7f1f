/*
 * Holds one decoded support category, with its list of SupportSubtypeDto entries and an optional
 * chat message.
 */
package refund

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so default Json decoding requires every key.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.entity.SupportItemDto")
data class SupportItemDto(
    val id: Int,
    val name: String,
    @SerialName("customer_support_sub_types") val customerSupportSubTypes: List<SupportSubtypeDto>,
    @SerialName("chat_message") val chatMessage: String?
)
