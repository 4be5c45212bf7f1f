/*
 * Holds four composable lambdas, each created once when the object is first used, that render a
 * TopBar from a fixed TopBarState: a plain title, a title with a navigation icon, a title with
 * actions, and a title with both. Every lambda follows the same path: it checks the changed flags
 * and the composer's skipping state, opens a trace section only if tracing is active, calls TopBar
 * with the composer it was given, then closes the trace section. The lambdas share no mutable
 * state.
 */
package com.albevo.uicompose.widgets.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import resources.EstimationState

/**
 * Composable lambdas that render sample top bars.
 */
object `ComposableSingletons$TopBarKt` {

    /**
     * The same integer is used as the lambda's key here and as the trace key below, so trace
     * events match this lambda; false marks the lambda as not tracked.
     */
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -463941353,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skips only when (changed and 0xb) equals 2 and the composer reports skipping; for
            // example changed = 2 gives 2 and may skip, while changed = 3 gives 3 and always
            // renders.
            composer.skipToGroupEnd()
        } else {
            // The trace check runs before TopBar and again after it, so a start event is only
            // paired with an end event when tracing is active both times.
            if (isTraceInProgress()) {
                traceEventStart(
                    -463941353,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.topbar.ComposableSingletons\$TopBarKt.lambda-1.<anonymous> (TopBar.kt:104)"
                )
            }
            // The state is built fresh on each render; modifier is null and changed is 0, so
            // TopBar gets no change information from this call.
            TopBar(
                state = TopBarState(
                    title = TopBarTitle(text = EstimationState.PLAIN),
                ),
                modifier = null,
                composer = composer,
                changed = 0,
                mask = 2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same skip-and-trace pattern as lambda1, with its own key repeated in traceEventStart.
     */
    val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        839679721,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    839679721,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.topbar.ComposableSingletons\$TopBarKt.lambda-2.<anonymous> (TopBar.kt:117)"
                )
            }
            // Adds a navigation-tinted FieldBinder whose click handler does nothing.
            TopBar(
                state = TopBarState(
                    title = TopBarTitle(text = EstimationState.WITH_ICONS),
                    navigationIcon = FieldBinder(resources.ButtonTint.NAVIGATION, onClick = {}),
                ),
                modifier = null,
                composer = composer,
                changed = 0,
                mask = 2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * Same pattern as lambda1; this variant sets actions but leaves navigationIcon unset.
     */
    val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1351209246,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1351209246,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.topbar.ComposableSingletons\$TopBarKt.lambda-3.<anonymous> (TopBar.kt:134)"
                )
            }
            // Only the action button is given here, with an empty click handler.
            TopBar(
                state = TopBarState(
                    title = TopBarTitle(text = EstimationState.WITH_ICONS),
                    actions = FieldBinder(resources.ButtonTint.ACTION, onClick = {}),
                ),
                modifier = null,
                composer = composer,
                changed = 0,
                mask = 2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>

    /**
     * The last variant combines both buttons from lambda2 and lambda3.
     */
    val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1100833638,
        false,
    ) { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1100833638,
                    changed,
                    -1,
                    "com.albevo.uicompose.widgets.topbar.ComposableSingletons\$TopBarKt.lambda-4.<anonymous> (TopBar.kt:151)"
                )
            }
            // Both FieldBinders get empty onClick handlers, so tapping either button changes
            // nothing.
            TopBar(
                state = TopBarState(
                    title = TopBarTitle(text = EstimationState.WITH_ICONS),
                    navigationIcon = FieldBinder(resources.ButtonTint.NAVIGATION, onClick = {}),
                    actions = FieldBinder(resources.ButtonTint.ACTION, onClick = {}),
                ),
                modifier = null,
                composer = composer,
                changed = 0,
                mask = 2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function2<Composer, Int, Unit>
}
