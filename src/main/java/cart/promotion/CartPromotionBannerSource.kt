/*
 * Suspending contract for fetching the list of cart promotion banners.
 */
package cart.promotion

import app.cart3.CartPromotionBanner

interface CartPromotionBannerSource {
    suspend fun getBanners(): List<CartPromotionBanner>
}
