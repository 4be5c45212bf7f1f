/*
 * Supplies cart changes as a list of promotion banners, fetched by a suspending call.
 */
package app.cart.source

import app.cart3.CartPromotionBanner

interface CartChangeSource {

    suspend fun fetchChanges(): List<CartPromotionBanner>
}
