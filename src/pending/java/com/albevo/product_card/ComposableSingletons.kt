/*
 * Holds ready-made composable lambdas that each render one badge, product card or card stub with
 * hard-coded arguments. Every lambda is a val inside a nested object, so it is created on first
 * access to that object and the same instance is returned afterwards. Each body follows one
 * pattern: skip when the composer allows it and the masked changed value equals 2; otherwise open
 * a trace section if tracing is active, call the composable, and close the section. The key given
 * to composableLambdaInstance is repeated in traceEventStart, so the two must be edited together.
 */
package com.albevo.product_card

import collections.ImmutableLists
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductPromotionKind
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.Promotion

/**
 * Groups the lambdas into one nested object per component, named after that component's source
 * file. Callers reach them as ComposableSingletons.<object>.lambdaN, and touching one object does
 * not create the lambdas of the others.
 */
object ComposableSingletons {
    /**
     * Four badge lambdas, one per BadgeModel case used here: a counter, two promotions and a plain
     * text label.
     */
    object ProductBadgeComponentKt {
        /**
         * Passes false as the tracked flag to composableLambdaInstance. The key 620333300
         * identifies this lambda and is reused for its trace event. The block receives the
         * Composer and the changed bits from whoever invokes the lambda.
         */
        val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(620333300, false) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                // Reached only when (changed and 11) == 2 and composer.skipping is true. For
                // example, changed = 2 gives 2 and 11 = 2, and so does changed = 6, while changed
                // = 0 gives 0 and composes. When this branch runs, the previous output of the
                // group is kept and nothing below executes.
                composer.skipToGroupEnd()
            } else {
                // traceEventStart runs only while a trace is running. The info string names the
                // lambda and its source position, which lets a recorded trace point back to the
                // component file.
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 620333300,
                        dirty1 = changed,
                        dirty2 = -1,
                        info =  "com.albevo.product_card.ComposableSingletons" +
                                "\$ProductBadgeComponentKt.lambda-1.<anonymous> (ProductBadgeComponent.kt:96)",
                    )
                }
                // The third argument 0 is the changed value passed on to ProductBadge, so the
                // badge compares its own inputs. The counter value is fixed at 4.
                ProductBadge(BadgeModel.LeftCounter(4), composer, 0)
                // Closes the section opened above. Both calls sit under the same check, so start
                // and end stay paired for each composition.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>


        /**
         * Same shape as lambda1 with its own key, -1808122952. Each lambda in this file carries a
         * distinct key.
         */
        val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1808122952, false) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1808122952,
                        dirty1 = changed,
                        dirty2 = -1,
                        info =  "com.albevo.product_card.ComposableSingletons" +
                                "\$ProductBadgeComponentKt.lambda-2.<anonymous> (ProductBadgeComponent.kt:106)",
                    )
                }
                // Percentage promotion labelled 30%. The same kind and label pair is the first
                // Promotion passed to the card in ProductCardComponentKt.lambda4.
                ProductBadge(BadgeModel.Promotion(
                    kind = ProductPromotionKind.PERCENTAGE_OFF,
                    label = "30%",
                ), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>


        /**
         * Key -2107316953, used in both places below.
         */
        val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(-2107316953, false) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -2107316953,
                        dirty1 = changed,
                        dirty2 = -1,
                        info =  "com.albevo.product_card.ComposableSingletons" +
                                "\$ProductBadgeComponentKt.lambda-3.<anonymous> (ProductBadgeComponent.kt:119)",
                    )
                }
                // Buy-one-get-one promotion labelled 1+1, matching the second Promotion in the
                // list given to the card in ProductCardComponentKt.lambda4.
                ProductBadge(BadgeModel.Promotion(
                    kind = ProductPromotionKind.BUY_ONE_GET_ONE,
                    label = "1+1",
                ), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>


        /**
         * Last badge lambda, with key -1151145453.
         */
        val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1151145453, false) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1151145453,
                        dirty1 = changed,
                        dirty2 = -1,
                        info =  "com.albevo.product_card.ComposableSingletons" +
                                "\$ProductBadgeComponentKt.lambda-4.<anonymous> (ProductBadgeComponent.kt:132)",
                    )
                }
                // Text badge with the fixed label Out of Stock, the same string that
                // ProductCardComponentKt.lambda2 passes to ProductCard.
                ProductBadge(BadgeModel.Text(label = "Out of Stock"), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    }

    /**
     * Four card lambdas that call ProductCard with the same positional layout and change only a
     * few arguments, so any difference between their outputs comes from those arguments.
     */
    object ProductCardComponentKt {
        /**
         * Key 1512773284 ties this lambda to its trace event.
         */
        val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(1512773284, false) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = 1512773284,
                        dirty1 = changed,
                        dirty2 = -1,
                        info =  "com.albevo.product_card.ComposableSingletons" +
                                "\$ProductCardComponentKt.lambda-1.<anonymous> (ProductCardComponent.kt:266)",
                    )
                }
                // Baseline card: an empty second argument, a title, the prices 20.22 and 48.78,
                // the ints 2, 4 and 0, null where lambda4 passes its promotion list, true in the
                // eleventh position and no-op callbacks. The arguments are positional, so adding a
                // ProductCard parameter shifts every value here and the three trailing numbers as
                // well.
                ProductCard(
                    null,
                    "",
                    "Aloe Sooting Sun Cream 50ml SPF50+PA++",
                    20.22,
                    48.78,
                    2,
                    4,
                    0,
                    null,
                    null,
                    true,
                    false,
                    false,
                    {},
                    null,
                    { _, _ -> },
                    null,
                    // composer, changed flags and default-argument mask
                    composer,
                    1797552,
                    199686,
                    88961,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>


        /**
         * Key -1551254987.
         */
        val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(-1551254987, false) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1551254987,
                        dirty1 = changed,
                        dirty2 = -1,
                        info =  "com.albevo.product_card.ComposableSingletons" +
                                "\$ProductCardComponentKt.lambda-2.<anonymous> (ProductCardComponent.kt:288)",
                    )
                }
                // Differs from lambda1 by passing Out of Stock in the tenth position and false in
                // the eleventh. Its three trailing numbers also differ from lambda1's, so changing
                // an argument here means updating those numbers with it.
                ProductCard(
                    null,
                    "",
                    "Aloe Sooting Sun Cream 50ml SPF50+PA++",
                    20.22,
                    48.78,
                    2,
                    4,
                    0,
                    null,
                    "Out of Stock",
                    false,
                    false,
                    false,
                    {},
                    null,
                    { _, _ -> },
                    null,
                    // composer, changed flags and default-argument mask
                    composer,
                    807103920,
                    200070,
                    84353,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>


        /**
         * Key -1450811451.
         */
        val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(-1450811451, false) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1450811451,
                        dirty1 = changed,
                        dirty2 = -1,
                        info =  "com.albevo.product_card.ComposableSingletons" +
                                "\$ProductCardComponentKt.lambda-3.<anonymous> (ProductCardComponent.kt:312)",
                    )
                }
                // Uses the same values as lambda1 except for an Arabic-script title and null in
                // the eleventh position. That slot accepts both null and the true passed by
                // lambda1.
                ProductCard(
                    null,
                    "",
                    "كراسي الألعاب مع دعم قطني مريح",
                    20.22,
                    48.78,
                    2,
                    4,
                    0,
                    null,
                    null,
                    null,
                    false,
                    false,
                    {},
                    null,
                    { _, _ -> },
                    null,
                    // composer, changed flags and default-argument mask
                    composer,
                    1797552,
                    199680,
                    89985,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>


        /**
         * Key -1168943601.
         */
        val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(-1168943601, false) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1168943601,
                        dirty1 = changed,
                        dirty2 = -1,
                        info =  "com.albevo.product_card.ComposableSingletons" +
                                "\$ProductCardComponentKt.lambda-4.<anonymous> (ProductCardComponent.kt:333)",
                    )
                }
                // Passes 69.0 with 0.0 as the second price and 10 in place of 4. It also passes
                // two promotions, wrapped by ImmutableLists.toImmutable, in the ninth position.
                // Their order in listOf is the order handed to ProductCard.
                ProductCard(
                    null,
                    "",
                    "Aloe Sooting Sun Cream 50ml SPF50+PA++",
                    69.0,
                    0.0,
                    2,
                    10,
                    0,
                    ImmutableLists.toImmutable(
                        listOf(
                            Promotion(
                                kind = ProductPromotionKind.PERCENTAGE_OFF,
                                label = "30%",
                            ),
                            Promotion(
                                kind = ProductPromotionKind.BUY_ONE_GET_ONE,
                                label = "1+1",
                            ),
                        )
                    ),
                    null,
                    false,
                    false,
                    false,
                    {},
                    null,
                    { _, _ -> },
                    null,
                    // composer, changed flags and default-argument mask
                    composer,
                    1797552,
                    199686,
                    88705,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    }

    /**
     * Holds a single lambda for ProductCardStub.
     */
    object ProductCardStubComponentKt {
        /**
         * Key -1068484656, used again in its trace event.
         */
        val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-1068484656, false) { composer: Composer, changed: Int ->
            if ((changed and 11) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        key = -1068484656,
                        dirty1 = changed,
                        dirty2 = -1,
                        info =  "com.albevo.product_card.ComposableSingletons" +
                                "\$ProductCardStubComponentKt.lambda-1.<anonymous> (ProductCardStubComponent.kt:71)",
                    )
                }
                // Calls ProductCardStub with null as its only leading argument, followed by the
                // composer and the numbers 0 and 1. This is the same composer-then-numbers layout
                // used by the other calls in this file.
                ProductCardStub(null, composer, 0, 1)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as Function2<Composer, Int, Unit>

    }

}
