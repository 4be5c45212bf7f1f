/*
 * List-layout grocery category screen built on BaseMerchantCategoryFragment. It injects itself
 * through a GroceryComponent and reacts to the restricted-zone bottom sheet in the same way as the
 * grid screen, but scoped to GROCERY_DESTINATION. It differs in a few ways: its empty state sends
 * the user to login, its count is fixed, the selected category is exposed through position, and
 * the search query comes from a string resource.
 */
package com.calleria.forefront.grocery.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.grocery.di.GroceryComponent
import com.calleria.forefront.grocery.di.GroceryDependencies
import com.calleria.merchant.presentation.category.BaseMerchantCategoryFragment
import com.calleria.ToastUtils
import com.calleria.utils.getComponentDependencies
import com.calleria.utils.navigate
import com.calleria.utils.NavigationUtils
import com.calleria.utils.navigateWithArgs
import com.albevo.analytics.constants.AnalyticsConstants

class GroceryFragment : BaseMerchantCategoryFragment() {

    private var title: String? = null

    private var selectedCategoryId: Int? = null

    override fun hideLoading() {
        // Listens for the restricted-zone result under GROCERY_DESTINATION, so the answer comes
        // back to this screen.
        ToastUtils.setResultListener(this, "restricted_zone_bottom_sheet_action", NavIds.GROCERY_DESTINATION) { bundle ->
            onRestrictedZoneAction(bundle)
        }
    }

    override fun showLoading() {
        // Cast fails unless the dependencies map holds GroceryDependencies.
        val component =
            GroceryComponent.createFactory()
                .create(getComponentDependencies(this)[GroceryDependencies::class.java] as GroceryDependencies)
        component.injectGroceryFragment(this)
    }

    override fun showEmptyState() {
        // Opens login with only_login set to true.
        findNavController().navigateWithArgs(NavIds.LOGIN_DESTINATION, bundleOf("only_login" to true))
    }

    /**
     * A title that was never set yields an empty string, never null.
     */
    override fun getCategoryName(): String {
        return title.orEmpty()
    }

    fun setTitleAndTrack(title: String?) {
        (requireActivity() as ForefrontActivity).setCategorySourceType(
            AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType.BOTTOM_NAVIGATION
        )
        this.title = title
    }

    fun setSelectedCategoryId(selectedCategoryId: Int?) {
        this.selectedCategoryId = selectedCategoryId
    }

    override fun refreshItems() {
        navigate(findNavController(), MerchantCategoryDirections.toDismiss())
    }

    /**
     * Always 3. The externally selected category reaches the base class through position instead.
     */
    override fun getSelectedCount(): Int = 3

    override fun hasSubcategories(): Boolean = true

    /**
     * Null until setSelectedCategoryId is called with a value.
     */
    override val position: Int?
        get() = selectedCategoryId

    /**
     * requireActivity throws if the fragment is not attached when the base class asks for the
     * query.
     */
    override fun getSearchQuery(): String = requireActivity().getString(ResourceIds.grocerySearchQuery)

    /**
     * Logged in with no delivery address opens the location dialog; any other case clears the
     * selection. The bundle is ignored.
     */
    private fun onRestrictedZoneAction(bundle: Bundle) {
        if (userStore.isLoggedIn() && userStore.deliveryAddress == null) {
            openLocationDialog()
        } else {
            clearSelection()
        }
    }

    /**
     * GROCERY_DESTINATION is passed as popBackId so the dialog's result targets this screen.
     */
    override fun openLocationDialog(isCancelable: Boolean) =
        navigate(
            findNavController(),
            MerchantCategoryDirections.toDeliveryLocationDialog(NavIds.GROCERY_DESTINATION, isCancelable)
        )

    override fun clearSelection() =
        NavigationUtils.navigateToDestination(findNavController(), NavIds.CLEAR_SELECTION_DESTINATION)

    override fun isSearchVisible(): Boolean = false
}
