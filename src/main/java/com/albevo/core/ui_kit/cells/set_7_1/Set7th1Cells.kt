/*
 * Renders two list cells on top of BaseCellContent, which takes the divider flag, height, padding,
 * the three content slots, the click handler and the index. Set7th1Cell fills the slots from a
 * Set7th1Item: a leading icon drawn in its own colours, the title and captions in the centre, and
 * a tinted trailing icon. Tapping the row calls onClick with the item, while tapping the trailing
 * icon calls onSecondaryClick. When onSecondaryClick is null, a tap on the trailing icon does
 * nothing. ActionCell fills the same slots with shimmer-brushed boxes and has a no-op click.
 */
package com.albevo.core.ui_kit.cells.set_7_1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.debouncedClickable
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.extensions.shimmerBrush
import designsystem.R
import dimens.CellDimens
import theme.appTypography

/**
 * Composable implementations for Set 7.1 cells. No business logic.
 */

/** Title with up to two optional captions, each on a single ellipsized line. */
@Composable
private fun RowScope.CenterContent(item: Set7th1Item) {
    // Weight 1f gives the column all row width left after the start and end slots, so long text is
    // ellipsized instead of pushing the icons out. spacedBy puts the gap only between children
    // that are emitted, so missing captions leave no trailing space.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.textSpacing))
    ) {
        // The title is always present and is limited to one line. Text wider than the column is
        // cut with an ellipsis rather than wrapping, which keeps the cell height stable.
        Text(
            text = item.title.resolveString().toAnnotatedString(),
            style = appTypography().body.medium,
            color = colorResource(R.color.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // When caption is null no Text is emitted here, and the column holds only the title plus
        // any caption2. Both captions share the same caption style and secondary colour.
        item.caption?.let { caption ->
            Text(
                text = caption.resolveString().toAnnotatedString(),
                style = appTypography().caption.regular,
                color = colorResource(R.color.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // caption2 is checked independently of caption. If caption is null but caption2 is set,
        // caption2 sits directly under the title, one spacing gap below it.
        item.caption2?.let { secondary ->
            Text(
                text = secondary.resolveString().toAnnotatedString(),
                style = appTypography().caption.regular,
                color = colorResource(R.color.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/** Shimmer placeholder for the center content while loading. */
@Composable
private fun RowScope.CenterContentShimmer() {
    // Uses the same weight and spacing as CenterContent so the shimmer occupies the same centre
    // area that real content would.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.textSpacing))
    ) {
        // The first bar is 16dp tall and half the column width, for example 100dp of a 200dp
        // column. The fraction is taken from the column's maximum width, not from any text.
        Box(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth(0.5f)
                .background(
                    shimmerBrush(),
                    RoundedCornerShape(dimensionResource(R.dimen.shimmerCornerRadius))
                )
        )
        // The second bar is 13dp tall and 80% wide, for example 160dp of 200dp. There are only two
        // bars, so the placeholder shows two lines whether or not the real item would carry one or
        // two captions.
        Box(
            modifier = Modifier
                .height(13.dp)
                .fillMaxWidth(0.8f)
                .background(
                    shimmerBrush(),
                    RoundedCornerShape(dimensionResource(R.dimen.shimmerCornerRadius))
                )
        )
    }
}

/**
 * Cell showing [item] with a leading icon and a trailing icon.
 * Clicking the row calls [onClick]; clicking the trailing icon calls [onSecondaryClick].
 */
@Composable
fun Set7th1Cell(
    item: Set7th1Item,
    index: Int,
    onClick: (Set7th1Item) -> Unit,
    modifier: Modifier = Modifier,
    onSecondaryClick: ((Set7th1Item) -> Unit)? = null
) = BaseCellContent(
    showTopDivider = item.showTopDivider,
    minHeight = CellDimens.cellHeight,
    horizontalPadding = dimensionResource(R.dimen.cellPadding),
    centerContent = { CenterContent(item) },
    startContent = {
        Icon(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(CellDimens.startIconSize),
            tint = Color.Unspecified
        )
    },
    endContent = {
        Icon(
            painter = painterResource(item.endIconRes),
            contentDescription = null,
            modifier = Modifier
                .size(CellDimens.endIconSize)
                .debouncedClickable { onSecondaryClick?.invoke(item) },
            tint = colorResource(R.color.iconTint)
        )
    },
    onClick = { onClick(item) },
    index = index,
    modifier = modifier
)

/**
 * Loading placeholder cell with shimmer content; onClick does nothing.
 *
 * @param titleRes Position of the cell, passed to the base cell as its index.
 * @param enabled Passed to the base cell as whether to show the top divider.
 */
@Composable
fun ActionCell(
    titleRes: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) = BaseCellContent(
    minHeight = CellDimens.cellHeight,
    horizontalPadding = dimensionResource(R.dimen.cellPadding),
    centerContent = { CenterContentShimmer() },
    startContent = {
        Box(
            modifier = Modifier
                .size(CellDimens.startIconSize)
                .background(
                    shimmerBrush(),
                    RoundedCornerShape(dimensionResource(R.dimen.shimmerCornerRadius))
                )
        )
    },
    endContent = {
        Box(
            modifier = Modifier
                .size(CellDimens.endIconSize)
                .background(
                    shimmerBrush(),
                    RoundedCornerShape(dimensionResource(R.dimen.shimmerCornerRadius))
                )
        )
    },
    onClick = { },
    index = titleRes,
    modifier = modifier,
    showTopDivider = enabled
)
