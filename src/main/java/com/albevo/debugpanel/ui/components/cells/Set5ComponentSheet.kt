/*
 * Shows three payment-method rows, each a title with an icon id, beneath strings fetched from
 * CellStringIds. The items sit in a Compose snapshot state list, and CellContent draws them top to
 * bottom with Set5Component, passing each row's position along with the item.
 */
package com.albevo.debugpanel.ui.components.cells

import resources.CellIconIds
import resources.CellStringIds
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_5.Set5Component
import com.albevo.core.ui_kit.cells.set_5.Set5Item

class Set5ComponentSheet : BaseCellBottomSheetFragment() {

    override fun getTitle(): String = getString(CellStringIds.set5Title)

    override fun getSubtitle(): String = getString(CellStringIds.set5Subtitle)

    override fun getSectionTitle(): String = getString(CellStringIds.set5SectionTitle)

    /**
     * Rows carry a raw icon id instead of an IconItem, and only the second and third rows set
     * showTopDivider.
     */
    private val items = mutableStateListOf(
        Set5Item(
            title = ResourceHolder.Str("Google Pay"),
            iconRes = CellIconIds.iconGooglePay,
        ),
        Set5Item(
            title = ResourceHolder.Str("Debit Card"),
            iconRes = CellIconIds.iconDebitCard,
            showTopDivider = true
        ),
        Set5Item(
            title = ResourceHolder.Str("Cash"),
            iconRes = CellIconIds.iconCash,
            showTopDivider = true
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The state list is iterated during composition, so any change to it triggers a redraw.
        items.forEachIndexed { index, item ->
            Set5Component(
                item = item,
                index = index,
                onClick = { }
            )
        }
    }
}
