package app.cart.factory

import app.cart.dto.CartBundleFullItemDto
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.store.cart.BundleMenuData
import com.calleria.store.cart.MenuData
import com.calleria.utils.exceptions.MappingException

class MenuMapper(private val menuDataMapper: MenuDataMapper) {

    @Throws(MappingException::class)
    fun map(dto: CartBundleFullItemDto): MenuData {

        return MenuData(
            id = dto.bundleId.orEmpty().hashCode(),
            name = dto.bundleName.orEmpty(),
            englishName = dto.bundleEnglishName,
            basePrice = dto.price ?: 0.0,
            oldPrice = dto.basePrice,
            finalPrice = dto.price ?: 0.0,
            defaultBasePrice = dto.basePrice ?: 0.0,
            choices = emptyList(),
            configuratorIndex = dto.merchantId ?: -1,
            configuratorId = 1,
            merchantServiceId = 0,
            stockCount = dto.stockCount,
            barcode = 1,
            deleted = dto.deleted ?: false,
            inCart = dto.isInStock ?: false,
            categoryId = dto.mainCategoryId,
            bundleId = dto.bundleId,
            isAvailableVertical = dto.productVertical,
            orderLimit = dto.productOrderLimit ?: 0,
            bundleItems = dto.bundleItems?.flatMap { bundleItem ->
                (1..bundleItem.quantity).map {
                    with(bundleItem) {
                        BundleMenuData(
                            isFree = isFreeBundleItem == true,
                            menuData = menuDataMapper.toMenuData(
                                item.copy(
                                    isInstock = true,
                                    additionals = if (isFreeBundleItem == true) {
                                        // Free bundle items have every additional priced at "0",
                                        // so extras add nothing to the total.
                                        additionals.map { it.copy(price = "0") }
                                    } else additionals
                                )
                            ).apply {
                                // The item notes are carried over as the special request on every
                                // expanded copy.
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
