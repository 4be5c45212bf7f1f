/*
 * Forwards a banner-list resource to the fragment's banner update; invoke is not suspend, unlike
 * several sibling collectors.
 */
package com.calleria.feature_order.orderTracking.presentation

import app.banner.Banner
import com.calleria.utils.model.Resource

internal class SpecialOffersCollector(
    private val fragment: OrderTrackingFragment
) {
    operator fun invoke(result: Resource<List<Banner>>) {
        fragment.updateBanners(result)
    }
}
