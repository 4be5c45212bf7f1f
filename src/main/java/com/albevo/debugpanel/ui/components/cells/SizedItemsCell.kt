/*
 * Demonstrates the size variants of Set20th1Cell in a LanguagePickerCell subclass. CellContent
 * draws the same four items twice: first as stored, then, below an 8 dp separator strip, inside a
 * padded, centred column with dividers and spacing turned off. The cell's title and dialog texts
 * come from string resources through the inherited getString.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calleria.NumberFormatUtil
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_20_1.Set20th1Cell
import com.albevo.core.ui_kit.cells.set_20_1.Set20th1Item
import app.ui.ids2.ColorRes
import app.ui.ids2.StringRes

/**
 * Sized items list cell showcasing size variants of Set20th1Cell.
 */
class SizedItemsCell : LanguagePickerCell() {

    /**
     * The sizes run L, M, XS, XXS. Each value is a ResourceHolder.Computed whose lambda passes its
     * argument on to NumberFormatUtil.formatPriceDecimal, so the amount is formatted when the
     * holder is resolved, not here. The third item differs from the rest: it has a resource title,
     * the amount -50.0 and its own textColorRes. The first is the only item with both
     * showTopDivider and hasSpacing set to false.
     */
    private val items = mutableStateListOf(
        Set20th1Item(
            title = ResourceHolder.Str("Items"),
            value = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.00, it) },
            showTopDivider = false,
            size = Set20th1Item.Size.L,
            hasSpacing = false,
        ),
        Set20th1Item(
            title = ResourceHolder.Str("Items"),
            value = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.00, it) },
            showTopDivider = true,
            size = Set20th1Item.Size.M,
            hasSpacing = true,
        ),
        Set20th1Item(
            title = ResourceHolder.StrRes(StringRes.sizedItemsHighlightedTitle),
            value = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(-50.0, it) },
            showTopDivider = true,
            size = Set20th1Item.Size.XS,
            textColorRes = ColorRes.highlightedValueColor,
            hasSpacing = true,
        ),
        Set20th1Item(
            title = ResourceHolder.Str("Items"),
            value = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.00, it) },
            showTopDivider = true,
            size = Set20th1Item.Size.XXS,
            hasSpacing = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        items.forEachIndexed { index, item ->
            Set20th1Cell(
                item = item,
                index = index,
                onClick = { },
            )
        }

        // The strip spans the full width and is 8 dp high, filled with the section separator
        // colour, to mark where the first pass ends.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .background(color = colorResource(ColorRes.sectionSeparatorColor))
            .height(8.dp))

        // The same items again, without dividers and spacing, in a padded column
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // copy turns off showTopDivider and hasSpacing for this pass only. The stored items
            // keep their own values, so the first pass looks the same on every recomposition.
            items.forEachIndexed { index, item ->
                Set20th1Cell(
                    item = item.copy(
                        showTopDivider = false,
                        hasSpacing = false,
                    ),
                    index = index,
                    onClick = { },
                )
            }
        }
    }

    override fun getTitle(): String = getString(StringRes.sizedItemsCellTitle)

    override fun getDialogTitle(): String = getString(StringRes.sizedItemsCellDialogTitle)

    override fun getDialogMessage(): String = getString(StringRes.sizedItemsCellDialogMessage)
}
