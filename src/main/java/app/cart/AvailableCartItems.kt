/*
 * Holds cart items split into available ones and ones whose availability changed, plus a main
 * category id, with value equality, hashing and text built from all three fields.
 */
package app.cart

import com.calleria.store.cart.MenuData

class AvailableCartItems(
    val availableCartItems: List<MenuData>,
    val availabilityChangedCartItems: List<MenuData>,
    val mainCategoryId: String
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AvailableCartItems) return false

        if (availableCartItems != other.availableCartItems) return false
        if (availabilityChangedCartItems != other.availabilityChangedCartItems) return false
        if (mainCategoryId != other.mainCategoryId) return false

        return true
    }

    /**
     * Folds the three field hashes with multiplier 31 in field order, matching equals; lists hash
     * by element order.
     */
    override fun hashCode(): Int {
        var result = availableCartItems.hashCode()
        result = 31 * result + availabilityChangedCartItems.hashCode()
        result = 31 * result + mainCategoryId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AvailableCartItems(availableCartItems=$availableCartItems, availabilityChangedCartItems=$availabilityChangedCartItems, mainCategoryId=$mainCategoryId)"
    }

}
