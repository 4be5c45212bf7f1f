/*
 * Promo state for one cart; every field is nullable, including the rejection flag.
 */
package app.cart

data class CartPromoData(
    val cartId: Int?,
    val bannerText: String?,
    val failureText: String?,
    val isRejected: Boolean?,
    val merchantId: Int?,
)
