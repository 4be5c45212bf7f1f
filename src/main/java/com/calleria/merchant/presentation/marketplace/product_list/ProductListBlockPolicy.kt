/*
 * Supplies a fixed implementation of the product block contract, imported here under the alias
 * ProductBlockPolicy, so product cards can render without any cart, selection or edit state behind
 * them.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.ProductItemContract as ProductBlockPolicy
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

/** Policy used by the product list preview: every check passes and selection does nothing. */
class ProductListBlockPolicy : ProductBlockPolicy {
    /**
     * Returns true for any product and block type, so this policy never hides the add-to-cart
     * control.
     */
    override fun isAddToCartVisible(productData: ProductData, marketplaceBlockType: MarketplaceBlockType): Boolean = true

    /**
     * Reports zero for every product, whatever its data.
     */
    override fun getProductQuantity(productData: ProductData): Int = 0

    override fun onProductClick(productData: ProductData, marketplaceBlockType: MarketplaceBlockType?) {
    }

    /**
     * Every product counts as editable, in every block type.
     */
    override fun isProductEditable(productData: ProductData, marketplaceBlockType: MarketplaceBlockType): Boolean = true
}
