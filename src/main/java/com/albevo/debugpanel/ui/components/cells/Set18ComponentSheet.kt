/*
 * Shows a fixed set of three Set18Item samples in a demo bottom sheet, drawing each one through
 * Set18Component in list order. The three title hooks supply the sheet's headings from string
 * resources. CellContent walks the items list and passes each item along with its position.
 * Nothing in the sheet changes the list and taps are ignored, so what appears depends only on the
 * values declared in items.
 */
package com.albevo.debugpanel.ui.components.cells

import resources.CellColorIds
import resources.CellIconIds
import resources.CellStringIds
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_18.Set18Component
import com.albevo.core.ui_kit.cells.set_18.Set18Item

/**
 * Demo sheet for SET 18.
 */
class Set18ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * The samples differ one step at a time: the first has no caption and no top divider, and the
     * second adds a caption and a divider. The third has a longer caption and is the only one that
     * sets isIconCentered to false.
     */
    private val items = mutableStateListOf(
        Set18Item(
            title = ResourceHolder.Str("Orders"),
            caption = null,
            iconRes = CellIconIds.ordersIcon,
            iconTint = CellColorIds.primaryIconTint,
            endIconRes = CellIconIds.ordersEndIcon,
            endIconTint = CellColorIds.secondaryIconTint,
        ),
        Set18Item(
            title = ResourceHolder.Str("Open until 2:45 am"),
            caption = ResourceHolder.Str("Doha, Baaya, Al Rayyan Municipality, Qatar"),
            iconRes = CellIconIds.locationStartIcon,
            iconTint = CellColorIds.primaryIconTint,
            endIconRes = CellIconIds.locationEndIcon,
            endIconTint = CellColorIds.secondaryIconTint,
            showTopDivider = true,
        ),
        Set18Item(
            title = ResourceHolder.Str("Open until 2:45 am"),
            caption = ResourceHolder.Str("Al Ahmed Street, Al Souq, Doha, Baaya, Al Rayyan Municipality, Qatar"),
            isIconCentered = false,
            iconRes = CellIconIds.locationStartIcon,
            iconTint = CellColorIds.primaryIconTint,
            endIconRes = CellIconIds.locationEndIcon,
            endIconTint = CellColorIds.secondaryIconTint,
            showTopDivider = true,
        ),
    )

    override fun getSubtitle(): String = getString(CellStringIds.set18Subtitle)
    override fun getSectionTitle(): String = getString(CellStringIds.set18SectionTitle)
    override fun getTitle(): String = getString(CellStringIds.set18Title)

    @Composable
    override fun ColumnScope.CellContent() {
        items.forEachIndexed { index, item ->
            Set18Component(
                item = item,
                index = index,
                onClick = { },
            )
        }
    }
}
