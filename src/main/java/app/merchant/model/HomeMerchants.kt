/*
 * Bundles home screen merchant data: category filters, merchant items, optional sliders and an
 * optional total count.
 */
package app.merchant.model

import app.fee.CategoryFilter
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.entity.MerchantSlider

class HomeMerchants(
    val categoryFilters: List<CategoryFilter>,
    val merchants: List<MerchantItem>,
    val merchantSliders: List<MerchantSlider>?,
    val totalCount: Int?
) {
    /**
     * Recomputed from merchants on each read, and unlike totalCount it is never null.
     */
    val merchantCount: Int
        get() = merchants.size
}
