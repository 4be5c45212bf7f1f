/*
 * Holds one reusable composable lambda that renders EtaChangesItemComponent with two fixed time
 * strings inside 16 dp horizontal and 8 dp vertical padding, and skips that call when the composer
 * reports nothing changed.
 */
package com.obnerel.albevo.valvabex_changes.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Cached composable lambdas holding the preview content of EtaChangesItemComponent.
object `ComposableSingletons$EtaChangesItemComponentKt` {
    /**
     * This lambda is built once, when the object is first used, with a fixed key and tracking
     * turned off, so every caller shares the same instance. The cast gives the field a plain
     * (Composer, Int) -> Unit type.
     */
    val lambda1: (Composer, Int) -> Unit = composableLambdaInstance(2119233961, false) { composer: Composer, changed: Int ->
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            // skipToGroupEnd keeps the content already emitted for this group instead of running
            // the call below again.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(2119233961, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$EtaChangesItemComponentKt.lambda-1.<anonymous> (EtaChangesItemComponent.kt:51)")
            }
            EtaChangesItemComponent("Tomorrow, 10:00 pm", "Today, within 45 min", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), composer, 438, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}
