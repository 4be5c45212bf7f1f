/*
 * Implements CatalogItem as a menu product with its merchant data and an optional marketplace
 * block type.
 */
package app.catalog2

import com.calleria.store.cart.MenuData
import com.obnerel.albevo.core.marketplace.domain.entity.type.MarketplaceBlockType
import app.fee.ProductMerchantData

class MerchantProduct(
    override val product: MenuData,
    override val merchantData: ProductMerchantData,
    val blockType: MarketplaceBlockType?
) : CatalogItem
