/*
 * Keeps one shared composable lambda that draws EmptyContent with a plain Modifier. The lambda is
 * built once, when the object is first initialised, through composableLambdaInstance. It is stored
 * in the JvmField lambda-1, and getLambda1 returns that same field, so every caller gets the same
 * instance.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$EmptyComponentKt` {
    /**
     * The lambda gets a fixed integer key and is made with the tracked argument false. The var
     * field can be reassigned, and getLambda1 would then return the new value.
     */
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1908954601, false,
            object : Function2<Composer?, Int?, Unit?> {
                fun invoke(composer: Composer, i: Int) {
                    // The body runs unless both the bit test on i and composer.skipping allow
                    // skipping. When skipping is allowed, skipToGroupEnd keeps what was already
                    // composed.
                    if ((i and 11) != 2 || !composer.skipping) {
                        // The trace start and end calls come in pairs and run only while a trace
                        // is in progress. They do not change what is drawn.
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1908954601, i, -1,
                                ("com.albevo.feature_favorite_product.presentation.widget.ComposableSingletons\$EmptyComponentKt.lambda-1.<anonymous> (EmptyComponent.kt:77)")
                            )
                        }
                        EmptyContent(Modifier, composer, 6)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

                // This adapts the nullable generic Function2 signature to the typed invoke above.
                // A null composer or null Int fails its cast and throws instead of drawing.
                override operator fun invoke(p1: Composer?, p2: Int?): Unit? {
                    invoke(p1 as Composer, (p2 as Number).toInt())
                    return Unit
                }
            }) as Function2<Composer, Int, Unit>

    fun getLambda1(): Function2<Composer, Int, Unit> = `lambda-1`
}
