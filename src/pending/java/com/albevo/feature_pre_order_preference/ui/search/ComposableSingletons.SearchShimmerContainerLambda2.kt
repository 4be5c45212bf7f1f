/*
 * Calls SearchShimmerContainer as a two-argument composable lambda, held by its holder as lambda-2
 * under key 1876781515.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$SearchShimmerContainerKt$2` : Lambda<Unit>(2), Function2<g_2, Int, Unit> {

    override fun invoke(composer: g_2, changed: Int) {
        // The body skips through composer.O() only when changed and 0xb equals 2 and composer.k()
        // is true; otherwise it draws the container with null as its first argument.
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.O()
        } else {
            if (i_2.I()) {
                i_2.U(
                    1876781515, changed, -1,
                    "com.albevo.feature_pre_order_preference.ui.search.ComposableSingletons\$SearchShimmerContainerKt.lambda-2.<anonymous> (SearchShimmerContainer.kt:78)"
                )
            }
            SearchShimmerContainerKt.SearchShimmerContainer(null, composer, 0, 1)
            if (i_2.I()) {
                i_2.T()
            }
        }
    }
}
