/*
 * Draws a Set19Item as a cell row through BaseCellContent. The row uses the toolbar height as its
 * minimum height and the theme's horizontal cell margin. The centre slot stacks the title and,
 * when present, the caption. The end slot is a text button built from the item's LabelState.
 * Tapping the row and tapping the button both call the same onClick with the item.
 */
package com.albevo.core.ui_kit.cells.set_19

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.widgets.ButtonStyle2
import com.albevo.uicompose.widgets.drawTextButton
import app.ui.dimens.Dimens
import theme.getTypography
import tokens.ChipColorTokens
import tokens.ThemeDimens

@Composable
internal fun Set19Component(
    item: Set19Item,
    index: Int,
    onClick: (Set19Item) -> Unit,
    modifier: Modifier = Modifier
) = BaseCellContent(
    index = index,
    centerContent = { CenterContent(item = item) },
    modifier = modifier,
    onClick = remember(onClick, item) {
        {
            onClick(item)
        }
    },
    minHeight = Dimens.toolbarHeight,
    endContent = {
        with(item) {
            // Inside with(item), labelState resolves to item.labelState. The button gets its own
            // remembered wrapper with the same keys.
            labelButton(
                labelState = labelState,
                onClick = remember(onClick, item) {
                    {
                        onClick(item)
                    }
                }
            )
        }
    },
    showTopDivider = item.showTopDivider,
    horizontalPadding = dimensionResource(ThemeDimens.cellMarginHorizontal)
)

@Composable
private fun RowScope.CenterContent(
    item: Set19Item
) {
    val title = item.title
    val caption = item.caption
    // weight(1f) gives the column the row's leftover width, so long single-line text is ellipsized
    // instead of pushing the end button aside.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(ThemeDimens.cellContentSpacing)),
    ) {
        Text(
            text = title.resolveString(),
            color = colorResource(ChipColorTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().title.medium
        )
        // A null caption adds no second Text, which leaves the title alone in the column.
        caption?.let {
            Text(
                text = caption.resolveString(),
                color = colorResource(ChipColorTokens.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().caption.regular
            )
        }
    }
}

@Composable
private fun labelButton(
    labelState: Set19Item.LabelState,
    onClick: () -> Unit,
) {
    val text = labelState.text.resolveString()
    // Because this when is used as an expression, it must cover every Size. A new Size value will
    // not compile until it is mapped to a ButtonStyle2 here.
    val size = when (labelState.size) {
        Set19Item.LabelState.Size.M -> ButtonStyle2.M()
        Set19Item.LabelState.Size.S -> ButtonStyle2.S()
    }
    drawTextButton(
        text = text,
        config = size,
        leadIconRes = labelState.iconRes,
        iconTint = labelState.iconTint,
        onClick = onClick,
    )
}
