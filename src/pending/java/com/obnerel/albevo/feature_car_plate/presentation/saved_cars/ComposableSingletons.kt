/*
 * Provides two shared composable lambdas for a lazy list on the saved cars screen. The first takes
 * only an item scope and renders SavedCarsScreenContent. The second takes a scope and an index and
 * renders a shimmer cell for that index. Each lambda reads its change flags and skips its body
 * when the flags show unchanged inputs and the composer allows skipping. Each also wraps its body
 * in trace events, but only while tracing is on.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.albevo.core.ui_kit.cells.set_7_1.set7th1ComponentShimmer

@OptIn(ExperimentalFoundationApi::class)
object `ComposableSingletons$SavedCarsScreenKt` {
  @Suppress("UNCHECKED_CAST")
  public val `lambda-1`: Function3<LazyItemScope, Composer, Int, Unit> =
      composableLambdaInstance(1570404478, false, ComposableLambdaImpl@{ it: LazyItemScope, composer: Composer, changed: Int ->
    if ((changed and 0x51) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
        return@ComposableLambdaImpl
    }
    if (isTraceInProgress()) {
        traceEventStart(1570404478, changed, -1, "com.obnerel.albevo.feature_car_plate.presentation.saved_cars.ComposableSingletons${'$'}SavedCarsScreenKt.lambda-1.<anonymous> (SavedCarsScreen.kt:108)")
    }
    SavedCarsScreenContent(composer, 0)
    // This closes the event opened above, under the same tracing check, so start and end stay
    // paired.
    if (isTraceInProgress()) {
        traceEventEnd()
    }
}) as Function3<LazyItemScope, Composer, Int, Unit>
  @Suppress("UNCHECKED_CAST")
  public val `lambda-2`: Function4<LazyItemScope, Int, Composer, Int, Unit> =
      composableLambdaInstance(-1882122873, false, ComposableLambdaImpl@{ it: LazyItemScope, idx: Int, composer: Composer, changed: Int ->
    // Change flags: bits 0-3 describe the scope, bits 4-6 the index
    var dirty = changed
    // Scope flags are worked out here only when the caller passed none; composer.changed gives 4
    // for a changed scope or 2 for an unchanged one.
    if ((changed and 0xe) == 0) {
        dirty = dirty or if (composer.changed(it)) 4 else 2
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changed(idx)) 32 else 16
    }
    // 0x2db masks the flag groups; the value 146 requires the scope at 2 and the index at 16 among
    // its bits, so the body is skipped only when both are unchanged.
    if ((dirty and 0x2db) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
        return@ComposableLambdaImpl
    }
    if (isTraceInProgress()) {
        traceEventStart(-1882122873, dirty, -1,
                "com.obnerel.albevo.feature_car_plate.presentation.saved_cars.ComposableSingletons${'$'}SavedCarsScreenKt.lambda-2.<anonymous> (SavedCarsScreen.kt:111)")
    }
    // The shift moves the index flags into bits 1-3 for the callee's first parameter, so 16
    // becomes 2; idx != 0 is false only for the first item.
    set7th1ComponentShimmer(idx, with(it) { Modifier.animateItemPlacement() }, idx != 0, composer, (dirty shr 3) and 0xe, 0)
    if (isTraceInProgress()) {
        traceEventEnd()
    }
}) as Function4<LazyItemScope, Int, Composer, Int, Unit>
}
