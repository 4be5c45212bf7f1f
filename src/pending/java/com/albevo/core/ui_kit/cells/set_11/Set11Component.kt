/*
 * Renders a checkbox cell. It puts a checkbox at the start, then a one-line title and an optional
 * one-line description in the centre, and passes them to BaseCellContent with a transparent
 * background. The checkbox shows item.state as given and holds no state of its own. Toggling it
 * only reports the item through onClick, so the checkbox changes only when the caller supplies an
 * updated item.
 */
package com.albevo.core.ui_kit.cells.set_11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.checkbox.Checkbox
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import dimens.CellDimens
import tokens.AlertTokens
import tokens.DimenResIds

@Composable
fun Set11Component(
    item: Set11Item,
    index: Int,
    onClick: (Set11Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Checkbox changes and row clicks both call onClick with the same item, so callers cannot tell
    // which one was touched. Both respect item.enabled through BaseCellContent.
    BaseCellContent(
        index = index,
        modifier = modifier,
        startContent = {
            Checkbox(
                state = item.state,
                onCheckedChange = {
                    onClick(item)
                },
            )
        },
        centerContent = {
            CenterContent(item)
        },
        onClick = {
            onClick(item)
        },
        horizontalPadding = CellDimens.contentPadding,
        enabled = item.enabled,
        horizontalSpacing = dimensionResource(DimenResIds.cellSpacing),
        backgroundColor = Color.Transparent,
    )
}

/**
 * The RowScope receiver lets weight(1f) make this block fill the width left over in the enclosing
 * row.
 */
@Composable
private fun RowScope.CenterContent(
    item: Set11Item,
) {
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.contentSpacing)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weighted children are measured after unweighted ones, so the description keeps its
        // natural width. A long title is ellipsized first.
        Text(
            modifier = Modifier.weight(1f),
            text = item.title.resolveString(),
            color = colorResource(AlertTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getLocalTypography().title.medium,
        )
        // With a null description only the title is placed, and no gap is added, since spacedBy
        // only spaces between children.
        item.description?.let { description ->
            Text(
                text = description.resolveString(),
                color = colorResource(AlertTokens.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getLocalTypography().body.small,
            )
        }
    }
}


/**
 * Draws one cell for each item from Set11PreviewProvider inside AppTheme, at index 0 with a click
 * that does nothing.
 */
@Preview(
    name = "Set-11-Cells",
    showBackground = true,
)
@Composable
private fun Preview_Set_2_Component(
    @PreviewParameter(
        provider = Set11PreviewProvider::class,
    ) item: Set11Item,
) {
    AppTheme {
        Set11Component(item = item, index = 0, onClick = {})
    }
}
