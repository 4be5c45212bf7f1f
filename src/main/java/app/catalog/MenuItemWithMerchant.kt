/*
 * Pairs a cart menu entry with its merchant data; menuCategory reads the menu's productKey.
 */
package app.catalog

import app.cart2.ProductIds
import app.fee.ProductMerchantData
import com.calleria.store.cart.MenuData

class MenuItemWithMerchant(
    val menuData: MenuData,
    val merchantData: ProductMerchantData
) {
    val menuCategory: ProductIds
        get() = menuData.productKey
}
