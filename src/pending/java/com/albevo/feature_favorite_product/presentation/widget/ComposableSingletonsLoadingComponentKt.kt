/*
 * Keeps one shared composable lambda that calls loadingContent with a plain Modifier. It is
 * created once at object initialisation and handed out by getLambda1.
 */
package com.albevo.feature_favorite_product.presentation.widget

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

internal object `ComposableSingletons$LoadingComponentKt` {
    /**
     * The lambda has its own fixed key and the tracked argument false. Because the JvmField is a
     * var, reassigning it changes what getLambda1 returns.
     */
    @JvmField
    var `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1724255623, false,
            object : Function2<Composer?, Int?, Unit?> {
                fun invoke(composer: Composer, i: Int) {
                    // If the bit test on i and composer.skipping both permit skipping,
                    // loadingContent is not called and skipToGroupEnd keeps the previous output.
                    if ((i and 11) != 2 || !composer.skipping) {
                        if (isTraceInProgress()) {
                            traceEventStart(
                                1724255623, i, -1,
                                ("com.albevo.feature_favorite_product.presentation.widget.ComposableSingletons\$LoadingComponentKt.lambda-1.<anonymous> (LoadingComponent.kt:30)")
                            )
                        }
                        // After the composer, loadingContent takes two trailing integers, whereas
                        // EmptyContent in this package takes one.
                        loadingContent(Modifier, composer, 6, 0)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        composer.skipToGroupEnd()
                    }
                }

                // This casts the nullable arguments to the typed invoke, so null input throws.
                override operator fun invoke(p1: Composer?, p2: Int?): Unit? {
                    invoke(p1 as Composer, (p2 as Number).toInt())
                    return Unit
                }
            }) as Function2<Composer, Int, Unit>

    fun getLambda1(): Function2<Composer, Int, Unit> = `lambda-1`
}
