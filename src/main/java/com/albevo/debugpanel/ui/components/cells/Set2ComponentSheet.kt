/*
 * Demonstrates the checkable Set2 cell with two country rows whose checked flag the user can flip.
 * The rows are one read-only List held in a mutableStateOf delegate. A tap builds a new list and
 * assigns it, and that assignment is what makes CellContent recompose with the new state. The
 * first row starts unchecked, and the second starts checked with a divider above it.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_2.Set2Component
import com.albevo.core.ui_kit.cells.set_2.Set2Item

import resources.R

class Set2ComponentSheet : BaseCellBottomSheetFragment() {
    /**
     * The whole list must be replaced rather than one item edited, because the state holds a
     * read-only List and only a new assignment to cells notifies Compose.
     */
    private var cells by mutableStateOf(
        listOf(
            Set2Item(
                title = ResourceHolder.Str("UAE"),
                iconRes = R.drawable.ic_telephone,
                checkableState = CheckableState(isEnabled = true, isChecked = false)
            ),
            Set2Item(
                title = ResourceHolder.Str("Qatar"),
                iconRes = R.drawable.ic_qatar_flag,
                checkableState = CheckableState(isEnabled = true, isChecked = true),
                showTopDivider = true
            ),
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The index captured for each row tells toggleAt which entry to replace. The lambda copies
        // both the item and its CheckableState, keeping isEnabled and the other fields while
        // taking whatever checked value toggleAt supplies.
        cells.forEachIndexed { index, it ->
            Set2Component(
                item = it,
                index = index,
                onClick = {
                    // Replace the tapped row with a copy carrying the new checked state
                    cells = cells.toggleAt(index) { toTransform, checked ->
                        toTransform.copy(checkableState = toTransform.checkableState.copy(isChecked = checked))
                    }
                },
            )
        }
    }

    /**
     * These strings come from resources through the fragment's getString, which needs the fragment
     * to be attached to a context.
     */
    override fun getSubtitle() = getString(R.string.cells_set_2)

    override fun getSectionTitle() = getString(R.string.cells_set_2_example)

    override fun getTitle() = getString(R.string.cells_set_2_country_title)
}
