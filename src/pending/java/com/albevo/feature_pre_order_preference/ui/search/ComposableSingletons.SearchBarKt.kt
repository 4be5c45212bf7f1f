/*
 * Holds the SearchBar lambda as a property, wrapped by b_2.c with the same key its body traces.
 */
package com.albevo.feature_pre_order_preference.ui.search

import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.b_2

object `ComposableSingletons$SearchBarKt` {
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: Function2<g_2, Int, Unit> =
        b_2.c(437757461, false, `ComposableSingletons$SearchBarKt$1`) as Function2<g_2, Int, Unit>
}
