/*
 * Renders a settings row from a Set8Cell through BaseCellContent, with a start icon, a title and
 * optional subtitle in the middle, and a trailing switch. The component keeps no state of its own,
 * so the switch only shows whatever item.isChecked currently holds.
 */
package com.albevo.core.ui_kit.cells.set_8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.switcher.SwitchComponent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

import dimens.CellDimens
import tokens.AlertTokens
import tokens.DimenResIds

/**
 * The switch is the only control that reports back. Its new checked value is dropped, and onClick
 * receives the same item, so the caller must flip isChecked and recompose for the switch to move.
 * The row-level onClick passed below is an empty lambda.
 */
@Composable
fun Set8Component(
    item: Set8Cell,
    id: Int,
    onClick: (Set8Cell) -> Unit,
    modifier: Modifier = Modifier
) {
    val enabled = item.isEnabled
    val paddingValues = CellDimens.cellPadding()
    val spacing = dimensionResource(DimenResIds.cellSpacing)
    val background = Color.Unspecified

    BaseCellContent(
        index = id,
        modifier = modifier,
        horizontalPadding = paddingValues,
        enabled = enabled,
        spacing = spacing,
        backgroundColor = background,
        onClick = {},
        startContent = {
            Icon(
                painter = painterResource(item.iconStart),
                contentDescription = null,
                modifier = Modifier.size(CellDimens.iconSize()),
                tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified
            )
        },
        centerContent = {
            CenterContent(item)
        },
        endContent = {
            SwitchComponent(
                checked = item.isChecked,
                onCheckedChange = {
                    onClick(item)
                }
            )
        }
    )

}

/**
 * Declared on RowScope so Modifier.weight is available. weight(1f) lets the column take whatever
 * width is left after the icon and the switch are measured.
 */
@Composable
private fun RowScope.CenterContent(item: Set8Cell) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.contentSpacing))
    ) {
        // Title is capped at one line and ellipsized, so long titles never push the switch out of
        // the row.
        Text(
            text = item.title.resolveString(),
            style = getLocalTypography().titleStyles().cellTitle(),
            color = colorResource(AlertTokens.titleColor),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // With a null subtitle the column holds only the title, and spacedBy adds no gap.
        item.subTitle?.let {
            Text(
                text = it.resolveString(),
                style = getLocalTypography().subtitleStyles().cellSubtitle(),
                color = colorResource(AlertTokens.subtitleColor),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}


@Preview
@Composable
private fun Preview_Set_2_Component(item: Set8Cell) = AppTheme {
    Set8Component(
        item = item,
        onClick = {},
        id = 0
    )
}
