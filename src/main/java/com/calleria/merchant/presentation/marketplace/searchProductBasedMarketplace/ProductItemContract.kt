/*
 * Declares the callbacks a product card uses to ask whether add-to-cart is shown, how many units
 * it holds and whether it can be edited, and to report a tap.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

public interface ProductItemContract {
    public fun isAddToCartVisible(
        productData: ProductData,
        marketplaceBlockType: MarketplaceBlockType
    ): Boolean

    public fun getProductQuantity(productData: ProductData): Int

    public fun isProductEditable(
        productData: ProductData,
        marketplaceBlockType: MarketplaceBlockType
    ): Boolean

    /**
     * The block type is nullable only here, so a click may be reported without one.
     */
    public fun onProductClick(
        productData: ProductData,
        marketplaceBlockType: MarketplaceBlockType?
    )
}
