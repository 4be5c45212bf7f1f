package com.albevo.core.ui_kit.cells.set_7_1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.N_2
import androidx.compose.foundation.layout.v
import androidx.compose.foundation.shape.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.albevo.uicompose.extensions.shimmerBrush
import design.Sizes
import dimens.DimenResIds
import resources.dimen

// Loading placeholders used as slot contents of the Set 7.1 cell
object ComposableSingletonsSet7th1Component {
    /**
     * Held as a single shared instance so the same lambda object is passed on every recomposition.
     */
    val lambda1: @Composable N_2.() -> Unit = {
        ShimmerMainItem()
    }

    /**
     * Content placeholder box drawn with the shimmer brush, rounded by the shared corner radius.
     */
    val lambda2: @Composable N_2.() -> Unit = {
        Box(
            Modifier.v(Sizes.contentPlaceholderSize)
                .background(shimmerBrush(), d(dimen(DimenResIds.cornerRadius)))
        )
    }

    /**
     * Footer placeholder, same shimmer and corner radius as the content box but sized for the
     * footer.
     */
    val lambda3: @Composable N_2.() -> Unit = {
        Box(
            Modifier.v(Sizes.footerPlaceholderSize)
                .background(shimmerBrush(), d(dimen(DimenResIds.cornerRadius)))
        )
    }
}
