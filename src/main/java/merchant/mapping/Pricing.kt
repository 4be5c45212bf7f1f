package merchant.mapping

import com.calleria.core.merchant.entity.ProductCategoryBannerType

/**
 * Reads a category's "product_category_banner_type": 1 is a Braze banner, anything else (or none)
 * the default banner.
 */
class Pricing {

    fun mapBannerType(value: Int?): ProductCategoryBannerType =
        if (value == 1) ProductCategoryBannerType.Braze else ProductCategoryBannerType.Default
}
