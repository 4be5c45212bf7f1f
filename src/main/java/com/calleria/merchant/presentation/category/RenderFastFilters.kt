/*
 * Pushes the fast-filter chips into the screen's fastFiltersCategory widget in large chip style,
 * routing tag clicks to onAllFiltersClick and chip clicks to onFastFilterClick through the two
 * click adapters.
 */
package com.calleria.merchant.presentation.category

import app.binding3.MerchantScreenBinding
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.core.merchant.ui.filter.widgets.FilterItem as FastFilterChipData

internal suspend fun renderFastFilters(
    filters: List<FastFilterChipData>,
    viewBinding: MerchantScreenBinding,
    fragment: BaseMerchantCategoryFragment
) {
    viewBinding.fastFiltersCategory.update(
        filters,
        config = ChipStyle.LargeChipStyle,
        onClickFilterTag = FilterTagClickAction(fragment),
        onClick = ComposeFilterClickAction(fragment)
    )
}
