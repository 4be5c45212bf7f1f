/*
 * Holds the two shimmer lambdas: lambda-1 is the four-argument grid-item body, and lambda-2 is the
 * two-argument call to SearchShimmerContainer. Each key passed to b_2.c matches its lambda's trace
 * key.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.foundation.lazy.grid.l_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.b_2
import tf.o_2

object `ComposableSingletons$SearchShimmerContainerKt` {
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: o_2<l_2, Int, g_2, Int, Unit> =
        b_2.c(-687607734, false, `ComposableSingletons$SearchShimmerContainerKt$1`) as o_2<l_2, Int, g_2, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val `lambda-2`: Function2<g_2, Int, Unit> =
        b_2.c(1876781515, false, `ComposableSingletons$SearchShimmerContainerKt$2`) as Function2<g_2, Int, Unit>
}
