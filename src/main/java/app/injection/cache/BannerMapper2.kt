/*
 * Converts SearchWelviZa banner records into SearchBannerItem entries one-to-one, keeping the
 * input order.
 */
package app.injection.cache

import app.banner2.SearchWelviZa
import app.ui.listing.SearchBannerItem
import merchant.mapping.ProductViewTypeMapper

class BannerMapper2 {

    /**
     * A null productViewType stays null; only a non-null value goes through ProductViewTypeMapper.
     */
    private fun mapBanner(banner: SearchWelviZa): SearchBannerItem =
        SearchBannerItem(
            id = banner.itemId,
            name = banner.name,
            redirectType = banner.type,
            imageUrl = banner.imageUrl,
            productView = banner.productViewType?.let(ProductViewTypeMapper::map)
        )

    fun mapBanners(banners: List<SearchWelviZa>): List<SearchBannerItem> =
        banners.map(::mapBanner)
}
