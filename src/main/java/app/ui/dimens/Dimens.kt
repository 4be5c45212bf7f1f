/*
 * Holds fixed dp sizes for Compose layouts as one object of Dp constants, so screens share button,
 * toolbar, cell, spacing, icon, corner and divider measurements.
 */
package app.ui.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimens {
    /**
     * All sizes are design-unit values in dp.
     */
    val buttonHeight: Dp = 64.dp

    // Size tokens
    val sizeLarge: Dp = 40.dp
    val sizeSmall: Dp = 24.dp

    // Padding tokens
    private val paddingStart: Dp = 16.dp
    val paddingEnd: Dp = 16.dp
    val paddingTop: Dp = 20.dp
    val paddingBottom: Dp = 20.dp

    val toolbarHeight: Dp = 56.dp
    val tabHeight: Dp = 52.dp

    // Cell tokens
    val cellMinHeight: Dp = 56.dp
    val cellHeight: Dp = 56.dp
    val cellPadding: Dp = 16.dp
    val cellContentPadding: Dp = 16.dp
    val cellHorizontalPadding: Dp = 16.dp
    /**
     * CellPaddingHorizontal and cellHorizontalPadding hold the same 16 dp but are separate values,
     * so changing one leaves the other as it is.
     */
    val CellPaddingHorizontal: Dp = 16.dp
    val cellMarginHorizontal: Dp = 16.dp
    val cellHorizontalSpacing: Dp = 12.dp
    val CellSpacing: Dp = 12.dp
    val cellContentSpacing: Dp = 12.dp
    val cellTextSpacing: Dp = 2.dp
    val cellBottomSpace: Dp = 8.dp
    val cellElevation: Dp = 2.dp
    val centerContentPadding: Dp = 8.dp
    val contentSpacing: Dp = 12.dp
    val itemSpacing: Dp = 8.dp
    val rowSpacing: Dp = 8.dp
    val textSpacing: Dp = 2.dp
    val titleCaptionSpacing: Dp = 2.dp
    val spacingSmall: Dp = 8.dp
    val spacingExtraSmall: Dp = 4.dp
    val iconGap: Dp = 12.dp
    val cornerRadius: Dp = 12.dp
    val imageCornerRadius: Dp = 8.dp
    val iconSize: Dp = 24.dp
    val startIconSize: Dp = 24.dp
    val endIconSize: Dp = 24.dp
    val iconContainerSize: Dp = 40.dp
    val labelHeight: Dp = 20.dp
    val accessoryStartWidth: Dp = 40.dp
    val tailBackgroundHeight: Dp = 8.dp
    /**
     * Half of one dp: at a density of 2 this is 0.5 × 2 = 1 physical pixel.
     */
    val dividerHeight: Dp = 0.5.dp
    val dividerStartPadding: Dp = 16.dp
}
