/*
 * Provides the loading placeholder for achievement items: a 138 by 109 dp box filled with a
 * shimmer brush in the shimmer color and clipped to the achievement corner radius. Its type takes
 * an Int, the index a lazy list passes to indexed item content, so it can fill a count of loading
 * slots, and every slot is drawn the same.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.calleria.forefront.AppColors
import com.calleria.forefront.AppDimens
import com.albevo.uicompose.extensions.shimmerBrush

object AchievementsComposables {
    // Shimmer placeholder shown in place of an achievement item while loading
    internal val content: @Composable LazyItemScope.(Int) -> Unit = {
        Box(
            modifier = Modifier
                .width(138.dp)
                .height(109.dp)
                .background(
                    brush = shimmerBrush(color = colorResource(AppColors.shimmer)),
                    shape = RoundedCornerShape(dimensionResource(AppDimens.achievementCornerRadius))
                )
        )
    }
}
