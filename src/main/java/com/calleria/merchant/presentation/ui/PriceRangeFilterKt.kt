/*
 * Renders a price pair as one large, always-selected chip with a clear icon.
 */
package com.calleria.merchant.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.calleria.NumberFormatUtil
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.core.merchant.ui.filter.widgets.FastFilterItem
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import designsystem.R

@Composable
fun PriceRangeFilter(
    priceRange: Pair<Int, Int>,
    onClearClicked: () -> Unit,
    onItemClicked: () -> Unit
) {
    val context = LocalContext.current
    // The fixed id -1 and the joined title are rebuilt on every recomposition: both bounds are
    // formatted with the current context and separated by " - ".
    val item: FilterItem = FilterItem.Base(
        id = -1,
        title = NumberFormatUtil.formatPriceInteger(priceRange.first, context) + " - " +
                NumberFormatUtil.formatPriceInteger(priceRange.second, context),
        icon = null,
        isSelected = true,
        clearIcon = R.drawable.ic_filters_clear
    )
    FastFilterItem(
        data = item,
        style = ChipStyle.LargeChipStyle,
        onSelectionChange = { onClearClicked() },
        onClick = {
            onItemClicked()
        }
    )
}
