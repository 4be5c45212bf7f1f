/*
 * Pairs the cart's promo data with a notification that is stored as the gift info.
 */
package app.cart

data class CartDomainData(
    val promo: CartPromoData,
    val giftInfo: CartNotification,
)
