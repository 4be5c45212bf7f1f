/*
 * Supplies a debug bottom sheet that draws two fixed lists of Set21Item through Set21Component,
 * inside the column that BaseCellBottomSheetFragment provides. The detail list is drawn first,
 * directly in that column. An 8 dp colored spacer follows, and then the note list inside its own
 * padded column. Header texts come from string resources, while item texts are literal strings
 * apart from one computed price. Both lists are built when the fragment instance is constructed,
 * and every click handler is empty.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calleria.NumberFormatUtil
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_21.Set21Component
import com.albevo.core.ui_kit.cells.set_21.Set21Item
import resources.CellColorIds
import resources.CellStringIds

/**
 * Debug sheet showcasing the SET_21 cell component.
 * Shows order detail items in different sizes (L, M, S, XXXS),
 * followed by a padded column of note items with and without chevrons.
 */
class Set21ComponentSheet : BaseCellBottomSheetFragment() {
    /**
     * Each of the three header texts is resolved from its own CellStringIds entry through
     * getString.
     */
    override fun getTitle(): String = getString(CellStringIds.SET21_TITLE)
    override fun getSubtitle(): String = getString(CellStringIds.SET21_SUBTITLE)
    override fun getSectionTitle(): String = getString(CellStringIds.SET21_SECTION_TITLE)

    /**
     * Four detail rows cover the sizes L, M, S and XXXS in that order. Every row sets hasSpacing,
     * and every row except the first sets showTopDivider. Only the last row overrides the text
     * color, with COMPACT_ITEM. Because the list is a Compose snapshot list, any change to it
     * would recompose CellContent.
     */
    private val detailItems =
        mutableStateListOf(
            Set21Item(
                title = ResourceHolder.Str("Paid"),
                value = ResourceHolder.Str("Tomorrow, 10:00 pm"),
                hasSpacing = true,
                size = Set21Item.Size.L,
            ),
            Set21Item(
                title = ResourceHolder.Str("Placed"),
                value = ResourceHolder.Str("31 September, 4:55 am"),
                hasSpacing = true,
                size = Set21Item.Size.M,
                showTopDivider = true,
            ),
            Set21Item(
                title = ResourceHolder.Str("Delivery options"),
                value = ResourceHolder.Str("Self Pickup"),
                hasSpacing = true,
                size = Set21Item.Size.S,
                showTopDivider = true,
            ),
            Set21Item(
                title = ResourceHolder.Str("Delivery fee"),
                value = ResourceHolder.Str("Delivery"),
                hasSpacing = true,
                size = Set21Item.Size.XXXS,
                textColorRes = CellColorIds.COMPACT_ITEM,
                showTopDivider = true,
            ),
        )

    /**
     * Note rows pass hasSpacing = false, unlike the detail rows. The first value is a
     * ResourceHolder.Computed lambda that receives a context and formats -100.0 with
     * NumberFormatUtil.formatPriceDecimal, so that text is produced from a context rather than
     * stored as a literal.
     */
    private val noteItems =
        mutableStateListOf(
            Set21Item(
                title = ResourceHolder.Str("To Sam"),
                value =
                    ResourceHolder.Computed { context ->
                        NumberFormatUtil.formatPriceDecimal(-100.0, context)
                    },
                hasSpacing = false,
                size = Set21Item.Size.M,
                showTopDivider = false,
            ),
            Set21Item(
                title = ResourceHolder.Str("Caption"),
                value = ResourceHolder.Str("Caption"),
                hasSpacing = false,
                size = Set21Item.Size.XXXS,
                textColorRes = CellColorIds.COMPACT_ITEM,
            ),
        )

    @Composable
    override fun ColumnScope.CellContent() {
        // The index is the position within detailItems, from 0 to 3, and is passed to
        // Set21Component along with a click handler that does nothing.
        detailItems.forEachIndexed { index, item ->
            Set21Component(
                item = item,
                index = index,
                onClick = {},
            )
        }

        // An 8 dp square filled with the BACKGROUND color separates the two groups.
        Spacer(
            modifier =
                Modifier
                    .background(colorResource(CellColorIds.BACKGROUND))
                    .size(8.dp),
        )

        // The notes get a full-width column with 16 dp padding on every side and 4 dp between
        // children, whereas the detail rows sit directly in the outer column.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Indices restart at 0 here because they count positions within noteItems only, not
            // across both lists.
            noteItems.forEachIndexed { index, item ->
                Set21Component(
                    item = item,
                    index = index,
                    onClick = {},
                )
            }
        }
    }
}
