/*
 * Carries a tariff's id, type, texts and image strings, decoded from snake_case JSON keys.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields lack defaults, so default Json settings require every key, though each value may be null.
 */
@Serializable
data class TariffDescriptionDto(
    @SerialName("tariff_id") val tariffId: Int?,
    @SerialName("tariff_type") val tariffType: String?,
    val title: String?,
    val description: String?,
    @SerialName("detailed_subtitle") val detailedSubtitle: String?,
    @SerialName("detailed_description") val detailedDescription: String?,
    @SerialName("selected_image") val selectedImage: String?,
    @SerialName("unselected_image") val unselectedImage: String?,
    @SerialName("detailed_image") val detailedImage: String?
)
