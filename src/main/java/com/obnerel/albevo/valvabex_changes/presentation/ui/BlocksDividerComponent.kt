/*
 * Draws a horizontal separator made of two full-width coloured bars with a gap between them, all
 * over a background fill. The upper bar rounds only its bottom corners and the lower bar only its
 * top corners, so they mirror each other across the gap. Callers pass every size and colour;
 * nothing is read from resources except in the preview.
 */
package com.obnerel.albevo.valvabex_changes.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import designsystem.ColorIds
import designsystem.DimenIds

/**
 * Total height is 2 × blockHeight + spacerHeight. For example, 8dp bars and a 16dp spacer give a
 * 32dp divider.
 */
@Composable
internal fun BlocksDivider(
    blockHeight: Dp,
    spacerHeight: Dp,
    blockColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // The background modifier on the Column paints behind all children, so it fills the spacer gap
    // and the rounded-off corners of both bars.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Percent corners are measured against the shape's shorter side. On a full-width bar that
        // side is blockHeight, so each bottom corner's radius equals blockHeight.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(blockHeight)
                .background(
                    color = blockColor,
                    shape = RoundedCornerShape(
                        topStartPercent = 0,
                        topEndPercent = 0,
                        bottomEndPercent = 100,
                        bottomStartPercent = 100,
                    ),
                ),
        )

        // This gap shows only the Column background, which separates the two bars.
        Spacer(modifier = Modifier.fillMaxWidth().height(spacerHeight))

        // Mirrors the upper bar: top corners at 100 percent, bottom corners square.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(blockHeight)
                .background(
                    color = blockColor,
                    shape = RoundedCornerShape(
                        topStartPercent = 100,
                        topEndPercent = 100,
                        bottomEndPercent = 0,
                        bottomStartPercent = 0,
                    ),
                ),
        )
    }
}

/**
 * Feeds the divider the same resource values as blocksDividerItemLambda.
 */
@Preview
@Composable
private fun BlocksDivider_Preview() {
    BlocksDivider(
        blockHeight = dimensionResource(DimenIds.valvabex_changes_block_divider_height),
        spacerHeight = dimensionResource(DimenIds.valvabex_changes_vertical_block_spacing),
        blockColor = colorResource(ColorIds.greyscale_10),
        backgroundColor = colorResource(ColorIds.valvabex_changes_background),
    )
}
