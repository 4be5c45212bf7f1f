/*
 * Converts a tariff description DTO into the domain TariffDescription.
 */
package app.delivery.order

import tariff.TariffDescriptionDto

/**
 * Copies every field one-to-one by name, with no validation or transformation, so each DTO value
 * reaches the domain object unchanged.
 */
fun TariffDescriptionDto.toTariffDescription(): TariffDescription {
    return TariffDescription(
        tariffId = this.tariffId,
        tariffType = this.tariffType,
        title = this.title,
        description = this.description,
        detailedSubtitle = this.detailedSubtitle,
        detailedDescription = this.detailedDescription,
        selectedImageUrl = this.selectedImageUrl,
        unselectedImageUrl = this.unselectedImageUrl,
        detailedImageUrl = this.detailedImageUrl
    )
}
