/*
 * Draws two full-width rounded bars stacked vertically with a gap between them, over a background
 * color that also shows through the gap and around the rounded corners. The bars mirror each
 * other: the top one is square along the top and rounded underneath, the bottom one rounded on top
 * and square underneath, so the rounded edges face the gap. Total height is twice capsuleHeight
 * plus gapHeight, for example 8dp, 4dp and 8dp give 20dp.
 */
package app.ui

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
import androidx.compose.ui.unit.Dp

@Composable
fun DualCapsuleBar(
    capsuleHeight: Dp,
    gapHeight: Dp,
    capsuleColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
) {
    // The background is applied after fillMaxWidth on the caller's modifier, so it covers the
    // whole width behind both bars and the spacer.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top capsule
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(capsuleHeight)
                .background(
                    color = capsuleColor,
                    shape = RoundedCornerShape(
                        topStartPercent = 0,
                        topEndPercent = 0,
                        bottomEndPercent = 100,
                        bottomStartPercent = 100
                    )
                )
        )

        // Gap
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(gapHeight)
        )

        // Bottom capsule
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(capsuleHeight)
                .background(
                    color = capsuleColor,
                    shape = RoundedCornerShape(
                        topStartPercent = 100,
                        topEndPercent = 100,
                        bottomEndPercent = 0,
                        bottomStartPercent = 0
                    ),
                )
        )
    }
}
