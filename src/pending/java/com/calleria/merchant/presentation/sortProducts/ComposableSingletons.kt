/*
 * Holds two ready-made composable lambdas that each draw SortingDirectionChips with two
 * price-ordering rules and a callback that discards the chosen value. Each lambda is built once,
 * when the object initializes, by wrapping a private content function with
 * composableLambdaInstance under its own key. getLambda1 and getLambda2 only hand back the current
 * field values, so callers share the same instances across compositions. The two content functions
 * draw the same output and differ only in key and trace label.
 */
package com.calleria.merchant.presentation.sortProducts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.SortingDirectionRule

public object `ComposableSingletons$SortProductsContentKt` {

    /**
     * Because the field is a public mutable JVM field, getLambda1 returns whatever was last
     * assigned here, not necessarily the instance built at initialization.
     */
    @JvmField
    public var lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(1200468688, false, ::lambda1Content) as Function2<Composer, Int, Unit>

    @JvmField
    public var lambda2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(537349087, false, ::lambda2Content) as Function2<Composer, Int, Unit>

    private fun lambda1Content(composer: Composer, i: Int) {
        // The chips are drawn unless the flags masked with 11 equal 2 while the composer is
        // skipping; in that case skipToGroupEnd keeps the previous output instead of rebuilding
        // it.
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Trace start and end run only while tracing is active, and each start is matched
                // by the traceEventEnd below.
                traceEventStart(1200468688, i, -1, "com.calleria.merchant.presentation.sortProducts.ComposableSingletons\$SortProductsContentKt.lambda-1.<anonymous> (SortProductsContent.kt:138)")
            }
            // The leading 1 matches the id of the first rule, and the two rules carry ids 1 and 2,
            // with the same text in both string fields.
            SortingDirectionChips(1, listOf(SortingDirectionRule(1, "Price: Low to High", "Price: Low to High"), SortingDirectionRule(2, "Price: High to Low", "Price: High to Low")), ::lambda1OnDirectionSelected, null, composer, 454, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Preview only: the selected direction is ignored.
    private fun lambda1OnDirectionSelected(value: Int) {
    }

    /**
     * Draws the same chips as lambda1Content and differs only in its key and trace label.
     */
    private fun lambda2Content(composer: Composer, i: Int) {
        if ((i and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(537349087, i, -1, "com.calleria.merchant.presentation.sortProducts.ComposableSingletons\$SortProductsContentKt.lambda-2.<anonymous> (SortProductsContent.kt:153)")
            }
            SortingDirectionChips(1, listOf(SortingDirectionRule(1, "Price: Low to High", "Price: Low to High"), SortingDirectionRule(2, "Price: High to Low", "Price: High to Low")), ::lambda2OnDirectionSelected, null, composer, 454, 8)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Preview only: the selected direction is ignored.
    private fun lambda2OnDirectionSelected(value: Int) {
    }

    public fun getLambda1(): Function2<Composer, Int, Unit> {
        return lambda1
    }

    public fun getLambda2(): Function2<Composer, Int, Unit> {
        return lambda2
    }
}
