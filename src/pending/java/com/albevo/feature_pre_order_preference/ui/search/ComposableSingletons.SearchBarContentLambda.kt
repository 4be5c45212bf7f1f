/*
 * Draws SearchBar with fixed arguments as a two-argument composable lambda, which the SearchBar
 * singletons holder registers under key 437757461.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Lambda

internal object `ComposableSingletons$SearchBarKt$1` : Lambda<Unit>(2), Function2<g_2, Int, Unit> {

    override fun invoke(composer: g_2, changed: Int) {
        // With changed=2, 2 and 0xb is 2, so composer.O() runs and nothing is drawn if
        // composer.k() is true; with changed=0 the bar is always drawn.
        if ((changed and 0xb) == 2 && composer.k()) {
            composer.O()
        } else {
            if (i_2.I()) {
                i_2.U(
                    437757461, changed, -1,
                    "com.albevo.feature_pre_order_preference.ui.search.ComposableSingletons\$SearchBarKt.lambda-1.<anonymous> (SearchBar.kt:141)"
                )
            }
            // A new FocusRequester is made on every pass, and the no-op callback drops each text
            // change.
            SearchBarKt.SearchBar("", FocusRequester(), `ComposableSingletons$SearchBarKt$1$1`, null, composer, 390, 8)
            if (i_2.I()) {
                i_2.T()
            }
        }
    }
}
