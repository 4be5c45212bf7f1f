/*
 * Converts a loaded bundle details screen state into the cart's menu item model, and prefers the
 * estimated price over the bundle's own prices.
 */
package app.ramadan.analytics

import com.calleria.store.cart.BundleMenuData
import com.calleria.store.cart.MenuData
import com.albevo.feature_bundle.presentation.details.BundleDetailsUiState
import com.albevo.feature_bundle.presentation.details.PriceEstimation

class AnalyticsTracker {

    fun toMenuData(state: BundleDetailsUiState.Loaded): MenuData {
        val bundle = state.details
        // Only a loaded estimation is used; any other estimation state gives null, so price and
        // discount fall back to the bundle's listed price and its price after discount.
        val priceState = state.estimationState.takeIf {
            it is PriceEstimation.Loaded
        } as? PriceEstimation.Loaded
        val estimation = priceState?.estimation
        val price = estimation?.price ?: bundle.price
        val discountPrice = estimation?.discount ?: bundle.priceAfterDiscount

        // The id is the hash of the bundle id, and the item list puts the paid bundle items first,
        // flagged false, followed by the free items, flagged true.
        return MenuData(
            bundle.bundleId.hashCode(),
            bundle.name,
            bundle.englishName,
            bundle.description,
            discountPrice,
            price,
            price,
            discountPrice,
            price,
            0.0,
            0,
            0,
            emptyList(),
            bundle.merchant.id,
            1,
            0,
            bundle.stockCount,
            bundle.merchant.hasInventory,
            null,
            merchantEnglishName = bundle.merchant.englishName,
            canAdd = true,
            businessUnitMainCategoryId = bundle.mainCategoryId,
            productId = bundle.bundleId,
            productVertical = null,
            bundleObjectItems = bundle.bundleItems.map { BundleMenuData(false, it.menuData) } +
                    bundle.freeBundleItems.map { BundleMenuData(true, it.menuData) },
            marketplaceMainCategories = null,
            marketplaceSubCategories = null
        )
    }
}
