/*
 * Implements the base category screen's hooks by wiring the screen into navigation and dependency
 * injection. showLoading injects dependencies through the host activity's component holder.
 * hideLoading registers a result listener for the restricted-zone bottom sheet, which either opens
 * the delivery location dialog or navigates to the restricted zone. The remaining hooks read the
 * category id and origin from the fragment arguments or return fixed values.
 */
package com.calleria.merchant.presentation.category

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.calleria.merchant.di.CategoriesScreenComponentHolder
import com.calleria.setNavigationResultListener
import com.calleria.utils.navigateDirections
import com.calleria.utils.navigateSafe
import com.calleria.utils.navigateTo
import resources.ViewIds

class MerchantCategoryFragment : BaseMerchantCategoryFragment() {

    /**
     * Private and never reassigned here, so hasSubcategories always returns false.
     */
    private var goToSubcategory = false

    private var searchQuery: Nothing? = null

    private val searchFieldShown = true

    override fun hideLoading() {
        setNavigationResultListener(
            "restricted_zone_bottom_sheet_action",
            ViewIds.restrictedZoneBottomSheet
        ) {
            // If location is required but not granted, the location dialog opens; otherwise the
            // selection is cleared.
            if (userStore.isLoggedIn() && userStore.deliveryAddress == null) {
                openLocationDialog()
            } else {
                clearSelection()
            }
        }
    }

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * CategoriesScreenComponentHolder.
     */
    override fun showLoading() {
        (activity as CategoriesScreenComponentHolder).getMerchantComponent()
            .injectMerchantCategoryFragment(this)
    }

    override fun showEmptyState() {
        findNavController().navigateSafe(
            action = ViewIds.login,
            args = bundleOf("only_login" to true)
        )
    }

    override fun getCategoryName() = arguments?.getString("navigated_from")

    override fun getSearchQuery(): Nothing? = searchQuery

    override fun refreshItems() {
        findNavController().navigateDirections(CategoryFragmentDirections.toEmptyAction())
    }

    /**
     * requireArguments throws if the fragment has no arguments; if "category_id" is absent, getInt
     * returns 0.
     */
    override fun getSelectedCount() = requireArguments().getInt("category_id")

    override fun hasSubcategories(): Boolean {
        return goToSubcategory
    }

    override fun openLocationDialog(withLocation: Boolean) {
        findNavController().navigateDirections(CategoryFragmentDirections.toCategoryDeliveryLocationDialogV1(withLocation))
    }

    override fun clearSelection() {
        // Uses plain navigate, so an unknown destination throws instead of being guarded.
        findNavController().navigate(ViewIds.restrictedZone)
    }

    override fun isSearchVisible() = searchFieldShown
}
