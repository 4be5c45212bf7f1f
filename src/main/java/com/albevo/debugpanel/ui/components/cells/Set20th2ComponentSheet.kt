/*
 * Shows a sheet that previews the Set20th2 cell in four sizes, each holding a zero price value.
 * The same item list is drawn twice: first as stored, with each item's own spacing and top
 * dividers, then, below an 8dp separator band, as copies with both turned off inside a padded
 * column. The title, subtitle and section title are read from string resources.
 */
package com.albevo.debugpanel.ui.components.cells

import resources.CellColorIds
import resources.CellStringIds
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
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calleria.NumberFormatUtil
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_20_2.Set20th2Component
import com.albevo.core.ui_kit.cells.set_20_2.Set20th2Item

class Set20th2ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * The four items differ only in size (L, M, XS, XXS) and divider: the first has no top
     * divider, so a divider only marks the line between neighbours. A snapshot state list makes
     * Compose redraw when entries change.
     */
    private val items: SnapshotStateList<Set20th2Item> = mutableStateListOf(
        Set20th2Item(
            title = ResourceHolder.Str("Items"),
            value = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            valueStroked = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            hasSpacing = true,
            size = Set20th2Item.Size.L
        ),
        Set20th2Item(
            title = ResourceHolder.Str("Items"),
            value = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            valueStroked = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            hasSpacing = true,
            size = Set20th2Item.Size.M,
            showTopDivider = true,
        ),
        Set20th2Item(
            title = ResourceHolder.Str("Items"),
            value = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            valueStroked = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            hasSpacing = true,
            size = Set20th2Item.Size.XS,
            showTopDivider = true,
        ),
        Set20th2Item(
            title = ResourceHolder.Str("Items"),
            value = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            valueStroked = ResourceHolder.Computed { NumberFormatUtil.formatPriceDecimal(0.0, it) },
            hasSpacing = true,
            size = Set20th2Item.Size.XXS,
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The first pass passes each item unchanged, with its list index and an empty click
        // lambda.
        items.forEachIndexed { index, item ->
            Set20th2Component(item, index, {})
        }
        // This full-width 8dp band in the separator color divides the two passes.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(CellColorIds.separator))
                .height(8.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The copy clears hasSpacing and showTopDivider, so the gaps come only from the
            // column's 8dp spacedBy; the stored items stay unchanged, so the first pass still
            // shows them as stored.
            items.forEachIndexed { index, item ->
                Set20th2Component(
                    item.copy(hasSpacing = false, showTopDivider = false),
                    index,
                    {}
                )
            }
        }
    }

    /**
     * The three texts that describe this sheet each come from their own string id in
     * CellStringIds.
     */
    override fun getTitle(): String {
        return getString(CellStringIds.set_20_2_title)
    }

    override fun getSubtitle(): String {
        return getString(CellStringIds.set_20_2_subtitle)
    }

    override fun getSectionTitle(): String {
        return getString(CellStringIds.set_20_2_section_title)
    }

}
