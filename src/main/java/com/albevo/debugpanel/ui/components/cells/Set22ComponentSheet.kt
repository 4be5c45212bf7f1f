package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_22.Set22Cell
import com.albevo.core.ui_kit.cells.set_22.Set22Item
import resources.CellColorIds
import resources.CellIconIds
import resources.CellStringIds

/**
 * Debug sheet showcasing the SET_22 cell component.
 * Displays delivery items with various configurations:
 * - With and without address
 * - With and without additional info
 * - With and without icon
 */
class Set22ComponentSheet : BaseCellBottomSheetFragment() {
    /**
     * Sheet text is resolved with getString, so it needs the fragment to be attached to a context.
     */
    override fun getTitle(): String = getString(CellStringIds.SET22_TITLE)
    override fun getSubtitle(): String = getString(CellStringIds.SET22_SUBTITLE)
    override fun getSectionTitle(): String = getString(CellStringIds.SET22_SECTION_TITLE)

    /**
     * The six examples form two groups of three, with and without an explicit CLOCK icon, to
     * compare against the component's default icon. Within each group, the entries add the address
     * and then the extra info. isClickable is set only on the items that have an address.
     */
    private val deliveryItems =
        mutableStateListOf(
            // Example 1: Without address and additional info
            Set22Item(
                title = ResourceHolder.Str("Ready in 22 mins"),
                caption = null,
                caption2 = null,
                iconRes = CellIconIds.CLOCK,
                iconTint = CellColorIds.PRIMARY_TEXT,
            ),
            // Example 2: With address but no additional info
            Set22Item(
                title = ResourceHolder.Str("Ready in 22 mins"),
                caption = ResourceHolder.Str("Building 7, Sample Street, Exampletown"),
                caption2 = null,
                iconRes = CellIconIds.CLOCK,
                iconTint = CellColorIds.PRIMARY_TEXT,
                showTopDivider = true,
            ),
            // Example 3: With address and additional info
            Set22Item(
                title = ResourceHolder.Str("Ready in 22 mins"),
                caption = ResourceHolder.Str("Building 7, Sample Street, Exampletown"),
                caption2 = ResourceHolder.Str("Apt 156"),
                iconRes = CellIconIds.CLOCK,
                iconTint = CellColorIds.PRIMARY_TEXT,
                showTopDivider = true,
            ),
            // Example 4: Without address and additional info, default icon
            Set22Item(
                title = ResourceHolder.Str("Ready in 22 mins"),
                caption = null,
                caption2 = null,
                iconTint = CellColorIds.PRIMARY_TEXT,
            ),
            // Example 5: With address but no additional info, default icon
            Set22Item(
                title = ResourceHolder.Str("Ready in 22 mins"),
                caption = ResourceHolder.Str("Building 7, Sample Street, Exampletown"),
                caption2 = null,
                iconTint = CellColorIds.PRIMARY_TEXT,
                showTopDivider = true,
            ),
            // Example 6: With address and additional info, default icon
            Set22Item(
                title = ResourceHolder.Str("Ready in 22 mins"),
                caption = ResourceHolder.Str("Building 7, Sample Street, Exampletown"),
                caption2 = ResourceHolder.Str("Apt 156"),
                iconTint = CellColorIds.PRIMARY_TEXT,
                showTopDivider = true,
            ),
        )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each item receives its list position as the index. Reordering or removing entries
        // therefore changes the index values the component receives.
        deliveryItems.forEachIndexed { index, item ->
            Set22Cell(
                item = item,
                index = index,
                onItemClick = {},
            )
        }
    }
}
