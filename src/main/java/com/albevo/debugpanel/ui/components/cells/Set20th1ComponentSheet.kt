/*
 * A debug bottom sheet previews Set20th1Cell by rendering one shared list of four sample rows
 * twice inside the base sheet's column. The first pass shows each item exactly as defined. The
 * second pass runs after a divider-coloured spacer and draws copies with spacing and top dividers
 * switched off, inside a padded column. The three getters supply the sheet's header strings from
 * string resources.
 */
package com.albevo.debugpanel.ui.components.cells

import uikit.CellColorIds
import uikit.CellStringIds
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calleria.NumberFormatUtil
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_20_1.Set20th1Cell
import com.albevo.core.ui_kit.cells.set_20_1.Set20th1Item

class Set20th1ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * The rows differ mainly by size (L, M, XS, XXS). Only the first has no top divider. Because
     * the list is snapshot state, changing it would recompose both passes.
     */
    private val items: SnapshotStateList<Set20th1Item> = mutableStateListOf(
        Set20th1Item(
            title = ResourceHolder.Str("Items"),
            value = ResourceHolder.Computed {
                NumberFormatUtil.formatPriceDecimal(0.0, it)
            },
            hasSpacing = true,
            size = Set20th1Item.Size.L,
        ),
        Set20th1Item(
            title = ResourceHolder.Str("Items"),
            value = ResourceHolder.Computed {
                NumberFormatUtil.formatPriceDecimal(0.0, it)
            },
            hasSpacing = true,
            size = Set20th1Item.Size.M,
            showTopDivider = true,
        ),
        Set20th1Item(
            title = ResourceHolder.StrRes(CellStringIds.sampleItemTitle),
            value = ResourceHolder.Computed {
                // This is the only negative amount and the only string-resource title. It is
                // paired with the discount colour to preview a discount row.
                NumberFormatUtil.formatPriceDecimal(-50.0, it)
            },
            hasSpacing = true,
            size = Set20th1Item.Size.XS,
            textColorRes = CellColorIds.discountBadge,
            showTopDivider = true,
        ),
        Set20th1Item(
            title = ResourceHolder.Str("Items"),
            value = ResourceHolder.Computed {
                NumberFormatUtil.formatPriceDecimal(0.0, it)
            },
            hasSpacing = true,
            size = Set20th1Item.Size.XXS,
            showTopDivider = true,
        )
    )

    /**
     * These overrides give the base sheet its header texts and are resolved with getString each
     * time they are called.
     */
    override fun getTitle(): String {
        return getString(CellStringIds.set_20_1_title)
    }

    override fun getSubtitle(): String {
        return getString(CellStringIds.set_20_1_subtitle)
    }

    override fun getSectionTitle(): String {
        return getString(CellStringIds.set_20_1_section_title)
    }

    @Composable
    override fun ColumnScope.CellContent() {
        // Each cell receives its list position, and its click handler does nothing.
        items.forEachIndexed { index, item ->
            Set20th1Cell(
                item = item,
                index = index,
                onClick = { },
            )
        }

        // This fixed 8dp block in the divider colour separates the two previews.
        Spacer(modifier = Modifier
            .background(colorResource(id = CellColorIds.dividerBackground))
            .size(8.dp))

        // Same items again, with discount and badge hidden
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The copy leaves the shared items unchanged, so the first pass is unaffected. Here,
            // the column's padding and 8dp spacing provide the gaps between rows.
            items.forEachIndexed { index, item ->
                Set20th1Cell(
                    item = item.copy(hasSpacing = false, showTopDivider = false),
                    index = index,
                    onClick = { },
                )
            }
        }
    }
}
