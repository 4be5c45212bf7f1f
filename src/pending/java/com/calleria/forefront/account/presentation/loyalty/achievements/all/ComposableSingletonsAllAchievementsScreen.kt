/*
 * Holds one shared composable for a lazy grid cell that draws a shimmer placeholder box sized from
 * fixed dp values (138, 109 and a 24 dp shape) and ignores the cell index it receives.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.all

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.A
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.albevo.uicompose.extensions.shimmerBrush
import units.DpUnits

/**
 * As an object property, the lambda is built once and the same instance serves every place that
 * references it.
 */
internal object ComposableSingletonsAllAchievementsScreen {

    // Placeholder card drawn with the shimmer brush
    val `lambda-1`: @Composable LazyGridItemScope.(Int) -> Unit = {
        Box(
            modifier = Modifier
                .i(DpUnits.of(138))
                .A(DpUnits.of(109))
                .background(shimmerBrush(), d(DpUnits.of(24))),
        )
    }
}
