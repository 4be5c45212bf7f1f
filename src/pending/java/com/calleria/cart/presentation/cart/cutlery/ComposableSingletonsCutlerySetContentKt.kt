/*
 * Holds one shared composable lambda that draws CutlerySetContent with the values 1 and 10 and two
 * empty callbacks. It skips the group when the composer allows it and wraps the draw in trace
 * events while tracing runs.
 */
package com.calleria.cart.presentation.cart.cutlery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal object ComposableSingletonsCutlerySetContentKt {
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1277847071, false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1277847071,
                        i,
                        -1,
                        "com.calleria.cart.presentation.cart.cutlery.ComposableSingletons\$CutlerySetContentKt.lambda-1.<anonymous> (CutlerySetContent.kt:117)"
                    )
                }
                CutlerySetContent(
                    1,
                    10,
                    {},
                    {},
                    composer,
                    3510
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Moves the composer past the unchanged group instead of drawing it.
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}
