/*
 * Common shape of a catalog entry, a menu product plus its merchant data, implemented by
 * MerchantProduct.
 */
package app.catalog2

import com.calleria.store.cart.MenuData
import app.fee.ProductMerchantData

interface CatalogItem {
    val merchantData: ProductMerchantData
    val product: MenuData
}
