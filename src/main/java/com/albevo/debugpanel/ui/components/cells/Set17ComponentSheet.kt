/*
 * Builds a debug bottom sheet with three Set 17 cells that differ only in their optional label.
 * The list is drawn in order by CellContent, and the title getters supply the base fragment's
 * texts. Clicks are not handled, so the items never change after construction.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_17.Set17Item
import com.albevo.core.ui_kit.cells.set_17.Set17Component
import resources.CellColorIds
import resources.CellIconIds
import resources.CellStringIds

/**
 * Debug sheet previewing Set 17 voucher cells.
 * All items are active.
 */
class Set17ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * The second argument is nullable. The first entry passes null, and the other two pass a
     * LabelState holding text, a background color and a text color. The remaining positional
     * arguments are identical in every entry, including the trailing true.
     */
    private val items = mutableStateListOf(
        // Row without badge
        Set17Item(
            ResourceHolder.StrRes(CellStringIds.dealTitleRes),
            null,
            CellIconIds.badgeIcon,
            CellColorIds.accentColor,
            CellIconIds.endIcon,
            CellColorIds.textColor,
            true,
        ),
        // Row with "2 available" badge
        Set17Item(
            ResourceHolder.StrRes(CellStringIds.dealTitleRes),
            Set17Item.LabelState(
                text        = ResourceHolder.Str("2 available"),
                bgColorRes = CellColorIds.successColor,
                textColorRes = CellColorIds.backgroundColor,
            ),
            CellIconIds.badgeIcon,
            CellColorIds.accentColor,
            CellIconIds.endIcon,
            CellColorIds.textColor,
            true,
        ),
        // Row with "SALE23" badge
        Set17Item(
            ResourceHolder.StrRes(CellStringIds.dealTitleRes),
            Set17Item.LabelState(
                text        = ResourceHolder.Str("SALE23"),
                bgColorRes = CellColorIds.warningColor,
                textColorRes = CellColorIds.borderColor,
            ),
            CellIconIds.badgeIcon,
            CellColorIds.accentColor,
            CellIconIds.endIcon,
            CellColorIds.textColor,
            true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each cell is given its index, 0 to 2, and an empty click handler, so tapping a cell
        // leaves the list unchanged.
        items.forEachIndexed { index, item ->
            Set17Component(
                item,
                index,
                { /* demo: no-op */ },
            )
        }
    }

    /**
     * The titles come from resources via getString. This class overrides neither color nor
     * spacing, so both come from the base class.
     */
    override fun getSectionTitle(): String = getString(CellStringIds.sheet17SectionTitle)
    override fun getTitle(): String = getString(CellStringIds.sheet17Title)
    override fun getSubtitle(): String = getString(CellStringIds.sheet17Subtitle)
}
