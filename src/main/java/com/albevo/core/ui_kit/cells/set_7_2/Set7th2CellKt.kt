/*
 * Renders a clickable list cell with a title and an optional caption on the left, and an icon
 * inside a circular backdrop on the right. Set7th2Cell passes CenterContent and the icon slot to
 * BaseCellContent, along with the index, the item's divider flag and a fixed minimum height.
 * Clicks come back through a remembered lambda that passes this same item to onClick.
 */
package com.albevo.core.ui_kit.cells.set_7_2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveResource
import com.albevo.uicompose.extensions.resolveString
import app.ui.dimens.Dimens
import resources.ChipColorTokens
import resources.ThemeDimens
import theme.getTypography

@Composable
private fun RowScope.CenterContent(item: Set7th2Item) {
    // weight(1f) gives the text column whatever row width the end content leaves, so long text is
    // cut to one line with an ellipsis instead of pushing the icon aside.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(ThemeDimens.contentSpacing))
    ) {
        Text(
            text = item.title.resolveResource().toAnnotatedString(),
            style = getTypography().body.bold,
            color = colorResource(ChipColorTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // When caption is null only the title is drawn, so spacedBy adds no gap below it.
        item.caption?.let { caption ->
            Text(
                text = caption.resolveString(),
                style = getTypography().caption.regular,
                color = colorResource(ChipColorTokens.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * index is not read here; it is only forwarded to BaseCellContent.
 */
@Composable
fun Set7th2Cell(
    item: Set7th2Item,
    index: Int,
    onClick: (Set7th2Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // The click lambda is remembered with onClick and item as keys, so BaseCellContent gets the
    // same instance across recompositions until either of them changes.
    BaseCellContent(
        index = index,
        centerContent = { CenterContent(item) },
        modifier = modifier,
        endContent = {
            Box(
                modifier = Modifier
                    .size(Dimens.iconContainerSize)
                    .clip(CircleShape)
                    .background(colorResource(ChipColorTokens.iconBackground)),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription leaves the icon without an accessibility label, and it
                // is centered in the iconContainerSize circle.
                Icon(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.iconSize),
                    // Without a tint resource the icon keeps its own colors.
                    tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified
                )
            }
        },
        onClick = remember(onClick, item) { { onClick(item) } },
        minHeight = Dimens.buttonHeight,
        showTopDivider = item.showTopDivider
    )
}
