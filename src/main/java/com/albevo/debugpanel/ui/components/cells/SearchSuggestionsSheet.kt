/*
 * Shows a dialog holding a fixed, scrollable list of sample search suggestion rows built from
 * in-code data. Three private builders each fill one item list once, when the fragment is
 * constructed. renderContent then draws all three lists inside the app theme as a single
 * LazyColumn, using a different cell composable for each list. Rows appear as styled titles, then
 * chip rows, then category rows, and nothing changes the lists after construction.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.base.CellIndexProvider
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Cell
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Cell
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Item
import com.albevo.core.ui_kit.cells.set_7_2.Set7th2Item
import com.albevo.uicompose.base.AnnotatedStrCompose
import com.albevo.uicompose.base.ComposeDialogFragment
import theme.AppTheme
import tokens.ChipColorTokens
import tokens.ChipTypeTokens
import vectorres.resolveColor

/**
 * Overrides renderContent to supply the dialog's Compose body and keeps no state besides the three
 * lists below.
 */
class SearchSuggestionsSheet : ComposeDialogFragment() {

    // region Mock Data

    private val styledItems = buildStyledItems()
    /**
     * Property initializers run in declaration order at construction, and each builder returns a
     * new two-item list, so the sheet shows six rows in all.
     */
    private val categoryItems = buildCategoryItems()
    private val chipItems = buildChipItems()

    // endregion

    @Composable
    override fun renderContent() {
        // AppTheme and CellIndexProvider wrap the whole column, so every cell below is composed
        // inside both.
        AppTheme {
            CellIndexProvider {
                // The background colour comes from the chip colour tokens and fills the column
                // behind all rows.
                LazyColumn(
                    modifier = Modifier.background(resolveColor(ChipColorTokens.background)),
                ) {
                    // Each items block appends one row per element, and the three blocks run back
                    // to back in one column.
                    items(styledItems) {
                        // The cell is written with its full package name because only Set7th2Item
                        // is imported from that package. Every row passes 0 as the second argument
                        // and an empty onClick, so tapping a row does nothing.
                        com.albevo.core.ui_kit.cells.set_7_2.Set7th2Cell(
                            it,
                            0,
                            onClick = {},
                        )
                    }
                    // Chip rows are drawn before category rows even though categoryItems is
                    // declared first.
                    items(chipItems) {
                        Set6th2Cell(
                            it,
                            0,
                            onClick = {},
                        )
                    }
                    items(categoryItems) {
                        Set6th1Cell(
                            it,
                            0,
                            onClick = {}
                        )
                    }
                }
            }
        }
    }

    // region Data Builders

    private fun buildStyledItems(): ArrayList<Set7th2Item> = arrayListOf(
        Set7th2Item(
            title = AnnotatedStrCompose(
                ResourceHolder.Str("chiken ${"Fillet"}"),
                AnnotatedStrCompose.Style(
                    fontWeight = FontWeight.Bold,
                    start = 4
                )
            ),
            null,
            iconRes = ChipTypeTokens.suggestionIcon,
            showTopDivider = true
        ),
        Set7th2Item(
            title = AnnotatedStrCompose(
                ResourceHolder.Str("chips ${"Lays"}"),
                AnnotatedStrCompose.Style(
                    fontWeight = FontWeight.Bold,
                    start = 4
                )
            ),
            null,
            iconRes = ChipTypeTokens.suggestionIcon,
            showTopDivider = true
        ),
    )

    /**
     * The second entry uses the first entry's title as its caption, while the first entry has no
     * caption.
     */
    private fun buildCategoryItems(): ArrayList<Set6th1Item> = arrayListOf(
        Set6th1Item(
            title = ResourceHolder.Str("Chips & Snacks"),
            caption = null,
            iconRes = ChipTypeTokens.categoryIcon,
            iconBackgroundRes = ChipColorTokens.iconBackground,
            endIconRes = ChipTypeTokens.endIcon,
            showTopDivider = true,
        ),
        Set6th1Item(
            title = ResourceHolder.Str("Potato Chips"),
            caption = ResourceHolder.Str("Chips & Snacks"),
            iconRes = ChipTypeTokens.categoryIcon,
            iconBackgroundRes = ChipColorTokens.iconBackground,
            endIconRes = ChipTypeTokens.endIcon,
            showTopDivider = true,
        ),
    )

    /**
     * Both entries pass null for the two positional arguments after title and set only an end
     * icon, unlike the category rows, which also carry an icon and an icon background.
     */
    private fun buildChipItems(): ArrayList<Set6th2Item> = arrayListOf(
        Set6th2Item(
            title = ResourceHolder.Str("Chips & Snacks"),
            null,
            null,
            endIconRes = ChipTypeTokens.endIcon,
            showTopDivider = true,
        ),
        Set6th2Item(
            title = ResourceHolder.Str("Freshqa"),
            null,
            null,
            endIconRes = ChipTypeTokens.endIcon,
            showTopDivider = true,
        ),
    )

    // endregion
}
