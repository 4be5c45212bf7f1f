/*
 * Screen contract through which callers switch loading and empty states, refresh or clear items,
 * and read the screen's name, query and selection.
 */
package com.calleria.merchant.presentation.category

interface MerchantCategoryView {

	fun showLoading()
	fun hideLoading()
	fun showEmptyState()

	fun getCategoryName(): String?
	fun refreshItems()
	fun getSelectedCount(): Int
	fun hasSubcategories(): Boolean
	fun getSearchQuery(): String?
	fun openLocationDialog(useCurrentLocation: Boolean = true)
	fun clearSelection()
	fun isSearchVisible(): Boolean
}
