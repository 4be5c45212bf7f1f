/*
 * Renders one clickable cell from a Set22th1Item by filling the start, center and end slots of
 * BaseCellContent with an icon, a title and an amount. The item supplies the enabled state and
 * display values, and a click passes that same item back to the caller's onClick.
 */
package com.albevo.core.ui_kit.cells.set_22_1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.message
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getTypography
import resids.AlertTokens
import resids.DimenResIds
import resources.getColorRes
import resources.getDimen
import resources.getDrawableRes
import tokens.CellsTokens

/**
 * The icon tint is optional: when getIconColor() is null, the tint is Color.Unspecified, and the
 * title colour always comes from getColor().
 */
@Composable
fun Set22th1Component(
    item: Set22th1Item,
    type: Int,
    onClick: (Set22th1Item) -> Unit,
    modifier: Modifier = Modifier
) {

    BaseCellContent(
        type,
        modifier = modifier,
        enabled = item.isEnable(),
        elevation = CellsTokens.CARD_DEFAULT_ELEVATION,
        horizontalPadding = getDimen(DimenResIds.horizontalContentPadding),
        backgroundColor = Color.Unspecified,
        onClick = { onClick(item) },
        startContent = {
            Icon(
                modifier = Modifier.size(CellsTokens.ICON_SIZE),
                painter = getDrawableRes(item.getIcon()),
                tint = item.getIconColor()?.toInt()?.let { getColorRes(it) } ?: Color.Unspecified,
                contentDescription = null,
            )
        },
        centerContent = {
            CenterContent(
                this,
                item.getTitle().message(),
                item.getColor()
            )
        },
        endContent = { EndContent(item.getAmount().message()) }
    )
}

/**
 * The RowScope receiver is passed in explicitly and brought back into scope with apply, because
 * Modifier.weight only exists on RowScope; weight 1f gives the title the row width left over, and
 * long titles are cut to one ellipsized line.
 */
@Composable
private fun CenterContent(scope: RowScope, text: String, color: Int) {
    scope.apply {
        Text(
            text,
            modifier = Modifier.weight(1f),
            color = getColorRes(color),
            style = getTypography().bodies().blargeB(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun EndContent(
    value: String,
) {
    // The amount's colour comes from AlertTokens.amountText rather than from the item, and the
    // text is kept to one ellipsized line.
    Text(
        value,
        color = getColorRes(AlertTokens.amountText),
        style = getTypography().bodies().titlesB(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Shows the cell inside AppTheme with type 0 and an onClick that does nothing.
 */
@Composable
@Preview(backgroundColor = 0xFFFF, showBackground = true)
private fun Preview_Set_2_Component(item: Set22th1Item) {
    AppTheme {
        Set22th1Component(
            item = item,
            type = 0,
            onClick = {},
        )
    }
}
