package com.calleria.merchant.presentation.marketplace.product_list

import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductBlockPolicy
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

/** Policy used by the product list preview: every check passes and selection does nothing. */
class ProductListBlockPolicy : ProductBlockPolicy {
    /**
     * Every product counts as enabled, whatever its data or parent block type.
     */
    override fun isEnabled(productData: ProductData, parentBlockType: MarketplaceBlockType): Boolean = true

    /**
     * A quantity of zero means no product in the preview shows as already in a cart.
     */
    override fun getQuantity(productData: ProductData): Int = 0

    /**
     * Left empty, so tapping a product in the preview changes nothing.
     */
    override fun onBlockSelected(productData: ProductData, type: MarketplaceBlockType?) {
    }

    override fun isVisible(productData: ProductData, parentBlockType: MarketplaceBlockType): Boolean = true
}
