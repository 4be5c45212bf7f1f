/*
 * Holds one composable lambda in an object field, created once through b_2.c under a fixed key;
 * each call either ends at composer.O() or draws LoadingComponent with an explicit modifier.
 */
package com.albevo.uicompose.widgets.loading

import androidx.compose.runtime.g_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.graphics.r0_2
import androidx.compose.ui.h_2

/**
 * Cached composable lambda shown by the loading component preview.
 */

internal object ComposableSingletonsLoadingComponentKt {
    @JvmField
    val `lambda-1`: (g_2, Int) -> Unit = b_2.c(
        244281355,
        false
    ) { composer: g_2, changed: Int ->
        if ((changed and 0x0000000b) == 2 && composer.k()) {
            // Reached only when changed masked with 0x0b equals 2 and composer.k() is true; for
            // example, changed 6 gives 6 and 11 = 2.
            composer.O()
        } else {
            if (i_2.I()) {
                i_2.U(
                    244281355,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.loading.ComposableSingletons${'$'}LoadingComponentKt.lambda-1.<anonymous> (LoadingComponent.kt:32)"
                )
            }
            // Passes the constant 6 rather than this lambda's own changed, so the call gets the
            // same flags every time.
            LoadingComponent(
                modifier = BackgroundKt.d(SizeKt.f(h_2.O, 0.0f, 1, null), r0_2.b.h(), null, 2, null),
                composer = composer,
                changed = 6,
                defaults = 0
            )
            if (i_2.I()) {
                i_2.T()
            }
        }
    } as (g_2, Int) -> Unit
}
