/*
 * Lists two Set12Component rows with leading and trailing icons, and tapping a row does nothing.
 * The rows sit in a snapshot state list that this class never changes, so CellContent draws the
 * same two items every time. The header texts come from string resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_12.Set12Item
import com.albevo.core.ui_kit.cells.set_12.Set12Component
import resources.CellColorIds
import resources.CellIconIds
import resources.CellStringIds

class Set12ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * Both rows share the same icons and tints. The first has no second caption, while the second
     * fills caption2 and sets showTopDivider, so the sheet presents the one-caption and
     * two-caption forms side by side.
     */
    private val items: SnapshotStateList<Set12Item> = mutableStateListOf(
        Set12Item(
            title = ResourceHolder.Str("Within 38 mins"),
            caption = ResourceHolder.Str("Tap to schedule order"),
            caption2 = null,
            iconRes = CellIconIds.set12LeadingIcon,
            iconTint = CellColorIds.leadingIconTint,
            endIconRes = CellIconIds.trailingIcon,
            endIconTint = CellColorIds.trailingIconTint,
        ),
        Set12Item(
            title = ResourceHolder.Str("By Example Store"),
            caption = ResourceHolder.Str("12 Example Street, Sample City"),
            caption2 = ResourceHolder.Str("Example Tower, office 10"),
            iconRes = CellIconIds.set12LeadingIcon,
            iconTint = CellColorIds.leadingIconTint,
            endIconRes = CellIconIds.trailingIcon,
            endIconTint = CellColorIds.trailingIconTint,
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The loop index is passed as position, and the empty onClick lambda makes a tap do
        // nothing.
        items.forEachIndexed { index, item ->
            Set12Component(item = item, position = index, onClick = {})
        }
    }

    override fun getTitle(): String = getString(CellStringIds.set12_title)
    override fun getSubtitle(): String = getString(CellStringIds.set12_description)
    override fun getSectionTitle(): String = getString(CellStringIds.set12_section_title)
}
