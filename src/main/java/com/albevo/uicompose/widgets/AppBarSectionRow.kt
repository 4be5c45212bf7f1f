/*
 * Draws the app bar actions in an end-aligned row, measures it after layout and balances it
 * against the left section by widening whichever side is narrower. The results go into states
 * owned by AppBar, and recomposition applies the new width and padding.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.calleria.utils.dpToPx
import kotlin.math.abs
import kotlin.math.max

@Composable
internal fun AppBarSectionRow(
    leftWidth: Dp,
    content: @Composable RowScope.() -> Unit,
    leftSectionWidth: MutableState<Dp>,
    rightSectionWidth: MutableState<Float>,
    rightSectionPadding: MutableState<Float>,
) {
    val offsetBoxDensity = LocalDensity.current
    with(offsetBoxDensity) {
        // Because the start padding precedes onGloballyPositioned, the reported width excludes it,
        // so adding padding leaves the measurement unchanged.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = rightSectionPadding.value.toDp())
                .onGloballyPositioned(
                    remember(leftWidth, offsetBoxDensity) {
                        { coordinates: LayoutCoordinates ->
                            rightSectionWidth.value = coordinates.size.width.toFloat()
                            // widen the narrower side once so both sides around the title match
                            if (leftSectionWidth.value == leftWidth &&
                                rightSectionWidth.value != -1f &&
                                rightSectionPadding.value == 0f
                            ) {
                                // At density 2 with an icon, the left side is 136px; actions at
                                // 96px give a max of 136, and actions at 200px give 200.
                                val maxWidth = max(leftSectionWidth.value.toPx(), rightSectionWidth.value)
                                // The left side keeps 136px in the first case and becomes 100.dp
                                // in the second.
                                leftSectionWidth.value = maxWidth.toDp()
                                // The padding is 40px in the first case and 0 in the second.
                                rightSectionPadding.value = abs(rightSectionWidth.value - maxWidth)
                            }
                        }
                    }
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
    }
}
