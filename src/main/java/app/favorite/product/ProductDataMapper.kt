/*
 * Converts shared-module product entities into the cart's MenuData. toMenuData copies the
 * product's fields one for one. It turns each addon into cart AdditionalData through
 * toAdditionalData, so callers get a MenuData with a list of addons ready for the cart. The mapper
 * holds no state, so one instance can be reused for any number of products.
 */
package app.favorite.product

import com.calleria.store.cart.MenuData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

class ProductDataMapper {

    /**
     * Bridges two AdditionalData types with the same shape, one from the shared module and one
     * from the cart package, by copying every field straight across. The fully qualified names
     * keep the two types apart in this file.
     */
    fun toAdditionalData(additionalData: com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData): com.calleria.store.cart.AdditionalData {
        return com.calleria.store.cart.AdditionalData(
            id = additionalData.id,
            name = additionalData.name,
            nameAr = additionalData.nameAr,
            price = additionalData.price,
            additionalOptionId = additionalData.additionalOptionId,
            image = additionalData.image,
            mainImage = additionalData.mainImage,
        )
    }

    fun toMenuData(product: ProductData): MenuData {
        // A null addon list becomes an empty list, so MenuData always receives a list.
        val additionalData = (product.addons ?: emptyList()).map {
            toAdditionalData(it)
        }

        // Most fields keep their names. mainCategoryId is stored as businessUnitMainCategoryId,
        // and bundleObjectItems is set to null because ProductData supplies nothing for it here.
        return MenuData(
            id = product.id,
            name = product.name,
            englishName = product.englishName,
            description = product.description,
            price = product.price,
            priceOld = product.priceOld,
            priceOldWithAddons = product.priceOldWithAddons,
            minPrice = product.minPrice,
            basePrice = product.basePrice,
            discount = product.discount,
            categoryId = product.categoryId,
            menuId = product.menuId,
            images = product.images,
            merchantId = product.merchantId,
            promoted = product.promoted,
            additionalRequired = product.additionalRequired,
            stockCount = product.stockCount,
            hasInventory = product.hasInventory,
            addons = additionalData,
            specialRequest = product.specialRequest,
            canAdd = product.canAdd,
            merchantName = product.merchantName,
            merchantEnglishName = product.merchantEnglishName,
            brandId = product.brandId,
            optionalOptionNames = product.optionalOptionNames,
            requiredOptionNames = product.requiredOptionNames,
            deleted = product.deleted,
            isInstock = product.isInstock,
            sourceType = product.sourceType,
            isFoodMerchant = product.isFoodMerchant,
            businessUnitMainCategoryId = product.mainCategoryId,
            productId = product.productId,
            productVertical = product.productVertical,
            bundleObjectItems = null,
            hasBuyOneGetOne = product.hasBuyOneGetOne,
            productOrderLimit = product.productOrderLimit,
            marketplaceMainCategories = product.marketplaceMainCategories,
            marketplaceSubCategories = product.marketplaceSubCategories,
        )
    }
}
