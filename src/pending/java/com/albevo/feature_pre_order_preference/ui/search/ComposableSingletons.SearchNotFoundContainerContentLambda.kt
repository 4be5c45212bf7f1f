/*
 * Draws SearchNotFoundContainer as a two-argument composable lambda, which its holder registers
 * under key 1423935796.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$SearchNotFoundContainerKt$1` : Lambda<Unit>(2), Function2<g_2, Int, Unit> {

    override fun invoke(composer: g_2, changed: Int) {
        // The body is skipped through composer.O() only when changed masked by 0xb is 2 and
        // composer.k() is true.
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.O()
        } else {
            // U and the later T are both called under i_2.I(), so the two checks must stay paired.
            if (i_2.I()) {
                i_2.U(
                    1423935796, changed, -1,
                    "com.albevo.feature_pre_order_preference.ui.search.ComposableSingletons\$SearchNotFoundContainerKt.lambda-1.<anonymous> (SearchNotFoundContainer.kt:48)"
                )
            }
            SearchNotFoundContainerKt.SearchNotFoundContainer(null, composer, 0, 1)
            if (i_2.I()) {
                i_2.T()
            }
        }
    }
}
