/*
 * Renders four fixed rows as the body of a LanguagePickerCell subclass, each with a title, an
 * optional caption and a trailing label. The entries cover both label sizes and both caption
 * states, and each label is either text-only or carries a tinted icon. CellContent draws one
 * Set19Component per entry with its index. The title and dialog texts come from set19 string ids.
 */
package com.albevo.debugpanel.ui.components.cells

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_19.Set19Component
import com.albevo.core.ui_kit.cells.set_19.Set19Item
import app.ui.ids2.ColorRes
import res.DrawableRes
import app.ui.ids2.StringRes

class Set19ItemsSection : LanguagePickerCell() {

    /**
     * The first two rows use size M labels with iconRes = null and no tint. The last two use size
     * S with labelIcon tinted by labelColor. Captions go present, null, null, present.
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
            showTopDivider = true
        ),
        Set19Item(
            title = ResourceHolder.Str("Order Number"),
            caption = null,
            labelState = Set19Item.LabelState(
                text = ResourceHolder.Str("243543"),
                iconRes = DrawableRes.labelIcon,
                iconTint = ColorRes.labelColor,
                size = Set19Item.LabelState.Size.S,
            ),
            showTopDivider = true
        ),
        Set19Item(
            title = ResourceHolder.Str("Order Number"),
            caption = ResourceHolder.Str("Tomorrow, 10:00 pm"),
            labelState = Set19Item.LabelState(
                text = ResourceHolder.Str("243543"),
                iconRes = DrawableRes.labelIcon,
                iconTint = ColorRes.labelColor,
                size = Set19Item.LabelState.Size.S,
            ),
            showTopDivider = true
        ),
    )

    @Composable
    override fun ColumnScope.CellContent() {
        // The click lambda is empty, so the rows never change after they are created.
        items.forEachIndexed { index, item ->
            Set19Component(item, index, {})
        }
    }

    override fun getDialogMessage() = getString(StringRes.set19DialogMessage)

    override fun getTitle() = getString(StringRes.set19Title)

    override fun getDialogTitle() = getString(StringRes.set19DialogTitle)
}
