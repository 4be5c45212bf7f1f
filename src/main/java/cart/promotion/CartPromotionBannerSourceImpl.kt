/*
 * Supplies promotion banners by delegating to an injected CartChangeSource.
 */
package cart.promotion

import app.cart.source.CartChangeSource
import app.cart3.CartPromotionBanner

class CartPromotionBannerSourceImpl(
    private val cartPromotionBannersRepository: CartChangeSource,
) : CartPromotionBannerSource {
    /**
     * The list from fetchChanges is returned as is, unfiltered.
     */
    override suspend fun getBanners(): List<CartPromotionBanner> =
        cartPromotionBannersRepository.fetchChanges()
}
