/*
 * Carries a label's text plus its background and text colors, read from snake_case JSON keys.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class LabelDto(
    @SerialName("background_color") val backgroundColor: String?,
    @SerialName("text_color") val textColor: String?,
    val text: String?
)
