/*
 * Grid-layout grocery category screen built on BaseGridMerchantCategoryFragment. It builds a
 * GroceryComponent from the component dependencies and injects itself. It listens for the
 * restricted-zone bottom sheet result and responds by opening the delivery location dialog or
 * clearing the selection. The title and the selected category are set from outside through the
 * setters, and getCategoryName and getSelectedCount read them back.
 */
package com.calleria.forefront.grocery.presentation

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.forefront.grocery.di.GroceryComponent
import com.calleria.forefront.grocery.di.GroceryDependencies
import com.calleria.merchant.presentation.category.grid.BaseGridMerchantCategoryFragment
import com.calleria.ToastUtils
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.navigate
import com.calleria.utils.NavigationUtils
import com.albevo.analytics.constants.AnalyticsConstants

class GridGroceryFragment : BaseGridMerchantCategoryFragment() {

    private var title: String? = null

    private var selectedCategoryId: Int? = null

    override fun hideLoading() {
        // Registers for results under the key "restricted_zone_bottom_sheet_action", scoped to
        // GRID_GROCERY_DESTINATION.
        ToastUtils.setResultListener(this, "restricted_zone_bottom_sheet_action", NavIds.GRID_GROCERY_DESTINATION) { bundle ->
            onRestrictedZoneAction(bundle)
        }
    }

    override fun showLoading() {
        // The dependencies map must hold a GroceryDependencies entry; otherwise the cast fails.
        val component =
            GroceryComponent.createFactory()
                .create(getComponentDependencies(this)[GroceryDependencies::class.java] as GroceryDependencies)
        component.injectGridGroceryFragment(this)
    }

    override fun getCategoryName(): String? = title


    override fun refreshItems() {
        navigate(findNavController(), MerchantCategoryDirections.toDismiss())
    }


    /**
     * The category the activity selected for the tab, else 3, the same one RouterGroceryFragment
     * passes to checkCategoryHasGrid.
     */
    override fun getSelectedCount(): Int = selectedCategoryId ?: 3

    fun setSelectedCategoryId(selectedCategoryId: Int?) {
        this.selectedCategoryId = selectedCategoryId
    }

    override fun hasSubcategories(): Boolean = true

    /**
     * requireActivity throws if the fragment is detached, and the cast requires a
     * ForefrontActivity. The source type is set on the activity before the title is stored.
     */
    fun setTitleAndTrack(title: String?) {
        (requireActivity() as ForefrontActivity).setCategorySourceType(
            AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.BOTTOM_NAVIGATION
        )
        this.title = title
    }

    /**
     * The bundle is not read. Only a logged-in user with no delivery address gets the location
     * dialog; a guest, or a user who already has an address, gets the selection cleared instead.
     */
    private fun onRestrictedZoneAction(bundle: Bundle) {
        if (userStore.isLoggedIn() && userStore.deliveryAddress == null) {
            openLocationDialog()
        } else {
            clearSelection()
        }
    }

    /**
     * GRID_GROCERY_DESTINATION goes into the "popBackId" argument, which the grocery dialog uses
     * as its result destination.
     */
    override fun openLocationDialog(isCancelable: Boolean) =
        navigate(
            findNavController(),
            MerchantCategoryDirections.toDeliveryLocationDialog(NavIds.GRID_GROCERY_DESTINATION, isCancelable)
        )


    override fun clearSelection() =
        NavigationUtils.navigateToDestination(findNavController(), NavIds.CLEAR_SELECTION_DESTINATION)

    override fun isSearchVisible(): Boolean = false
}
