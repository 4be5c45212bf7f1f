/*
 * Supplies a debug-panel cell section of two identical Set14Item rows rendered by Set14Component
 * in list order. Title and dialog strings come from string resources through the inherited
 * getString. Among the sections here, only this one also overrides getSpacing and getCardColor,
 * returning 8 dp and ColorRes.cardBackground.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_14.Set14Item
import com.albevo.core.ui_kit.cells.set_14.Set14Component
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class BusinessCenterSpacedCells : LanguagePickerCell() {

    override fun getTitle() = getString(StringRes.businessCenterSpacedCellsTitle)

    /**
     * A fixed density-independent value that does not depend on item count or content.
     */
    override fun getSpacing(): Dp = 8.dp

    /**
     * Returns the colour resource id as a plain Int, which is the type the overridden signature
     * declares.
     */
    override fun getCardColor(): Int = ColorRes.cardBackground

    override fun getDialogTitle() = getString(StringRes.businessCenterSpacedCellsDialogTitle)

    override fun getDialogMessage() = getString(StringRes.businessCenterSpacedCellsDialogMessage)

    /**
     * Both items carry the same values, and neither sets showTopDivider, so both keep that
     * parameter's default.
     */
    private val items = mutableStateListOf(
        Set14Item(
            title = ResourceHolder.StrRes(StringRes.sampleCellTitle),
            caption = ResourceHolder.Str("Business Center, office 45"),
            iconRes = ColorRes2.primary,
            iconTint = ColorRes.indicator,
            endIconRes = ColorRes2.enableIcon,
            endIconTint = ColorRes.indicatorAccent
        ),
        Set14Item(
            title = ResourceHolder.StrRes(StringRes.sampleCellTitle),
            caption = ResourceHolder.Str("Business Center, office 45"),
            iconRes = ColorRes2.primary,
            iconTint = ColorRes.indicator,
            endIconRes = ColorRes2.enableIcon,
            endIconTint = ColorRes.indicatorAccent
        )
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // No top padding - cells start immediately
        items.forEachIndexed { index, item ->
            Set14Component(
                item = item,
                index = index,
                onClick = { _ ->

                }
            )
        }

        // No bottom padding
    }
}
