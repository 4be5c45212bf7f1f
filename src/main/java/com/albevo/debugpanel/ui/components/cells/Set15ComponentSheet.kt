/*
 * Builds a debug bottom sheet that previews two identical Set 15 cells. It follows the same
 * pattern as the other cell sheets: a snapshot list of items is drawn in order by CellContent, and
 * the overrides supply the texts, color and spacing.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_15.Set15Item
import com.albevo.core.ui_kit.cells.set_15.Set15Component
import resources.CellColorIds
import resources.CellIconIds
import resources.CellStringIds

/**
 * Debug sheet previewing Set 15 payment method cells.
 */
class Set15ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * Arguments are passed by name, so a change in the order of Set15Item's parameters cannot
     * silently swap values. Both entries are equal, and the list is never modified here.
     */
    private val items = mutableStateListOf(
        Set15Item(
            title         = ResourceHolder.Str("Google Pay"),
            iconRes = CellIconIds.paymentIcon,
            endIconRes = CellIconIds.endIcon,
            endIconTint = CellColorIds.textColor,
        ),
        Set15Item(
            title         = ResourceHolder.Str("Google Pay"),
            iconRes = CellIconIds.paymentIcon,
            endIconRes = CellIconIds.endIcon,
            endIconTint = CellColorIds.textColor,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each cell receives its list index, 0 or 1, and the empty lambda discards clicks.
        items.forEachIndexed { index, item ->
            Set15Component(
                item,
                index,
                { /* demo: no-op */ },
            )
        }
    }

    /**
     * The titles are read from string resources each time the base class asks for them.
     */
    override fun getSectionTitle(): String = getString(CellStringIds.sheet15SectionTitle)
    override fun getTitle(): String = getString(CellStringIds.sheet15Title)
    override fun getSubtitle(): String = getString(CellStringIds.sheet15Subtitle)
    /**
     * The color and the 8 dp gap are constants and do not depend on the items.
     */
    override val color: Int get() = CellColorIds.sheetColor
    override val spacing: Dp get() = 8.dp
}
