/*
 * Lists two Set11Component rows and flips a row's checked state when it is tapped. The rows are
 * kept in a snapshot state list, so replacing one element is enough to recompose CellContent,
 * which iterates that list. The header texts come from string resources.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.base.checkable.CheckableState
import com.albevo.core.ui_kit.cells.set_11.Set11Component
import com.albevo.core.ui_kit.cells.set_11.Set11Item
import resources.CellStringIds

class Set11ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * Both rows start enabled and unchecked, and only the second has a caption and a top divider.
     */
    private val items = mutableStateListOf(
        Set11Item(
            title = ResourceHolder.Str("Extra Chicken Breasts"),
            caption = null,
            checkableState = CheckableState(isEnabled = true, isChecked = false),
        ),
        Set11Item(
            title = ResourceHolder.Str("Extra Chicken Breasts"),
            caption = ResourceHolder.Str("+50 QR"),
            checkableState = CheckableState(isEnabled = true, isChecked = false),
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Each click writes a copy of the tapped item with isChecked negated into the same index.
        // An unchecked row becomes checked, and a second tap clears it again.
        items.forEachIndexed { index, item ->
            Set11Component(
                item = item,
                index = index,
                onClick = {
                    items[index] = item.copy(
                        checkableState = item.checkableState.copy(isChecked = !item.checkableState.isChecked)
                    )
                },
            )
        }
    }

    override fun getTitle(): String = getString(CellStringIds.set11_title)
    override fun getSubtitle(): String = getString(CellStringIds.set11_description)
    override fun getSectionTitle(): String = getString(CellStringIds.set11_section_title)
}
