/*
 * Keeps three composable RowScope lambdas that draw loading placeholders. Because they are vals of
 * an object, each is created once and every caller passes the same instance. The first delegates
 * to ShimmerMainItem, and the other two paint boxes with shimmerBrush() in a shape built by d from
 * the cornerRadius dimension.
 */
package com.albevo.core.ui_kit.cells.set_7_1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.albevo.uicompose.extensions.shimmerBrush
import design.Sizes
import dimens.DimenResIds
import resources.dimen

// Loading placeholders used as slot contents of the Set 7.1 cell
object ComposableSingletonsSet7th1Component {
    val lambda1: @Composable RowScope.() -> Unit = {
        ShimmerMainItem()
    }

    /**
     * Matches lambda3 except for its size, Sizes.contentPlaceholderSize.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Box(
            Modifier.size(Sizes.contentPlaceholderSize)
                .background(shimmerBrush(), d(dimen(DimenResIds.cornerRadius)))
        )
    }

    val lambda3: @Composable RowScope.() -> Unit = {
        Box(
            Modifier.size(Sizes.footerPlaceholderSize)
                .background(shimmerBrush(), d(dimen(DimenResIds.cornerRadius)))
        )
    }
}
