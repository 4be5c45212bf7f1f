/*
 * Converts a checkout-order Banner into the app's Banner, copying the name, ids and image URL
 * unchanged.
 */
package app.banner.mapping2

import app.banner.Banner
import checkout.order.Banner as KmmBanner
import merchant.mapping.ProductViewTypeMapper

class BannerMapper2 {

    /**
     * A null type or product view type stays null. Otherwise the type is matched by constant name
     * through valueOf, which throws for an unknown name.
     */
    fun mapBanner(kmmBanner: KmmBanner): app.banner.Banner {
        return Banner(
            name = kmmBanner.name,
            redirectType = kmmBanner.type?.let { com.obnerel.albevo.core.banner.domain.entity.RedirectType.valueOf(it.name) },
             itemId = kmmBanner.itemId,
            additionalId = kmmBanner.additionalId,
            imageUrl = kmmBanner.imageUrl,
            productViewType = kmmBanner.productViewType?.let { ProductViewTypeMapper.map(it) }

        )
    }

}
