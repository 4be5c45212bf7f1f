/*
 * Describes one tariff by id and type, with its display texts and image URLs for the selected,
 * unselected and detailed views.
 */
package app.delivery.order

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
