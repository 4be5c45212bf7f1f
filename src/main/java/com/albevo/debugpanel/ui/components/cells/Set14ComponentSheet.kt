/*
 * Builds a debug bottom sheet that previews two identical Set 14 cells. The cells live in a
 * Compose snapshot list and CellContent draws them in list order. The overrides at the end give
 * the base fragment its texts, color and spacing.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_14.Set14Item
import com.albevo.core.ui_kit.cells.set_14.Set14Component
import resources.CellColorIds
import resources.CellIconIds
import resources.CellStringIds

/**
 * Debug sheet previewing Set 14 cells.
 */
class Set14ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * Both entries are equal, so the preview shows one configuration twice. A snapshot list would
     * recompose CellContent if an element were replaced, but nothing in this class writes to it.
     */
    private val items = mutableStateListOf(
        Set14Item(
            ResourceHolder.StrRes(CellStringIds.itemTitleRes),
            ResourceHolder.Str("Business Center, office 45"),
            CellIconIds.addressIcon,
            CellColorIds.accentColor,
            CellIconIds.endIcon,
            CellColorIds.textColor,
        ),
        Set14Item(
            ResourceHolder.StrRes(CellStringIds.itemTitleRes),
            ResourceHolder.Str("Business Center, office 45"),
            CellIconIds.addressIcon,
            CellColorIds.accentColor,
            CellIconIds.endIcon,
            CellColorIds.textColor,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The position from forEachIndexed is passed as the second argument, so the cells get 0
        // and 1. The empty lambda ignores clicks.
        items.forEachIndexed { index, item ->
            Set14Component(
                item,
                index,
                { /* demo: no-op */ },
            )
        }
    }

    /**
     * Each text is resolved through getString on every call, so it follows the fragment's current
     * resources.
     */
    override fun getSectionTitle(): String = getString(CellStringIds.sheet14SectionTitle)
    override fun getTitle(): String = getString(CellStringIds.sheet14Title)
    override fun getSubtitle(): String = getString(CellStringIds.sheet14Subtitle)
    /**
     * The color and the 8 dp spacing are fixed values handed to the base class.
     */
    override val color: Int get() = CellColorIds.sheetColor
    override val spacing: Dp get() = 8.dp
}
