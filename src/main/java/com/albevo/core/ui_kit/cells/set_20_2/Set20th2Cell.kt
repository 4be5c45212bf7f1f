/*
 * Draws one list cell with a one-line title and, at its end, a struck-through old value beside the
 * current value. Set20th2Component resolves the item's resource strings and passes them as slot
 * lambdas to BaseCellContent. CenterContent picks the title's typography from the item's size.
 * twoLineText picks the value's typography the same way.
 */
package com.albevo.core.ui_kit.cells.set_20_2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import theme.getTypography
import tokens.ChipColorTokens
import tokens.ThemeDimens
import vectorres.resolveDimen
import vectorres.resolveColor

@Composable
fun Set20th2Component(
    item: Set20th2Item,
    index: Int,
    onClick: (Set20th2Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // This value is passed to BaseCellContent as verticalPadding, so hasSpacing controls the
    // vertical padding and not only a top gap.
    val topSpacing = if (item.hasSpacing) resolveDimen(ThemeDimens.CellSpacing) else 0.dp
    val endSpacing = 24.dp
    val containerColor = Color.Unspecified
    // The title fills the center slot and the value pair fills the end slot; a click hands the
    // whole item back to the caller.
    BaseCellContent(
        index = index,
        modifier = modifier,
        centerContent = { CenterContent(item.title.resolveString(), item.size) },
        endContent = { twoLineText(item.value.resolveString(), item.valueStroked.resolveString(), item.size) },
        onClick = { onClick(item) },
        backgroundColor = containerColor,
        verticalPadding = topSpacing,
        showTopDivider = item.showTopDivider
    )
}

@Composable
private fun RowScope.CenterContent(
    title: String,
    size: Set20th2Item.Size
) {
    // weight(1f) gives the title all the width the end content leaves, so a long title is cut with
    // an ellipsis on one line.
    Text(
        text = title,
        style = when (size) {
            Set20th2Item.Size.L -> getTypography().body.large
            Set20th2Item.Size.M -> getTypography().body.medium
            Set20th2Item.Size.XS -> getTypography().label.medium
            Set20th2Item.Size.XXS -> getTypography().label.small
        },
        color = resolveColor(ChipColorTokens.TextPrimary),
        modifier = Modifier
            .weight(1f),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
private fun twoLineText(text: String, strokedText: String, size: Set20th2Item.Size) {
    val style = when (size) {
        Set20th2Item.Size.L -> getTypography().body.large
        // At size M the value uses body.large, while the title uses body.medium, so the value
        // renders larger than its title.
        Set20th2Item.Size.M -> getTypography().body.large
        Set20th2Item.Size.XS -> getTypography().label.medium
        Set20th2Item.Size.XXS -> getTypography().label.small
    }
    // The struck-through value keeps label.small at every size.
    val labelStyle = getTypography().label.small

    Row(
        horizontalArrangement = Arrangement.spacedBy(resolveDimen(ThemeDimens.ContentGap)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Emitted first, so it sits left of the current value, separated by ContentGap.
        Text(
            text = strokedText,
            style = labelStyle,
            overflow = TextOverflow.Ellipsis,
            color = resolveColor(ChipColorTokens.TextSecondary),
            maxLines = 1,
            textDecoration = TextDecoration.LineThrough
        )
        Text(
            text = text,
            style = style,
            overflow = TextOverflow.Ellipsis,
            color = resolveColor(ChipColorTokens.TextPrimary),
            maxLines = 1
        )
    }
}
