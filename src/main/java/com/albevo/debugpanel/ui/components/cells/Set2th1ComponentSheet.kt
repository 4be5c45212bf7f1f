/*
 * Works the same as the Set2 sheet, but for Set2th1 rows, which carry no icon: two country
 * entries, the first unchecked and the second checked below a divider. A tap calls toggleAt with
 * that row's index and writes the returned list back to cells. Because cells is a mutableStateOf
 * delegate, this write triggers recomposition of CellContent.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_2_1.Set2th1Component
import com.albevo.core.ui_kit.cells.set_2_1.Set2th1Item

import resources.R

class Set2th1ComponentSheet : BaseCellBottomSheetFragment() {
    /**
     * Both rows are created with isEnabled set to true; only isChecked differs between them.
     */
    private var cells by mutableStateOf(
        listOf(
            Set2th1Item(
                title = ResourceHolder.Str("UAE"),
                checkableState = CheckableState(isEnabled = true, isChecked = false)
            ),
            Set2th1Item(
                title = ResourceHolder.Str("Qatar"),
                checkableState = CheckableState(isEnabled = true, isChecked = true),
                showTopDivider = true
            ),
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Reading cells here subscribes this composable to the state, so a new list assigned from
        // onClick redraws every row with its updated checked flag.
        cells.forEachIndexed { index, it ->
            Set2th1Component(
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
     * All three getters resolve resource strings through the fragment's getString, so they need an
     * attached context.
     */
    override fun getSubtitle() = getString(R.string.cells_set_2_1)

    override fun getSectionTitle() = getString(R.string.cells_set_2_1_example)

    override fun getTitle() = getString(R.string.cells_set_2_1_country_title)
}
