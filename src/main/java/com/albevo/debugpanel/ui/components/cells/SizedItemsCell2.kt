/*
 * Shows a cell that draws the same four Set20th2 rows twice. The first time they appear as stored;
 * then, after an 8dp spacer, they appear inside a padded column with spacing and top dividers
 * turned off. The rows differ only in size, and none reacts to taps. Titles and dialog texts come
 * from string resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calleria.NumberFormatUtil
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_20_2.Set20th2Component
import com.albevo.core.ui_kit.cells.set_20_2.Set20th2Item
import app.ui.ids2.ColorRes
import app.ui.ids2.StringRes

class SizedItemsCell2 : LanguagePickerCell() {
    /**
     * Sizes run L, M, XS, XXS. Both prices are formatted from 0.0 by NumberFormatUtil when a
     * context is supplied at display time.
     */
    private val items = mutableStateListOf(
        Set20th2Item(
            ResourceHolder.Str("Items"),
            ResourceHolder.FromContext { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            ResourceHolder.FromContext { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            true,
            Set20th2Item.Size.L,
        ),
        Set20th2Item(
            ResourceHolder.Str("Items"),
            ResourceHolder.FromContext { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            ResourceHolder.FromContext { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            true,
            Set20th2Item.Size.M,
            true,
        ),
        Set20th2Item(
            ResourceHolder.Str("Items"),
            ResourceHolder.FromContext { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            ResourceHolder.FromContext { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            true,
            Set20th2Item.Size.XS,
            true,
        ),
        Set20th2Item(
            ResourceHolder.Str("Items"),
            ResourceHolder.FromContext { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            ResourceHolder.FromContext { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            true,
            Set20th2Item.Size.XXS,
            true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The first pass uses each row's own spacing and divider settings.
        items.forEachIndexed { index, item -> Set20th2Component(item, index, {}) }

        // A full-width 8dp band in the spacer background colour separates the two renderings.
        Spacer(Modifier.fillMaxWidth().background(colorResource(ColorRes.spacerBackground)).height(8.dp))
        // The column's 16dp padding and 8dp spacedBy gaps take over the spacing the rows carried
        // in the first pass.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items.forEachIndexed { index, item ->
                val newItem = item.copy(hasSpacing = false, showTopDivider = false)
                // Reuses the index from the first pass, so each row gets the same index in both
                // renderings.
                Set20th2Component(newItem, index, {})
            }
        }
    }

    override fun getTitle() = getString(StringRes.sizedItemsTitle)
    override fun getDialogTitle() = getString(StringRes.sizedItemsDialogTitle)
    override fun getDialogMessage() = getString(StringRes.sizedItemsDialogMessage)
}
