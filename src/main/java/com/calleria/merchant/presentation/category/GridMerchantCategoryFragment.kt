/*
 * Grid form of the merchant category screen, filling the base fragment's hooks with injection,
 * argument reads and navigation. showLoading injects this fragment through the host activity's
 * merchant component. hideLoading registers the callback for the restricted-zone bottom sheet
 * result. That result sends a logged-in user with no delivery address to the location dialog and
 * everyone else to clearSelection.
 */
package com.calleria.merchant.presentation.category

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.calleria.ToastUtils
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.merchant.presentation.category.grid.BaseGridMerchantCategoryFragment
import com.calleria.utils.NavigationUtils
import ids.ViewIds

class GridMerchantCategoryFragment : BaseGridMerchantCategoryFragment() {

    /**
     * Fixed at true, so isSearchVisible always reports true.
     */
    private val searchEnabled: Boolean = true
    /**
     * Starts false and is not changed in this class.
     */
    private var sheetDismissed: Boolean = false

    /**
     * The bundle is not read; only the user's login state and delivery address decide the branch.
     */
    private fun onRestrictedZoneResult(bundle: Bundle) =
        if (userStore.isLoggedIn() && userStore.deliveryAddress == null) openLocationDialog()
        else clearSelection()

    override fun hideLoading() {
        // The callback given here runs onRestrictedZoneResult with each delivered bundle.
        ToastUtils.setResultListener(this, "restricted_zone_bottom_sheet_action", ViewIds.restrictedZoneBottomSheet) { bundle ->
            onRestrictedZoneResult(bundle)
        }
    }

    /**
     * The cast throws if activity is null or does not implement CategoriesScreenComponentHolder.
     */
    override fun showLoading() {
        (activity as CategoriesScreenComponentHolder).getMerchantComponent().injectGridMerchantCategoryFragment(this)
    }

    /**
     * Null when the fragment has no arguments or no navigated_from string.
     */
    override fun getCategoryName(): String? = arguments?.getString("navigated_from")

    override fun refreshItems() {
        NavigationUtils.navigate(findNavController(), CategoryFragmentDirections.toEmptyAction())

    }

    /**
     * requireArguments throws when arguments are absent; a missing category_id reads as 0.
     */
    override fun getSelectedCount(): Int {
        return requireArguments().getInt("category_id")
    }

    override fun hasSubcategories(): Boolean {
        return sheetDismissed
    }

    override fun openLocationDialog(restrictedZone: Boolean) {
        NavigationUtils.navigate(
            findNavController(),
            CategoryFragmentDirections.toCategoryDeliveryLocationDialogV1(restrictedZone)
        )
    }

    /**
     * Navigates by destination id rather than through a generated direction.
     */
    override fun clearSelection() {
        NavigationUtils.navigateToDestination(findNavController(), ViewIds.clearSelectionAction)
    }

    override fun isSearchVisible(): Boolean = searchEnabled

}
