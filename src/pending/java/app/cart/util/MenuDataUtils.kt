package app.cart.util

import app.cart2.ProductIds
import com.calleria.store.cart.BundleMenuData
import com.calleria.store.cart.MenuData

fun MenuData.isWithinMaxQuantity(quantity: Int): Boolean {
    // Null stock means untracked, so any quantity passes; with stock 5, quantity 4 passes and 5
    // fails.
    return !(stockCount != null && quantity + 1 > (stockCount ?: 0))
}

fun MenuData.canAddMore(quantity: Int): Boolean {
    val stock = stockCount ?: 0
    // The order limit governs only when stock is tracked and the limit is between 1 and the stock;
    // otherwise stock alone caps, or null stock allows any amount.
    val hasMoreLimit =
        productOrderLimit in 1..stock && hasInventory == 1

    // With limit 3 and stock 10, quantity 2 may add one more and quantity 3 may not.
    return (hasMoreLimit && quantity + 1 <= productOrderLimit) ||
            (!hasMoreLimit && (stockCount == null || quantity + 1 <= stock))
}

fun MenuData.canAddMoreAt(position:Int,cartSize: Int): Boolean {
    val stock = stockCount ?: 0
    // Same rule as canAddMore, with cartSize as the limit and position as the count.
    val hasMoreLimit =
        cartSize in 1..stock && hasInventory == 1

    return (hasMoreLimit && position <= cartSize) ||
            (!hasMoreLimit && (stockCount == null || position <= stock))
}

fun MenuData.hasSubItems(): Boolean {
    return this.additionalRequired > 0
}

fun MenuData.getAdditionalPrice() : Double {
    return this.addons?.sumOf { it.price }  ?: 0.0
}

fun MenuData.getTotalPrice() : Double {
    return this.price + getAdditionalPrice()
}

fun MenuData.isSpecialPriced() : Boolean {
    return this.promoted == 1 && this.discount > 0.0
}

fun MenuData.isSelected() : Boolean {
    return this.hasInventory == 1
}

fun MenuData.matchesProductIds(productIds: ProductIds) : Boolean {
    return this.id == productIds.id || (this.productId != null && this.productId == productIds.productId)
}

fun MenuData.isPricedOrSpecial() : Boolean {
    return this.promoted == 1 ||  this.discount > 0
}

/** Stock-tracked and order-limited, not unlimited, with the order limit below the stock. */
fun MenuData.isLimitedByRemaining(isUnlimited: Boolean) : Boolean  {
    val stock = stockCount ?: 0
    return hasInventory == 1
            && productOrderLimit > 0
            && !isUnlimited
            && productOrderLimit < stock
}

fun MenuData.isZeroPriced() : Boolean {
    return this.promoted == 1 && this.discount == 0.0
}

internal fun MenuData.isSameMenuItem(menuData: MenuData): Boolean {
    // Collect addon IDs into sets for comparison
    val thisAddonIds = this.addons?.map { it.id }?.toSet() ?: setOf()
    val otherAddonIds = menuData.addons?.map { it.id }?.toSet() ?: setOf()

    // Addons compare as id sets, so order and duplicates are ignored.
    return menuData.id == this.id
            && thisAddonIds == otherAddonIds
            && (menuData.bundleObjectItems ?: listOf()).hasSameBundleItems(this.bundleObjectItems ?: listOf())
}

fun List<BundleMenuData>.hasSameBundleItems(other: List<BundleMenuData>): Boolean {

    // Each entry needs only some match in other, so different counts of duplicates can still pass
    // when sizes are equal.
    if (this.size != other.size){
        return false
    }else if (this.isEmpty()){
        return true
    }else{

        //iterate through all bundle of this
        for (i in this){
            if(other.find {
                    it.isFree == i.isFree && i.menu.isSameMenuItemByName(it.menu) &&
                            ((it.menu.specialRequest ?: "") == (i.menu.specialRequest ?: ""))

                } == null){
                return false
            }
        }

        return true

    }
}

/**
 * isPurchasedMenuItem is not read here.
 */
fun MenuData.isSameMenuItemByName(menuData: MenuData, isPurchasedMenuItem: Boolean = false): Boolean {

    // Collect addon option IDs into sets for comparison
    val thisAddonIds = this.addons?.map { it.additionalOptionId }?.toSet() ?: setOf()
    val otherAddonIds = menuData.addons?.map { it.additionalOptionId }?.toSet() ?: setOf()

    val isAddonsEqual = thisAddonIds == otherAddonIds

    //check if two menu items with addons can be considered the same
    return menuData.productId == this.productId
            && isAddonsEqual
            && (menuData.bundleObjectItems ?: listOf()).hasSameBundleItems(this.bundleObjectItems ?: listOf())
}

/** True when stock is tracked and one more would exceed it. */
fun MenuData.exceedsMaxQuantity(quantity: Int) : Boolean {
    // Exact negation of isWithinMaxQuantity.
    return this.stockCount != null && quantity + 1 > (this.stockCount ?: 0)
}
