/*
 * Lists two Set13Component rows that share the same title, caption and leading icon, and tapping a
 * row does nothing. The rows are a snapshot state list that this class never changes, and
 * CellContent walks it with forEachIndexed. The header texts are read from string resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_13.Set13Item
import com.albevo.core.ui_kit.cells.set_13.Set13Component
import resources.CellColorIds
import resources.CellIconIds
import resources.CellStringIds

class Set13ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * The second row passes null for endIconRes, gives no endIconTint and adds a top divider. The
     * pair therefore contrasts a row given a trailing icon with one given none.
     */
    private val items: SnapshotStateList<Set13Item> = mutableStateListOf(
        Set13Item(
            title = ResourceHolder.Str("12 Example Street, Sample City"),
            caption = ResourceHolder.Str("Example Tower, office 10"),
            iconRes = CellIconIds.set13LeadingIcon,
            iconTint = CellColorIds.leadingIconTint,
            endIconRes = CellIconIds.trailingIcon,
            endIconTint = CellColorIds.trailingIconTint,
        ),
        Set13Item(
            title = ResourceHolder.Str("12 Example Street, Sample City"),
            caption = ResourceHolder.Str("Example Tower, office 10"),
            iconRes = CellIconIds.set13LeadingIcon,
            iconTint = CellColorIds.leadingIconTint,
            endIconRes = null,
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each item gets its loop index, and the empty onClick lambda leaves the items untouched
        // on a tap.
        items.forEachIndexed { index, item ->
            Set13Component(item = item, index = index, onClick = {})
        }
    }

    override fun getTitle(): String = getString(CellStringIds.set13_title)
    override fun getSubtitle(): String = getString(CellStringIds.set13_description)
    override fun getSectionTitle(): String = getString(CellStringIds.set13_section_title)
}
