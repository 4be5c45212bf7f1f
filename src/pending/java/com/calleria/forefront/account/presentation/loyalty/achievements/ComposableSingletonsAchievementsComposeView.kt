/*
 * Holds one shared composable for a lazy list item that draws a shimmer placeholder box sized from
 * fixed dp values (138, 109 and a 24 dp shape) and ignores the item index it receives.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.A
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.d
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.albevo.uicompose.extensions.shimmerBrush
import units.DpUnits

/**
 * The lambda is a val of an object, so it is created once and the same instance is used wherever
 * it is referenced.
 */
internal object ComposableSingletonsAchievementsComposeView {

    // Placeholder card drawn with the shimmer brush
    val `lambda-1`: @Composable LazyItemScope.(Int) -> Unit = {
        Box(
            modifier = Modifier
                .i(DpUnits.of(138))
                .A(DpUnits.of(109))
                .background(shimmerBrush(), d(DpUnits.of(24))),
        )
    }
}
