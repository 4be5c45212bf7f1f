/*
 * Supplies a debug-panel cell section of six Set22Item rows rendered by Set22Cell, with title and
 * dialog strings read from string resources through the inherited getString. The list forms two
 * groups of three. The first group sets iconRes to ColorRes2.accent, and the second leaves iconRes
 * unset. Within each group the captions grow from none, to caption only, to caption plus caption2.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import app.ui.ids2.ColorRes
import app.ui.ids2.ColorRes2
import app.ui.ids2.StringRes
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_22.Set22Item
import com.albevo.core.ui_kit.cells.set_22.Set22Cell

class ReadyAddressCells : LanguagePickerCell() {

    override fun getTitle() = getString(StringRes.readyAddressCellsTitle)

    override fun getDialogTitle() = getString(StringRes.readyAddressCellsDialogTitle)

    override fun getDialogMessage() = getString(StringRes.readyAddressCellsDialogMessage)

    /**
     * Only the first item of each group leaves showTopDivider unset, and the second and third of
     * each group set it to true. Every item shares the same title text and iconTint.
     */
    private val items = mutableStateListOf(
        Set22Item(
            title = ResourceHolder.Str("Ready in 22 mins"),
            caption = null,
            caption2 = null,
            iconRes = ColorRes2.accent,
            iconTint = ColorRes.indicator
        ),

        Set22Item(
            title = ResourceHolder.Str("Ready in 22 mins"),
            caption = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            caption2 = null,
            iconRes = ColorRes2.accent,
            iconTint = ColorRes.indicator,
            showTopDivider = true
        ),

        Set22Item(
            title = ResourceHolder.Str("Ready in 22 mins"),
            caption = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            caption2 = ResourceHolder.Str("Apt 156"),
            iconRes = ColorRes2.accent,
            iconTint = ColorRes.indicator,
            showTopDivider = true
        ),

        Set22Item(
            title = ResourceHolder.Str("Ready in 22 mins"),
            caption = null,
            caption2 = null,
            iconTint = ColorRes.indicator
        ),

        Set22Item(
            title = ResourceHolder.Str("Ready in 22 mins"),
            caption = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            caption2 = null,
            iconTint = ColorRes.indicator,
            showTopDivider = true
        ),

        Set22Item(
            title = ResourceHolder.Str("Ready in 22 mins"),
            caption = ResourceHolder.Str("Building 4, Sample Road, Example City"),
            caption2 = ResourceHolder.Str("Apt 156"),
            iconTint = ColorRes.indicator,
            showTopDivider = true
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // Set22Cell takes its handler as onItemClick rather than onClick. Indices run 0 to 5, so
        // the group without iconRes starts at index 3.
        items.forEachIndexed { index, item ->
            Set22Cell(
                item = item,
                index = index,
                onItemClick = { _ -> }
            )
        }
    }
}
