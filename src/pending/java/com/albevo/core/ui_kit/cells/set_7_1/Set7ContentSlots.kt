/*
 * Supplies three interchangeable shimmer placeholders for a row slot. Each public lambda hands its
 * RowScope to a private object's renderContent. The first slot reuses the centre shimmer from
 * Set7th1Cells. The other two each draw one box filled with shimmerBrush and rounded by the theme
 * corner radius, and differ only in the dimension that sizes the box.
 */
package com.albevo.core.ui_kit.cells.set_7_1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import theme.ThemeDimens
import vectorres.DimenResolver
import com.albevo.uicompose.extensions.shimmerBrush

object Set7ContentSlots {
    
    /**
     * Each slot has the same shape, a composable taking RowScope with no result, so any of the three
     * can be handed to a caller expecting that lambda type.
     */
    val firstContent: @Composable (RowScope) -> Unit = { scope ->
        Set7ContentWrapper.renderContent(scope)
    }
    
    val secondContent: @Composable (RowScope) -> Unit = { scope ->
        Set7LightBackground.renderContent(scope)
    }
    
    val thirdContent: @Composable (RowScope) -> Unit = { scope ->
        Set7DarkBackground.renderContent(scope)
    }
    
    /**
     * Kept private so callers reach the shared shimmer only through firstContent.
     */
    private object Set7ContentWrapper {
        @Composable
        fun renderContent(scope: RowScope) {
            // This is the only slot that uses the scope, passing it on so the shimmer lays out
            // within the caller's row.
            Set7th1Cells.renderCenterContentShimmerPublic(scope)
        }
    }
    
    private object Set7LightBackground {
        @Composable
        fun renderContent(scope: RowScope) {
            // The scope is not used here. size gives a square box whose sides both equal
            // Dimens.sizeSmall.
            Box(
                modifier = Modifier
                    .size(Dimens.sizeSmall)
                    .background(
                        brush = shimmerBrush(),
                        shape = RoundedCornerShape(DimenResolver.dimension(ThemeDimens.cornerRadius))
                    )
            )
        }
    }
    
    private object Set7DarkBackground {
        @Composable
        fun renderContent(scope: RowScope) {
            // This box matches the light variant, except that its square side is
            // Dimens.paddingBottom.
            Box(
                modifier = Modifier
                    .size(Dimens.paddingBottom)
                    .background(
                        brush = shimmerBrush(),
                        shape = RoundedCornerShape(DimenResolver.dimension(ThemeDimens.cornerRadius))
                    )
            )
        }
    }
}
