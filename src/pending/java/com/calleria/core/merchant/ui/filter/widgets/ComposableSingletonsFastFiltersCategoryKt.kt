/*
 * Holds one composable lambda that renders FastFiltersCategory in the Alternate style, with a
 * rowCount of 2 and a single always-on chip, plus a getter that returns it.
 */
package com.calleria.core.merchant.ui.filter.widgets

import androidx.compose.runtime.Composable
import kotlin.collections.U_2
import kotlin.collections.r_2

object `ComposableSingletons$FastFiltersCategoryKt` {

    // Sample category with a single chip.
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        FastFiltersCategory(
            alwaysOnOptions = r_2.e(
                FastFilterItem.FastFilterChipData(
                    id = 1,
                    title = "commodo",
                    icon = null,
                    type = FilterCategoryType.MAIN,
                    viewType = ViewType.AS_IS,
                    hasDropdown = false,
                    selected = false,
                    applying = U_2.d(),
                    endIcon = null
                )
            ),
            style = FilterChipStyle.Alternate,
            rowCount = 2,
            onShowAll = {},
            onClick = {}
        )
    }

    /**
     * Returns the stored val, so each call gets the same lambda.
     */
    fun getCategoryLambda() = `lambda-1`
}
