/*
 * Forwards carousel clicks to a (Banner, position) callback by casting each BannerItem to Banner,
 * which throws if the item is something else.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import app.banner.Banner
import app.carousel.BannerItem
import app.carousel.ItemClickListener

class BannersClickListener(private val onBannerClick: (Banner, Int) -> Unit) : ItemClickListener {
    override fun onItemClick(
        position: Int,
        item: BannerItem
    ) = onBannerClick(item as Banner, position)
}
