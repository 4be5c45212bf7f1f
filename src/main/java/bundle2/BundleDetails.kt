/*
 * Describes one bundle in full: its prices, discount, stock and order limit, its merchant, and two
 * item lists. The lists hold the paid and the free items, and each item carries menu data,
 * additions and a position key.
 */
package bundle2

import com.calleria.core.merchant.entity.Additions
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.core.merchant.entity.StatusMerchant
import com.calleria.store.cart.MenuData

data class BundleDetails(
    val bundleId: String,
    val name: String,
    val englishName: String,
    val description: String,
    val price: Double,
    val discount: Double,
    val merchant: Merchant,
    val mainCategoryId: String?,
    val priceAfterDiscount: Double,
    val stockCount: Int?,
    val productOrderLimit: Int,
    val bundleItems: List<BundleMenuItem>,
    val freeBundleItems: List<BundleMenuItem>
) {
    /**
     * This value is copied from the merchant when the object is built, so it is null whenever the
     * merchant's branchId is null. Because it is declared in the class body, it is left out of
     * equals, hashCode, copy and toString.
     */
    val branchId: String? = merchant.branchId

    data class Merchant(
        val id: Int,
        val name: String,
        val englishName: String,
        val hasInventory: Int,
        val businessUnitId: String,
        val branchId: String?,
        val statusMerchant: StatusMerchant,
        val productViewType: ProductViewType,
        val isFoodMerchant: Boolean
    )

    /**
     * Pairs one menu entry with its additions and a BundleItemPosition key.
     */
    data class BundleMenuItem(
        val menuData: MenuData,
        val additions: List<Additions>,
        val key: BundleItemPosition
    )
}
