/*
 * Draws a Set19 cell through BaseCellContent on a transparent background, with a title and
 * optional subtitle in the center and a button at the end. Tapping the cell and tapping the button
 * both call the same onClick with the item, so the caller cannot tell them apart. All text goes
 * through resolveString, and styles come from the current theme and resources.
 */
package com.albevo.core.ui_kit.cells.set_19

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.currentTheme
import com.albevo.uicompose.widgets.ButtonStyle
import com.albevo.uicompose.widgets.CommonButton
import resources.R
import sizes.CellSizes

@Composable
fun Set19Component(
    item: Set19Item,
    index: Int,
    onClick: (Set19Item) -> Unit,
    modifier: Modifier = Modifier
) {
    BaseCellContent(
        modifier = modifier,
        index = index,
        centerContent = { CenterContent(item) },
        endContent = { EndContent(item.labelState) { onClick.invoke(item) } },
        minHeight = CellSizes.minHeight,
        isSelected = item.isSelected,
        backgroundColor = Color.Transparent,
        outerPadding = dimensionResource(id = R.dimen.cell_padding),
        onClick = { onClick.invoke(item) },
    )
}

@Composable
private fun RowScope.CenterContent(
    item: Set19Item
) {
    // weight(1f) gives the column the row's width left over once the end button is measured, so a
    // long title is cut with an ellipsis instead of pushing the button out.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.center_content_spacing))
    ) {
        Text(
            text = item.title.resolveString(),
            style = currentTheme().typography.titleMedium,
            color = colorResource(id = R.color.title_text),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The subtitle Text is composed only when a subtitle is set, so spacedBy adds no gap below
        // the title in a cell without one.
        if (item.subtitle != null) {
            Text(
                text = item.subtitle.resolveString(),
                style = currentTheme().textStyles.caption,
                color = colorResource(id = R.color.subtitle_text),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun EndContent(
    state: Set19Item.LabelState,
    onClick: () -> Unit
) {
    CommonButton(
        text = state.text.resolveString(),
        style = when (state.size) {
            Set19Item.LabelState.Size.M -> ButtonStyle.Medium()
            Set19Item.LabelState.Size.S -> ButtonStyle.Small()
        },
        startIcon = state.startIcon,
        endIcon = state.endIcon,
        horizontalPadding = 12.dp,
        onClick = onClick
    )
}

@Preview
@Composable
private fun Preview_set_19_Component(item: Set19Item) {
    AppTheme {
        Set19Component(item = item, index = 0, onClick = { })
    }
}
