/*
 * Carries a bundle's ids, its order limit, and its paid and free menu entries.
 */
package bundle2

import com.calleria.store.cart.MenuData

class BundleSelection(
    val mainCategoryId: String?,
    val bundleId: String,
    val productOrderLimit: Int,
    val bundleItems: List<MenuData>,
    val freeBundleItems: List<MenuData>
)
