/*
 * Describes one tariff by id and type, with short and detailed texts and separate images for the
 * selected, unselected and detailed views.
 */
package ordering

data class TariffDescription(
    val tariffId: Int,
    val tariffType: String,
    val title: String,
    val description: String,
    val detailedSubtitle: String,
    val detailedDescription: String,
    val selectedImageUrl: String,
    val unselectedImageUrl: String,
    val detailedImageUrl: String
)
