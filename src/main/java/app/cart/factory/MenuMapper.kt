/*
 * Builds a MenuData entry for a cart bundle so it can be handled like a menu item. Fields the
 * bundle lacks get fixed defaults. Each bundle item is expanded into one BundleMenuData per unit
 * of its quantity, and the menu for each unit is built through MenuDataMapper.
 */
package app.cart.factory

import app.cart.dto.CartBundleFullItemDto
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.store.cart.BundleMenuData
import com.calleria.store.cart.MenuData
import com.calleria.utils.exceptions.MappingException

class MenuMapper(private val menuDataMapper: MenuDataMapper) {

    @Throws(MappingException::class)
    fun map(dto: CartBundleFullItemDto): MenuData {

        // id is the hashCode of bundleId, with null treated as an empty string, so equal bundle
        // ids always give equal ids. basePrice and price both come from dto.price, while priceOld
        // and minPrice come from dto.basePrice. A null merchantId becomes -1.
        return MenuData(
            id = dto.bundleId.orEmpty().hashCode(),
            name = dto.bundleName.orEmpty(),
            englishName = dto.bundleEnglishName,
            description = null,
            basePrice = dto.price ?: 0.0,
            priceOld = dto.basePrice,
            price = dto.price ?: 0.0,
            minPrice = dto.basePrice ?: 0.0,
            discount = 0.0,
            images = emptyList(),
            merchantId = dto.merchantId ?: -1,
            categoryId = 0,
            promoted = 0,
            menuId = 1,
            additionalRequired = 0,
            stockCount = dto.stockCount,
            hasInventory = 1,
            deleted = dto.deleted ?: false,
            isInstock = dto.isInStock ?: false,
            businessUnitMainCategoryId = dto.mainCategoryId,
            productId = dto.bundleId,
            productVertical = dto.productVertical,
            productOrderLimit = dto.productOrderLimit ?: 0,
            bundleObjectItems = dto.bundleItems?.flatMap { bundleItem ->
                (1..bundleItem.quantity).map {
                    // The range (1..quantity) is empty for a quantity of zero or below, so such
                    // items add nothing. A quantity of 3 adds three entries, each built by its own
                    // toMenuData call.
                    with(bundleItem) {
                        BundleMenuData(
                            isFree = isFreeBundleItem == true,
                            menu = menuDataMapper.toMenuData(
                                item.copy(
                                    isInstock = true,
                                    additionals = if (isFreeBundleItem == true) {
                                        additionals.map { it.copy(price = "0") }
                                    } else additionals
                                )
                            ).apply {
                                // This runs after toMenuData returns, so the bundle item's notes
                                // overwrite any specialRequest that mapping set.
                                specialRequest = notes
                            }
                        )
                    }
                }
            },
            marketplaceMainCategories = dto.marketplaceMainCategories
                ?: listOf(),
            marketplaceSubCategories = dto.marketplaceSubCategories
                ?: listOf(),
        )
    }
}
