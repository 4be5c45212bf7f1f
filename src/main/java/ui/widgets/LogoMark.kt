package ui.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.albevo.uicompose.extensions.HeightSpacer
import com.albevo.uicompose.extensions.shimmerBrush
import app.ui.constants.Dimens
import vectorres.DimenResolver

/**
 * Draws a shimmer placeholder: a rounded square tile above two pill-shaped bars, with a spacer
 * after the tile and another between the bars. Each shape calls shimmerBrush() for its own fill.
 */
@Composable
fun drawLogoMark() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // aspectRatio(1f) makes the height equal the width, so the tile stays square at any width.
        Box(
            modifier = Modifier
                .aspectRatio(1f)
                .clip(RoundedCornerShape(DimenResolver.resolve(Dimens.CornerRadius)))
                .background(brush = shimmerBrush())
        )

        HeightSpacer(dimenRes = Dimens.SpacerTop)

        // RoundedCornerShape(50) is a percentage, so the ends are half circles at any bar height.
        // This bar spans 0.86 of the available width.
        Box(
            modifier = Modifier
                .height(DimenResolver.resolve(Dimens.RingSize))
                .fillMaxWidth(0.86f)
                .clip(RoundedCornerShape(50))
                .background(brush = shimmerBrush())
        )

        HeightSpacer(dimenRes = Dimens.SpacerBottom)

        // The second bar has the same height at 0.49 of the width, a little over half the first
        // bar's 0.86.
        Box(
            modifier = Modifier
                .height(DimenResolver.resolve(Dimens.RingSize))
                .fillMaxWidth(0.49f)
                .clip(RoundedCornerShape(50))
                .background(brush = shimmerBrush())
        )
    }
}
