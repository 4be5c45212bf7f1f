/*
 * Draws one tappable cell row with optional start, required center and optional end slots, plus a
 * bottom overlay that by default is a hairline divider, and lets neighbouring cells agree on which
 * dividers to hide. CellIndexProvider remembers a single CellIndexState and exposes it through
 * LocalCellIndexState. Each BaseCellContent under that provider writes its index into the shared
 * selectedIndex while it is highlighted, and reads it back to decide whether to draw its own
 * divider. Outside a provider the local is null, so nothing is shared and only the cell's own
 * highlight and showTopDivider decide.
 */
package com.albevo.core.ui_kit.cells.base

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.extensions.customClickable
import app.ui.dimens.Dimens
import resources.ColorScheme
import resources.Dimensions
import tokens.ChipColorTokens
import tokens.ThemeDimens

/**
 * Holds the index state of the currently highlighted cell, if one is provided.
 */
private val LocalCellIndexState = compositionLocalOf<CellIndexState?> { null }

/**
 * Wrap a group of cells in this so they share one highlight state; cells outside any provider get
 * null and skip the cross-cell divider logic.
 */
@Composable
fun CellIndexProvider(content: @Composable () -> Unit) {
    // Remembered so the same state object survives recomposition; a new one on each pass would
    // lose the shared index.
    val cellIndexState = remember { CellIndexState() }
    CompositionLocalProvider(LocalCellIndexState provides cellIndexState, content = content)
}

/**
 * Base cell layout providing consistent structure and styling.
 */
@Composable
fun BaseCellContent(
    index: Int,
    centerContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    startContent: (@Composable RowScope.() -> Unit)? = null,
    endContent: (@Composable RowScope.() -> Unit)? = null,
    bottomContent: (@Composable BoxScope.() -> Unit)? = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter)
        ) {
            CellDivider()
        }
    },
    onClick: () -> Unit,
    minHeight: Dp = Dimens.buttonHeight,
    showTopDivider: Boolean = false,
    enabled: Boolean = true,
    backgroundColor: Color = Color.Transparent,
    shape: Shape = RoundedCornerShape(0.dp),
    borderColor: Color = ColorScheme.resolve(ChipColorTokens.BorderColor),
    horizontalPadding: Dp = Dimensions.resolve(ThemeDimens.CellPaddingHorizontal),
    verticalPadding: Dp = Dimensions.resolve(ThemeDimens.CellSpacing),
    horizontalSpacing: Dp = Dimensions.resolve(ThemeDimens.CellSpacing),
    elevation: Dp = 0.dp,
) {

    // The same source is passed to customClickable below, so its press events drive isPressed and,
    // through it, the highlight.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Highlighting needs a visible borderColor, so passing Color.Transparent or Color.Unspecified
    // turns off both the press colour and the index sharing.
    val isHighlighted =
        borderColor != Color.Transparent && borderColor != Color.Unspecified && isPressed
    val bgColor = if (isHighlighted) borderColor else backgroundColor

    val cellIndexState = LocalCellIndexState.current
    // Shares the highlighted index so the following cell can hide its divider
    LaunchedEffect(isHighlighted) {
        // This effect also runs on first composition with isHighlighted false, so it writes null;
        // on release it writes null again.
        cellIndexState?.selectedIndex?.value = if (isHighlighted) index else null
    }
    // The divider is dropped when the previous cell (index - 1) is the highlighted one, when this
    // cell is highlighted, or when showTopDivider is false; e.g. pressing cell 3 hides the dividers
    // of cells 3 and 4.
    val withDivider =
        (cellIndexState?.selectedIndex?.value != (index - 1) && !isHighlighted && showTopDivider)

    // Modifier order matters: the shadow comes before clip so it is not cut off, clip comes before
    // background so the colour takes the shape, and the padding and caller modifier come after
    // customClickable, so taps on the padding still count. The ripple is turned off with a null
    // indication, so bgColor is the only press feedback.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(elevation, shape)
            .clip(shape)
            .background(bgColor)
            .customClickable(
                enabled = enabled,
                indication = { null },
                interactionSource = interactionSource,
                onClick = onClick
            )
            .padding(horizontal = horizontalPadding)
            .then(modifier),
        contentAlignment = Alignment.Center
    ) {
        // defaultMinSize keeps the row at least minHeight tall, and IntrinsicSize.Min lets slot
        // children that fill the height match the tallest child.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = minHeight)
                .height(IntrinsicSize.Min)
                .padding(vertical = verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Slots get the RowScope, so they can use weight; spacing between them comes from
            // horizontalSpacing.
            startContent?.invoke(this)
            centerContent()
            endContent?.invoke(this)
        }
        // Passing null for bottomContent removes the divider even when showTopDivider is true.
        if (withDivider && bottomContent != null) {
            // Drawn inside the Box on top of the row, so the default divider sits at the cell's
            // bottom edge.
            bottomContent.invoke(this)

        }
    }
}

@Composable
internal fun CellDivider() {
    // A full-width 0.5.dp hairline.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(ColorScheme.resolve(ChipColorTokens.QuaternaryGray))
    )
}
