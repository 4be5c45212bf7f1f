/*
 * Presents four Set19Item samples in a demo bottom sheet, each drawn by Set19Component with its
 * list position. The headings come from string resources through the three title hooks.
 * CellContent emits one component per item in declared order. The list is held in snapshot state,
 * but nothing here changes it and the click handler is empty, so the sheet stays static.
 */
package com.albevo.debugpanel.ui.components.cells

import resources.CellColorIds
import resources.CellIconIds
import resources.CellStringIds
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_19.Set19Component
import com.albevo.core.ui_kit.cells.set_19.Set19Item

/**
 * Demo sheet for SET 19.
 */
class Set19ComponentSheet : BaseCellBottomSheetFragment() {

    /**
     * The samples form two pairs, one for each label style: a size M label with no icon, then a
     * size S label with an icon and tint. Caption presence varies within each pair, so all four
     * combinations of label style and caption appear. Only the first item leaves showTopDivider
     * unset.
     */
    private val items = mutableStateListOf(
        Set19Item(
            title = ResourceHolder.Str("Korean Beauty"),
            caption = ResourceHolder.Str("Today, within 45 min"),
            labelState = Set19Item.LabelState(
                text = ResourceHolder.Str("Track"),
                iconRes = null,
                size = Set19Item.LabelState.Size.M,
            ),
        ),
        Set19Item(
            title = ResourceHolder.Str("Korean Beauty"),
            caption = null,
            labelState = Set19Item.LabelState(
                text = ResourceHolder.Str("Track"),
                iconRes = null,
                size = Set19Item.LabelState.Size.M,
            ),
            showTopDivider = true,
        ),
        Set19Item(
            title = ResourceHolder.Str("Order Number"),
            caption = null,
            labelState = Set19Item.LabelState(
                text = ResourceHolder.Str("243543"),
                iconRes = CellIconIds.orderNumberIcon,
                iconTint = CellColorIds.primaryIconTint,
                size = Set19Item.LabelState.Size.S,
            ),
            showTopDivider = true,
        ),
        Set19Item(
            title = ResourceHolder.Str("Order Number"),
            caption = ResourceHolder.Str("Tomorrow, 10:00 pm"),
            labelState = Set19Item.LabelState(
                text = ResourceHolder.Str("243543"),
                iconRes = CellIconIds.orderNumberIcon,
                iconTint = CellColorIds.primaryIconTint,
                size = Set19Item.LabelState.Size.S,
            ),
            showTopDivider = true,
        ),
    )

    override fun getSubtitle(): String = getString(CellStringIds.set19Subtitle)
    override fun getSectionTitle(): String = getString(CellStringIds.set19SectionTitle)
    override fun getTitle(): String = getString(CellStringIds.set19Title)

    @Composable
    override fun ColumnScope.CellContent() {
        // Index 0 is the first sample, the only one without showTopDivider set.
        items.forEachIndexed { index, item ->
            Set19Component(
                item = item,
                index = index,
                onClick = { },
            )
        }
    }
}
