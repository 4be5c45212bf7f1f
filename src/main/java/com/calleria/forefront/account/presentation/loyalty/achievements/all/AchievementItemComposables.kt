/*
 * Supplies a lazy grid item lambda that ignores its index and draws a fixed-size rounded box
 * painted with a shimmer brush in the shimmer background color.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.calleria.forefront.AppColors
import com.albevo.uicompose.extensions.shimmerBrush

internal object AchievementItemComposables {

    // Shimmer placeholder cell for the achievements grid.
    val achievementItemLambda: @Composable
        /**
         * Because the index is discarded, every cell this lambda builds is the same 138 by 109 dp
         * box with 24 dp corners.
         */
        LazyGridItemScope.(index: Int) -> Unit = { _ ->
            Box(
                modifier = Modifier
                    .height(height = 138.dp)
                    .width(width = 109.dp)
                    .background(
                        brush = shimmerBrush(
                            color = colorResource(id = AppColors.shimmerBackground),
                        ),
                        shape = RoundedCornerShape(24.dp),
                    ),
            )
        }
}
