/*
 * Converts the product-details model into MenuDataWithAddons, copying most fields one to one. A
 * few are converted: additionalData elements go through toAdditions, and the nested merchant
 * summary is rebuilt from merchantShort's fields.
 */
package productdetail

import app.fee.MenuDataWithAddons
import app.fee.MerchantShort
import app.fee.toAdditions
import app.fee.toPromotion
import app.fee.toStatusMerchant
import app.product.ProductDetails
import merchant.mapping.ProductViewTypeMapper

/**
 * additionalData uses a safe call, so a null list stays null and an empty list stays empty.
 */
fun ProductDetails.toProductDetail(): MenuDataWithAddons = MenuDataWithAddons(
    id = id,
    name = name,
    englishName = englishName,
    description = description,
    price = price,
    priceOld = priceOld,
    minPrice = minPrice,
    basePrice = basePrice,
    discount = discount,
    discountNotRounded = discountNotRounded,
    categoryId = categoryId,
    menuId = menuId,
    promoted = promoted,
    images = images,
    merchantId = merchantId,
    stockCount = stockCount,
    additionalRequired = additionalRequired,
    additionalData = additionalData?.map { it.toAdditions() },
    merchantShort = with(merchantShort) {
        // MerchantShort is built by position, so this argument order must match its constructor.
        // merchantStatus goes through toStatusMerchant, productViewType through
        // ProductViewTypeMapper.map, and promotions is mapped with toPromotion, staying null when
        // null.
        MerchantShort(
            id, name, englishName, hasInventory, businessUnitId, timeValue, timeUnit, merchantStatus.toStatusMerchant(),
            timeUntil, infoStatus, branchId, ProductViewTypeMapper.map(productViewType), isFoodMerchant,
            isSpecialRequestSupported, promotions?.map { it.toPromotion() }, useBiggerCards, isBusyByCrunchMode,
            isProductReplacementSupported,
        )
    },
    mainCategoryId = mainCategoryId,
    productId = productId,
    productVertical = productVertical,
    hasBuyOneGetOne = hasBuyOneGetOne,
    productOrderLimit = productOrderLimit,
    marketplaceMainCategories = marketplaceMainCategories,
    marketplaceSubCategories = marketplaceSubCategories,
    isFavouriteProduct = isFavouriteProduct,
)
