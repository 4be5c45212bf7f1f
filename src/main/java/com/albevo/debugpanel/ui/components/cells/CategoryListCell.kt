/*
 * Renders three sample category rows through Set6th2Cell inside a LanguagePickerCell subclass,
 * which also takes its title and dialog texts from string resources through the inherited
 * getString. CellContent walks the item list in order and passes each row its index.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Cell
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Item
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes

/**
 * Category list cell with primary and secondary text using the set_6_2 Cell component.
 */
class CategoryListCell : LanguagePickerCell() {

    /**
     * No row sets an imageUrl, and the third has no caption, which gives a title-only variant. The
     * first row leaves showTopDivider at the item's default, while the other two set it to true.
     */
    private val items = mutableStateListOf(
        Set6th2Item(
            title = ResourceHolder.Str("Phones"),
            caption = ResourceHolder.Str("Electronics"),
            imageUrl = null,
            endIconRes = ColorRes2.listItemColor,
        ),
        Set6th2Item(
            title = ResourceHolder.Str("Apple"),
            caption = ResourceHolder.Str("Electronics"),
            imageUrl = null,
            endIconRes = ColorRes2.listItemColor,
            showTopDivider = true,
        ),
        Set6th2Item(
            title = ResourceHolder.Str("Tablets"),
            caption = null,
            imageUrl = null,
            endIconRes = ColorRes2.listItemColor,
            showTopDivider = true,
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Reading the snapshot-state list here ties this composable to it, so any change to the
        // list would recompose the rows.
        items.forEachIndexed { index, item ->
            Set6th2Cell(item = item, index = index, onClick = {})
        }
    }

    override fun getTitle(): String = getString(StringRes.categoryListCellTitle)

    override fun getDialogTitle(): String = getString(StringRes.categoryListCellDialogTitle)

    override fun getDialogMessage(): String = getString(StringRes.categoryListCellDialogMessage)
}
