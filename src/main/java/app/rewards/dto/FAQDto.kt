/*
 * Carries one FAQ entry decoded by kotlinx.serialization; all fields are nullable, and the
 * background colors read snake_case keys.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FAQDto(
    val title: String?,
    val description: String?,
    val type: String?,
    val image: String?,
    @SerialName("background_color_from")
    val backgroundColorFrom: String?,
    @SerialName("background_color_to")
    val backgroundColorTo: String?
)
