/*
 * Draws a Set6th1Item as a Compose list cell by filling BaseCellContent's three slots: a round
 * icon badge at the start, the title and optional caption in the middle, and a tappable end icon.
 * The item's fields set the look, and a null background or tint falls back to ChipColorTokens or
 * to the current content color. Both callbacks get back the same item that was passed in, so
 * callers can find the tapped row from the item. The index is only passed on to BaseCellContent.
 */
package com.albevo.core.ui_kit.cells.set_6_1

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveResource
import app.ui.dimens.Dimens
import resources.ChipColorTokens
import resources.ThemeDimens
import theme.appTypography

/**
 * Written as a RowScope extension so the column can take weight in the cell's row; it is called
 * from the centerContent slot below.
 */
@Composable
private fun RowScope.drawItemText(item: Set6th1Item) {
    // weight(1f) gives this column the width left over after the start and end content, so long
    // text is cut with an ellipsis and the end icon stays in place. spacedBy puts space only
    // between children, so no gap is left when there is no caption.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(ThemeDimens.itemSpacing))
    ) {
        Text(
            text = item.title.resolveResource().toAnnotatedString(),
            color = colorResource(ChipColorTokens.titleText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().title.medium
        )

        // A null caption adds no second Text, so the cell shows only the one-line title.
        item.caption?.let {
            Text(
                text = it.resolveResource().toAnnotatedString(),
                color = colorResource(ChipColorTokens.captionText),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().caption.regular
            )
        }
    }
}

/**
 * onClick is required. onLongClick defaults to a no-op lambda.
 */
@Composable
fun Set6th1Cell(
    item: Set6th1Item,
    index: Int,
    modifier: Modifier = Modifier,
    onClick: Set6th1ItemClick,
    onLongClick: Set6th1ItemLongClick = {}
) {
    // The item's flag goes to the top divider; the cell keeps BaseCellContent's default enabled
    // state, so a tap invokes onClick.
    BaseCellContent(
        index = index,
        modifier = modifier,
        showTopDivider = item.showTopDivider,
        horizontalPadding = Dimens.buttonHeight,
        onClick = { onClick.invoke(item) },
        startContent = {
            Box(
                modifier = Modifier
                    .size(Dimens.iconContainerSize)
                    .clip(CircleShape)
                    .background(colorResource(item.iconBackgroundRes ?: ChipColorTokens.iconBackground)),
                contentAlignment = Alignment.Center
            ) {
                // Uses iconResColor when it is set. Otherwise it uses the current content color at
                // the current content alpha, which is the same tint a Material Icon uses by
                // default.
                Icon(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.sizeLarge),
                    tint = item.iconResColor?.let { colorResource(it) } ?: LocalContentColor.current.copy(
                        alpha = LocalContentAlpha.current
                    )
                )
            }
        },
        centerContent = { drawItemText(item) },
        endContent = {
            // The end icon has its own callback, separate from the cell click
            Box(
                Modifier
                    .clickable {
                        // A plain tap on this box calls onLongClick with the item. With the
                        // default empty lambda, the end icon still takes the tap but does nothing.
                        onLongClick.invoke(item)
                    }
            ) {
                // The tint is always ChipColorTokens.endIconTint, because the item has no field to
                // change it, unlike the start icon.
                Icon(
                    painter = painterResource(item.endIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.paddingEnd),
                    tint = colorResource(ChipColorTokens.endIconTint)
                )
            }
        }
    )
}
