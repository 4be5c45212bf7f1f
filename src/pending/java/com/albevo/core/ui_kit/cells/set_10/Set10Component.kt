/*
 * Renders a selectable list cell that shows text in the middle and a radio control at the end.
 * Set10Component passes BaseCellContent a centre row built by CenterContent and a trailing
 * RadioComponent. Clicking the row and changing the radio both call the same onClick with the
 * item. CenterContent places a one-line title and an optional one-line subtitle side by side.
 */
package com.albevo.core.ui_kit.cells.set_10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.radio.RadioComponent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.LocalTypography

import resources.resolveColor
import resources.resolveDimen
import tokens.R
import uikit.CellDefaults

@Composable
fun Set10Component(
    item: Set10Item,
    position: Int,
    onClick: (Set10Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The radio ignores the new checked value it is given and only reports the item. Its look
    // comes solely from item.checkableState, so the caller must supply an updated item for the
    // radio to change. The background is transparent, so whatever is behind the cell shows
    // through.
    BaseCellContent(
        modifier = modifier,
        index = position,
        enabled = item.isEnabled,
        centerContent = { CenterContent(item) },
        endCenterContent = {
            RadioComponent(
                checkableState = item.checkableState,
                onCheckedChange = { onClick(item) }
            )
        },
        onClick = { onClick(item) },
        minHeight = CellDefaults.minHeight,
        backgroundColor = Color.Transparent,
        horizontalPadding = resolveDimen(R.dimen.cell_padding),
    )
}

@Composable
private fun RowScope.CenterContent(item: Set10Item) {
    // weight(1f) lets this row take the cell's free width. Inside it, the title's own weight gives
    // it whatever room the subtitle leaves, so a long title is ellipsized while the subtitle keeps
    // its natural width.
    Row(modifier = Modifier.weight(1f)
        , horizontalArrangement = Arrangement.spacedBy(resolveDimen(R.dimen.content_spacing))
        , verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = item.title.resolveString(),
            style = LocalTypography.primary().text,
            color = resolveColor(R.color.alert_title),
            modifier = Modifier
                .weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // When subtitle is null only the title is drawn, and no spacing gap is added.
        item.subtitle?.let {
            Text(
                text = it.resolveString(),
                style = LocalTypography.secondary().text,
                color = resolveColor(R.color.alert_subtitle), overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

    }
}

@Composable
@Preview(showBackground = true, name = "Set10 Component")
private fun Preview_Set_2_Component(item: Set10Item) {
    AppTheme() {
        Set10Component(
            item = item,
            position = 0,
            onClick = {},
        )

    }
}
