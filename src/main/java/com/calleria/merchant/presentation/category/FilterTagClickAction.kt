/*
 * Function object that forwards a filter-tag click to onAllFiltersClick.
 */
package com.calleria.merchant.presentation.category

internal class FilterTagClickAction(private val fragment: BaseMerchantCategoryFragment) : () -> Unit {

    override fun invoke() {
        fragment.onAllFiltersClick()
    }
}
