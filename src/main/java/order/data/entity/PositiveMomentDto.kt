/*
 * Serializable shape with nullable English and locale titles, read from the title_en and
 * title_locale keys.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PositiveMomentDto(
    @SerialName("title_en") val titleEn: String?,
    @SerialName("title_locale") val titleLocale: String?,
)
