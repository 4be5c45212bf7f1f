/*
 * Holds two shared composable lambdas that each draw CutleryComponent with a modifier from
 * SizeKt.h and an empty callback. lambda1 passes null as the second argument and lambda2 passes 1.
 * Each lambda either renders or skips its group, and wraps the render in trace events while
 * tracing is active.
 */
package com.calleria.cart.presentation.cart.cutlery

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object ComposableSingletonsCutleryComponentKt {
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -924541606, false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                // The start and end trace events are each gated on isTraceInProgress, so both must
                // stay paired around the call.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -924541606,
                        i,
                        -1,
                        "com.calleria.cart.presentation.cart.cutlery.ComposableSingletons\$CutleryComponentKt.lambda-1.<anonymous> (CutleryComponent.kt:138)"
                    )
                }
                CutleryComponent(
                    SizeKt.h(Modifier, 0f, 1, null),
                    null,
                    {},
                    composer,
                    438,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Even when skipping, the composer must move past this group so its position stays
                // aligned with the composition.
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
    val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1307855584, false,
        { composer: Composer, i: Int ->
            if ((i and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1307855584,
                        i,
                        -1,
                        "com.calleria.cart.presentation.cart.cutlery.ComposableSingletons\$CutleryComponentKt.lambda-2.<anonymous> (CutleryComponent.kt:150)"
                    )
                }
                // Same call as in lambda1, except that it passes 1 instead of null.
                CutleryComponent(
                    SizeKt.h(Modifier, 0f, 1, null),
                    1,
                    {},
                    composer,
                    438,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        }
    ) as Function2<Composer, Int, Unit>
}
