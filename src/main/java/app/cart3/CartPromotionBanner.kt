/*
 * Cart promotion banner data; every field is nullable, and each text comes with an Ar variant.
 */
package app.cart3

data class CartPromotionBanner(
    val iconUrl: String?,
    val title: String?,
    val titleAr: String?,
    val subtitle: String?,
    val subtitleAr: String?,
    val description: String?,
    val descriptionAr: String?,
    val imageUrl: String?,
    val webUrl: String?,
)
