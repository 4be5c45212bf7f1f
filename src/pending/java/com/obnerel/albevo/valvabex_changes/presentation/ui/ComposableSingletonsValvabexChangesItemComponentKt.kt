/*
 * Holds five reusable composable lambdas, and each one renders ValvabexChangesItemComponent with
 * the same padded modifier and its own fixed sample arguments. They all take the same path. If the
 * changed flags show no change and the composer is skipping, the lambda jumps to the end of its
 * group. Otherwise it opens a trace event while tracing is active, calls the component and closes
 * the event. Apart from the first, each sample adds one more argument to the one before it or
 * makes its strings longer. The second argument is null in every call, and the lambdas share no
 * state beyond the object.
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

// Cached composable lambdas holding the preview content of ValvabexChangesItemComponent.
object `ComposableSingletons$ValvabexChangesItemComponentKt` {
    /**
     * This lambda is initialized once with the object, under a fixed key and with tracking off.
     * The cast exposes it as a plain two-argument function.
     */
    val lambda1: (Composer, Int) -> Unit = composableLambdaInstance(20246443, false) { composer: Composer, changed: Int ->
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The start and end trace calls are each guarded by isTraceInProgress, so nothing is
            // recorded when tracing is off.
            if (isTraceInProgress()) {
                traceEventStart(20246443, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$ValvabexChangesItemComponentKt.lambda-1.<anonymous> (ValvabexChangesItemComponent.kt:178)")
            }
            // This is the smallest sample: only a title and the numbers 45.0 and 35.0 are set, and
            // the fourth argument and the last three are null.
            ValvabexChangesItemComponent(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), null, "Yellow Hawaiian Flower Lace", null, 45.0, 35.0, null, null, null, composer, 14377398, 264)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * This lambda takes the same skip-or-render path as lambda1, with its own key and trace label.
     */
    val lambda2: (Composer, Int) -> Unit = composableLambdaInstance(-1811708641, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1811708641, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$ValvabexChangesItemComponentKt.lambda-2.<anonymous> (ValvabexChangesItemComponent.kt:200)")
            }
            // This sample switches to 100.0 and 99.0 and a longer title, and it fills the seventh
            // and eighth arguments with 1 and 2.
            ValvabexChangesItemComponent(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), null, "Women Ladies Cute PU Leather Bow Keyring Key Chain Charm Bag Pendant Long", null, 100.0, 99.0, 1, 2, null, composer, 14377398, 264)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    val lambda3: (Composer, Int) -> Unit = composableLambdaInstance(319886856, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(319886856, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$ValvabexChangesItemComponentKt.lambda-3.<anonymous> (ValvabexChangesItemComponent.kt:222)")
            }
            // This matches lambda2 except that the fourth argument now holds a size string.
            ValvabexChangesItemComponent(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), null, "Kids Fruit Of The Loom T Shirt", "150 cm (7-8 years)", 100.0, 99.0, 1, 2, null, composer, 14380470, 256)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    val lambda4: (Composer, Int) -> Unit = composableLambdaInstance(949028350, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(949028350, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$ValvabexChangesItemComponentKt.lambda-4.<anonymous> (ValvabexChangesItemComponent.kt:245)")
            }
            // This matches lambda3 plus a sentence in the last argument, so no argument after the
            // second is null here.
            ValvabexChangesItemComponent(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), null, "Kids Fruit Of The Loom T Shirt", "150 cm (7-8 years)", 100.0, 99.0, 1, 2, "Please, remove the price, I want to send this item as a gift", composer, 115043766, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    val lambda5: (Composer, Int) -> Unit = composableLambdaInstance(-1885214917, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1885214917, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$ValvabexChangesItemComponentKt.lambda-5.<anonymous> (ValvabexChangesItemComponent.kt:269)")
            }
            // This repeats lambda4 with a longer title and a long comma-separated fourth string,
            // so long text is used in both string slots at once.
            ValvabexChangesItemComponent(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), null, "Women Ladies Cute PU Leather Bow Keyring Key Chain Charm Bag Pendant Long Text", "Blue color, Animal horse, Small Size, Material textile, lue color, Blue color, Animal horse, Long Text", 100.0, 99.0, 1, 2, "Please, remove the price, I want to send this item as a gift", composer, 115043766, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}
