/*
 * Converts products in both directions between the shared module's ProductData and the cart's
 * MenuData. Most fields copy across under the same name. The main category id is renamed, and
 * add-ons go through the two AdditionalData converters below. Bundle items are converted
 * recursively. Null add-on and bundle lists stay null rather than becoming empty.
 */
package app.cart2

import com.calleria.store.cart.AdditionalData
import com.calleria.store.cart.BundleMenuData
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.AdditionalData as CommonAdditionalData

/**
 * Builds a MenuData from a ProductData. mainCategoryId lands in businessUnitMainCategoryId. Each
 * bundle item is itself run through toMenuData and wrapped in BundleMenuData with false as its
 * first argument, so nested bundles convert to any depth.
 */
fun ProductData.toMenuData(): MenuData = MenuData(
    id = id,
    name = name,
    englishName = englishName,
    description = description,
    price = price,
    priceOld = priceOld,
    priceOldWithAddons = priceOldWithAddons,
    minPrice = minPrice,
    basePrice = basePrice,
    discount = discount,
    categoryId = categoryId,
    menuId = menuId,
    images = images,
    merchantId = merchantId,
    promoted = promoted,
    additionalRequired = additionalRequired,
    stockCount = stockCount,
    brandId = brandId,
    hasInventory = hasInventory,
    addons = addons?.map(CommonAdditionalData::toCartAdditional),
    specialRequest = specialRequest,
    canAdd = canAdd,
    merchantName = merchantName,
    merchantEnglishName = merchantEnglishName,
    optionalOptionNames = optionalOptionNames,
    requiredOptionNames = requiredOptionNames,
    deleted = deleted,
    isInstock = isInstock,
    sourceType = sourceType,
    hasBuyOneGetOne = hasBuyOneGetOne,
    productVertical = productVertical,
    productId = productId,
    businessUnitMainCategoryId = mainCategoryId,
    productOrderLimit = productOrderLimit,
    bundleObjectItems = bundleItems?.map { BundleMenuData(false, it.toMenuData()) },
    marketplaceMainCategories = marketplaceMainCategories,
    marketplaceSubCategories = marketplaceSubCategories,
)

/**
 * Reverses toMenuData: businessUnitMainCategoryId goes back to mainCategoryId. Only each bundle
 * entry's menu is kept, so BundleMenuData's first value is dropped, and a round trip through
 * toMenuData resets it to false.
 */
fun MenuData.toProductData(): ProductData = ProductData(
    id = id,
    name = name,
    englishName = englishName,
    description = description,
    price = price,
    priceOld = priceOld,
    priceOldWithAddons = priceOldWithAddons,
    minPrice = minPrice,
    basePrice = basePrice,
    discount = discount,
    categoryId = categoryId,
    menuId = menuId,
    images = images,
    merchantId = merchantId,
    promoted = promoted,
    additionalRequired = additionalRequired,
    stockCount = stockCount,
    brandId = brandId,
    hasInventory = hasInventory,
    addons = addons?.map(AdditionalData::toCommonAdditional),
    specialRequest = specialRequest,
    canAdd = canAdd,
    merchantName = merchantName,
    merchantEnglishName = merchantEnglishName,
    optionalOptionNames = optionalOptionNames,
    requiredOptionNames = requiredOptionNames,
    deleted = deleted,
    isInstock = isInstock,
    sourceType = sourceType,
    hasBuyOneGetOne = hasBuyOneGetOne,
    productVertical = productVertical,
    productId = productId,
    mainCategoryId = businessUnitMainCategoryId,
    productOrderLimit = productOrderLimit,
    bundleItems = bundleObjectItems?.map { it.menu.toProductData() },
    marketplaceMainCategories = marketplaceMainCategories,
    marketplaceSubCategories = marketplaceSubCategories,
)

/**
 * Copies a shared add-on into the cart type by position, so the argument order must match the cart
 * AdditionalData constructor's parameter order.
 */
fun CommonAdditionalData.toCartAdditional() = AdditionalData(
    id, name, nameAr, price, additionalOptionId, image, mainImage,
)

/**
 * Private mirror of toCartAdditional, used here by toProductData; its arguments must follow the
 * shared constructor's parameter order in the same way.
 */
private fun AdditionalData.toCommonAdditional() = CommonAdditionalData(
    id, name, nameAr, price, additionalOptionId, image, mainImage,
)
