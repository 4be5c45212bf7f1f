/*
 * Fills the binding's categoryView with large-style chips from the given list. It passes a
 * no-argument callback that forwards to onClickFilterTag and a per-chip callback that hands the
 * chosen FastFilterChipData to onClickComposeFilter.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.core.merchant.ui.filter.widgets.FastFilterChipData
import databinding.FilterBinding

public fun FilterBinding.collectFilterItems(
    homepageFragmentV1: HomepageFragmentV1,
    list: List<FastFilterChipData>
) {
    categoryView.setChips(
        list,
        ChipStyle.LargeChipStyle,
        FilterTagClick(homepageFragmentV1),
        ComposeFilterClick(homepageFragmentV1)
    )
}
