/*
 * Holds a required title in English and in the locale form.
 */
package checkout.order

data class PositiveMoment(
    val titleEn: String,
    val titleLocale: String,
)
