/*
 * Keeps four shared composable lambdas. Each one renders ProductListingScreen with previewItems()
 * and a plain Modifier, but each passes a different ProductListingState: Loading, Error, Empty, or
 * Content with an empty list and false. Each lambda is built once at object initialisation through
 * composableLambdaInstance under its own fixed key. It is stored in a JvmField and returned by the
 * matching getLambda1 to getLambda4. All four bodies have the same shape: a skip check, an
 * optional trace start, the screen call and a trace end, with skipToGroupEnd used when skipping.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import state.ProductListingState

internal object `ComposableSingletons$ProductListingScreenKt` {
    /**
     * This lambda renders the Loading state. Its key differs from those of the other three lambdas
     * in this object.
     */
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1164515655, false,
            object : Function2<Composer?, Int?, Unit?> {
                fun invoke(composer: Composer, i: Int) {
                    // The screen is composed unless the bit test on i and composer.skipping both
                    // allow skipping. In that case skipToGroupEnd keeps the earlier output.
                    if ((i and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1164515655, i, -1,
                                ("com.albevo.feature_favorite_product.presentation.widget.ComposableSingletons\$ProductListingScreenKt.lambda-1.<anonymous> (ProductListingScreen.kt:94)")
                            )
                        }
                        // Loading is passed as an object constant together with the flag 0x1b6.
                        // Error and Empty use the same flag.
                        ProductListingScreen(
                            ProductListingState.Loading,
                            previewItems(),
                            Modifier, composer, 0x1b6
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

                override operator fun invoke(p1: Composer?, p2: Int?): Unit? {
                    invoke(p1 as Composer, (p2 as Number).toInt())
                    return Unit
                }
            }) as Function2<Composer, Int, Unit>

    /**
     * This lambda differs from lambda-1 only in its key, its trace label and the Error state it
     * passes.
     */
    @JvmField
    var `lambda-2`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1491970376, false,
            object : Function2<Composer?, Int?, Unit?> {
                fun invoke(composer: Composer, i: Int) {
                    if ((i and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1491970376, i, -1,
                                ("com.albevo.feature_favorite_product.presentation.widget.ComposableSingletons\$ProductListingScreenKt.lambda-2.<anonymous> (ProductListingScreen.kt:108)")
                            )
                        }
                        ProductListingScreen(
                            ProductListingState.Error,
                            previewItems(),
                            Modifier, composer, 0x1b6
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

                override operator fun invoke(p1: Composer?, p2: Int?): Unit? {
                    invoke(p1 as Composer, (p2 as Number).toInt())
                    return Unit
                }
            }) as Function2<Composer, Int, Unit>

    /**
     * This lambda has the same shape but passes the Empty state.
     */
    @JvmField
    var `lambda-3`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1531596076, false,
            object : Function2<Composer?, Int?, Unit?> {
                fun invoke(composer: Composer, i: Int) {
                    if ((i and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1531596076, i, -1,
                                ("com.albevo.feature_favorite_product.presentation.widget.ComposableSingletons\$ProductListingScreenKt.lambda-3.<anonymous> (ProductListingScreen.kt:121)")
                            )
                        }
                        ProductListingScreen(
                            ProductListingState.Empty,
                            previewItems(),
                            Modifier, composer, 0x1b6
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

                override operator fun invoke(p1: Composer?, p2: Int?): Unit? {
                    invoke(p1 as Composer, (p2 as Number).toInt())
                    return Unit
                }
            }) as Function2<Composer, Int, Unit>

    /**
     * This lambda passes a Content state instead of a singleton state.
     */
    @JvmField
    var `lambda-4`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1638823260, false,
            object : Function2<Composer?, Int?, Unit?> {
                fun invoke(composer: Composer, i: Int) {
                    if ((i and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                -1638823260, i, -1,
                                ("com.albevo.feature_favorite_product.presentation.widget.ComposableSingletons\$ProductListingScreenKt.lambda-4.<anonymous> (ProductListingScreen.kt:134)")
                            )
                        }
                        // A new Content is built each time the body runs, from emptyList() and
                        // false. The flag here is 0x1b8, not the 0x1b6 used by the other three
                        // lambdas.
                        ProductListingScreen(
                            ProductListingState.Content(emptyList(), false),
                            previewItems(),
                            Modifier, composer, 0x1b8
                        )
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

                // This casts the nullable generic arguments to the typed invoke. A null composer
                // or null Int throws, and the same holds for the other three bridges.
                override operator fun invoke(p1: Composer?, p2: Int?): Unit? {
                    invoke(p1 as Composer, (p2 as Number).toInt())
                    return Unit
                }
            }) as Function2<Composer, Int, Unit>

    /**
     * Each getter reads its JvmField directly, so it returns whatever lambda the field holds at
     * that moment.
     */
    fun getLambda1(): Function2<Composer, Int, Unit> = `lambda-1`

    fun getLambda2(): Function2<Composer, Int, Unit> = `lambda-2`

    fun getLambda3(): Function2<Composer, Int, Unit> = `lambda-3`

    fun getLambda4(): Function2<Composer, Int, Unit> = `lambda-4`
}
