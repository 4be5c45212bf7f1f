/*
 * Lists three place rows, each a title with an optional caption, under a title, subtitle and
 * section title loaded from CellStringIds. The rows are kept in a Compose snapshot state list,
 * which CellContent walks in order, handing each item and its position to Set4Component.
 */
package com.albevo.debugpanel.ui.components.cells

import resources.CellStringIds
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_4.Set4Component
import com.albevo.core.ui_kit.cells.set_4.Set4Item

class Set4ComponentSheet : BaseCellBottomSheetFragment() {

    override fun getTitle(): String = getString(CellStringIds.set4Title)

    override fun getSubtitle(): String = getString(CellStringIds.set4Subtitle)

    override fun getSectionTitle(): String = getString(CellStringIds.set4SectionTitle)

    /**
     * Only the last row has no caption, and every row after the first sets showTopDivider.
     */
    private val items = mutableStateListOf(
        Set4Item(
            title = ResourceHolder.Str("Qatar University"),
            caption = ResourceHolder.Str("University Street, Qatar, Doha")
        ),
        Set4Item(
            title = ResourceHolder.Str("Qatar Foundation"),
            caption = ResourceHolder.Str("Al Rayan, Qatar"),
            showTopDivider = true
        ),
        Set4Item(
            title = ResourceHolder.Str("Qatar"),
            showTopDivider = true
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Reading the state list during composition makes this composable recompose if the list
        // changes.
        items.forEachIndexed { index, item ->
            Set4Component(
                item = item,
                index = index,
                onClick = { }
            )
        }
    }
}
