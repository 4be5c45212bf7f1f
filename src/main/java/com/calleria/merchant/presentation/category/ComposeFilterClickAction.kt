/*
 * Wraps the fragment's fast-filter handler as a function object, so each chip click passes the
 * clicked item to onFastFilterClick.
 */
package com.calleria.merchant.presentation.category

import com.calleria.core.merchant.ui.filter.widgets.FilterItem as FastFilterChipData

internal class ComposeFilterClickAction(private val fragment: BaseMerchantCategoryFragment) : (FastFilterChipData) -> Unit {

    override fun invoke(item: FastFilterChipData) {
        fragment.onFastFilterClick(item)
    }
}
