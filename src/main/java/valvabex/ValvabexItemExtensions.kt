/*
 * Flat read-only getters over the item data wrapped by the cart, unavailable and recommendation
 * models, so callers need not walk the nested info objects. Each getter reads the wrapped data on
 * every call and caches nothing. The availability getters return a message only for their matching
 * ItemAvailability subtype and null otherwise.
 */
package valvabex

import app.cart4.ItemAvailability
import app.cart4.ValvabexProductInfo
import app.cart4.ValvabexProductItem
import app.cart4.ProductIdentity
import app.cart4.SubCartBranchInfo

// ValvabexUiItem extensions
val ValvabexUiItem.itemPrice: SubCartBranchInfo
    get() = itemData.branchInfo
val ValvabexUiItem.deliveryTimeMessage: String?
    get() {
        val availability = itemData.availability
        // The smart cast lets message be read only on PartiallyAvailable; every other availability
        // state yields null.
        if (availability is ItemAvailability.PartiallyAvailable) return availability.message
        return null
    }

val ValvabexUiItem.unitPrice: Double
    get() = itemData.price

// Only reported when it is higher than the current price
val ValvabexUiItem.itemOriginalPrice: Double?
    get() {
        // Example: priceBeforeDiscount 120.0 and price 100.0 give 120.0, while equal prices give
        // null because the check is strictly greater.
        return itemData.priceBeforeDiscount.takeIf {
            it > itemData.price
        }
    }
val ValvabexUiItem.itemDeliveryInfo: ProductIdentity
    get() = itemData.productItem.productIdentity

val ValvabexUiItem.itemStockInfo: ValvabexProductInfo
    get() = itemData.productInfo

val ValvabexUiItem.itemDeliveryTime: ValvabexProductItem
    get() = itemData.productItem

val ValvabexUiItem.deliveryDays: Int
    get() = itemData.productItem.quantity

/**
 * Reads stock from the product info, not the adjustedStock field of ValvabexUiItem.
 */
val ValvabexUiItem.maxStock: Int
    get() = itemData.productInfo.stock

// UnavailableValvabexUiItem extensions
val UnavailableValvabexUiItem.itemPrice: SubCartBranchInfo
    get() = itemData.branchInfo
val UnavailableValvabexUiItem.unitPrice: Double
    get() = itemData.price



val UnavailableValvabexUiItem.canBeReplaced: Boolean
    get() = itemData.canBeReplaced

val UnavailableValvabexUiItem.itemDeliveryInfo: ProductIdentity
    get() = itemData.productItem.productIdentity

val UnavailableValvabexUiItem.itemStockInfo: ValvabexProductInfo
    get() = itemData.productInfo

val RecommendationValvabexDataUiItem.itemPrice: ProductIdentity
    get() = item.productItem.productIdentity

/**
 * Recommendations nest product info one level deeper, hence the double productInfo.
 */
val RecommendationValvabexDataUiItem.itemStockInfo: ValvabexProductInfo
    get() = item.productInfo.productInfo

val RecommendationValvabexDataUiItem.itemDeliveryTime: ValvabexProductItem
    get() = item.productItem

val RecommendationValvabexDataUiItem.deliveryDays: Int
    get() = item.productItem.quantity


val UnavailableValvabexUiItem.unavailabilityReason: String?
    get() {
        val availability = itemData.availability
        // Only Unavailable yields its message here, so partially available items give null.
        if (availability is ItemAvailability.Unavailable) return availability.message
        return null
    }
