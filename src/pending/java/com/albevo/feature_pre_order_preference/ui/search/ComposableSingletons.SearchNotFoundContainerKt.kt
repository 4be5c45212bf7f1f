/*
 * Exposes the SearchNotFoundContainer lambda as lambda-1; the key given to b_2.c matches the one
 * in that lambda's i_2.U call.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.b_2

object `ComposableSingletons$SearchNotFoundContainerKt` {
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: Function2<g_2, Int, Unit> =
        b_2.c(1423935796, false, `ComposableSingletons$SearchNotFoundContainerKt$1`) as Function2<g_2, Int, Unit>
}
