/*
 * Holds five reusable composable lambdas that each call unavailableItem with the same padded
 * modifier, the label "Out of Stock" and the number 100.0, and change only the remaining strings.
 * Each lambda skips to the end of its group when the changed flags show no change and the composer
 * is skipping. Otherwise it calls unavailableItem, wrapped in trace start and end events only
 * while a trace is in progress. Across the five, the samples move from a title alone to a title, a
 * size string and a trailing sentence, and then to much longer strings. The second argument is
 * null in every call.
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

// Cached composable lambdas holding the preview content of the unavailable item component.
object `ComposableSingletons$ValvabexChangesUnavailableItemComponentKt` {
    /**
     * This lambda is created once with the object, using a fixed key and tracking off. The cast
     * types the field as a plain (Composer, Int) -> Unit.
     */
    val lambda1: (Composer, Int) -> Unit = composableLambdaInstance(-2032144117, false) { composer: Composer, changed: Int ->
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 11) == 2 && composer.skipping) {
            // skipToGroupEnd leaves the earlier output of this group in place rather than calling
            // unavailableItem again.
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-2032144117, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$ValvabexChangesUnavailableItemComponentKt.lambda-1.<anonymous> (ValvabexChangesUnavailableItemComponent.kt:146)")
            }
            // This is the base sample: a short title with both the fifth and the seventh arguments
            // null.
            unavailableItem(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), null, "Out of Stock", "Kids Fruit Of The Loom T Shirt", null, 100.0, null, composer, 200118, 80)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    /**
     * This lambda follows the same skip, trace and render path as lambda1, but with its own key
     * and trace label.
     */
    val lambda2: (Composer, Int) -> Unit = composableLambdaInstance(-395809473, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-395809473, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$ValvabexChangesUnavailableItemComponentKt.lambda-2.<anonymous> (ValvabexChangesUnavailableItemComponent.kt:166)")
            }
            // This is the same as lambda1 but with a longer title, so the title text can be seen
            // at a greater length.
            unavailableItem(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), null, "Out of Stock", "Women Ladies Cute PU Leather Bow Keyring Key Chain Charm Bag Pendant Long", null, 100.0, null, composer, 200118, 80)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    val lambda3: (Composer, Int) -> Unit = composableLambdaInstance(-630429554, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-630429554, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$ValvabexChangesUnavailableItemComponentKt.lambda-3.<anonymous> (ValvabexChangesUnavailableItemComponent.kt:186)")
            }
            // This matches lambda1 but sets the fifth argument to a size string, which leaves only
            // the seventh argument null.
            unavailableItem(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), null, "Out of Stock", "Kids Fruit Of The Loom T Shirt", "150 cm (7-8 years)", 100.0, null, composer, 224694, 64)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    val lambda4: (Composer, Int) -> Unit = composableLambdaInstance(-375380520, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-375380520, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$ValvabexChangesUnavailableItemComponentKt.lambda-4.<anonymous> (ValvabexChangesUnavailableItemComponent.kt:207)")
            }
            // This matches lambda3 and also fills the seventh argument with a sentence, so every
            // argument after the second is set.
            unavailableItem(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), null, "Out of Stock", "Kids Fruit Of The Loom T Shirt", "150 cm (7-8 years)", 100.0, "Please, remove the price, I want to send this item as a gift", composer, 1797558, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit

    val lambda5: (Composer, Int) -> Unit = composableLambdaInstance(-2080685771, false) { composer: Composer, changed: Int ->
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-2080685771, changed, -1, "com.obnerel.albevo.valvabex_changes.presentation.ui.ComposableSingletons\$ValvabexChangesUnavailableItemComponentKt.lambda-5.<anonymous> (ValvabexChangesUnavailableItemComponent.kt:229)")
            }
            // This repeats lambda4 with a longer title and a long comma-separated fifth string, so
            // all three free strings are long at once.
            unavailableItem(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), null, "Out of Stock", "Women Ladies Cute PU Leather Bow Keyring Key Chain Charm Bag Pendant Long Text", "Blue color, Animal horse, Small Size, Material textile, lue color, Blue color, Animal horse, Long Text", 100.0, "Please, remove the price, I want to send this item as a gift", composer, 1797558, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as (Composer, Int) -> Unit
}
