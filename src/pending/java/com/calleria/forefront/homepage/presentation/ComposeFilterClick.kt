/*
 * Passes a tapped fast-filter chip's FastFilterChipData on to the fragment's onClickComposeFilter
 * handler.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.ui.filter.widgets.FastFilterChipData

public class ComposeFilterClick(private val fragment: HomepageFragmentV1) :
    Function1<FastFilterChipData, Unit> {
    override fun invoke(filterItem: FastFilterChipData) {
        fragment.onClickComposeFilter(filterItem)
    }
}
